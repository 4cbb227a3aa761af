/*
 * Wraps an Android Dialog built from a named layout and style, with a title, a description, an
 * optional icon and one button. The constructor builds the dialog when the activity is usable.
 * show fills in the text and icon and displays the dialog, and dismiss cancels it. Button clicks
 * reach the current listener through TipDialogClickListener. Across all instances, a show call
 * within 800 ms of the last accepted one is ignored.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public final class TipDialog {
    /**
     * Read by TipDialogClickListener at click time, so a listener set later still receives clicks.
     */
    TipDialogCallback listener;
    private Activity activity;
    private String title;
    private String description;
    private View dialogView;
    private Dialog dialog;
    private TextView titleView;
    private TextView descriptionView;
    private TextView downloadButton;
    private ImageView iconView;

    /**
     * @param desc     描述
     */
    public TipDialog(Activity activity, String title, String desc, TipDialogCallback listener) {
        this.activity = activity;
        this.title = title;
        this.description = desc;

        this.listener = listener;
        initDialog();
    }

    /**
     * 设置回调接口
     */
    public final void setListener(TipDialogCallback listener) {
        this.listener = listener;
    }

    private void initDialog() {
        // Nothing is built for a missing or finishing activity. The dialog then stays null and
        // show builds it later.
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.dialog == null) {
                this.dialog = new Dialog(this.activity, DeviceUtils.getResourceId(this.activity.getApplication(), "style", "mdTaskDialog"));
                this.dialogView = this.activity.getLayoutInflater().inflate(DeviceUtils.getResourceId(this.activity.getApplication(), "layout", "mdtec_tip_dialog_ll_new"), null);
                this.titleView = this.dialogView.findViewById(DeviceUtils.getResourceId(this.activity.getApplication(), "id", "tv_title"));
                this.descriptionView = this.dialogView.findViewById(DeviceUtils.getResourceId(this.activity.getApplication(), "id", "tv_describe"));
                this.downloadButton = this.dialogView.findViewById(DeviceUtils.getResourceId(this.activity.getApplication(), "id", "tv_download"));
                this.iconView = this.dialogView.findViewById(DeviceUtils.getResourceId(this.activity.getApplication(), "id", "mdtec_iv_icon"));
                // A null title or description keeps the text from the layout.
                if (this.title != null) {
                    this.titleView.setText(this.title);
                }

                if (this.description != null) {
                    this.descriptionView.setText(this.description);
                }

                // Must come before setContentView, because Dialog needs window features requested
                // before content is added.
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.setContentView(this.dialogView);
                // With no listener, the button gets a plain acknowledgement label and clicks do
                // nothing.
                if (this.listener == null) {
                    this.setButtonText("知道啦");
                }

                this.downloadButton.setOnClickListener(new TipDialogClickListener(this));
            }
        }

    }

    /**
     * 展示dialog
     *
     * @param description 描述
     * @param icon        图标地址
     */
    public final void show(String description, String icon) {
        // Because of the short-circuit, the repeat check runs, and records a time, only when the
        // activity is usable.
        if (this.activity != null && !this.activity.isFinishing() && !isRapidRepeat()) {
            if (this.dialog == null) {
                this.initDialog();
            }

            // An empty or null description falls back to a fixed prompt about the usage-access
            // permission.
            if (!TextUtils.isEmpty(description)) {
                this.descriptionView.setText(description);
            } else {
                this.descriptionView.setText("请开启有权查看使用情况权限");
            }

            // Overrides any label from initDialog each time the dialog is shown.
            this.setButtonText("去开启");
            if (this.dialog != null && !this.dialog.isShowing()) {
                this.dialog.show();
            }

            // The icon is loaded with Glide through the application context. An empty URL hides
            // the icon view.
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(this.activity.getApplicationContext()).load(icon).into(this.iconView);
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                this.iconView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Static, so every TipDialog shares the same 800 ms window.
     */
    private static long lastClickTime;

    private static synchronized boolean isRapidRepeat() {
        long time = System.currentTimeMillis();
        // Example: after a call accepted at t=1000 ms, a call at 1500 is rejected and leaves
        // lastClickTime at 1000, and a call at 1800 passes.
        if (time - lastClickTime < 800L) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 隐藏dialog
     */
    public final void dismiss() {
        // Does nothing if the dialog was never built.
        if (this.dialog != null) {
            this.dialog.cancel();
        }

    }

    /**
     * 设置dialog中按钮的文字
     *
     * @param text 文字内容
     */
    public final void setButtonText(String text) {
        // downloadButton is set only in initDialog, so this needs a built dialog.
        this.downloadButton.setText(text);
    }
}
