/*
 * Shows one WeChat task from the data extra: title, description, logo, reward price, and two
 * instructions built from offer fields. Two buttons, through CopyWechatIdListener and
 * CopyReplyListener, copy text and open WeChat via copyAndOpenWechat. Every resume asks AdManager
 * for the task's reward state, so coming back from WeChat triggers a fresh check whose result goes
 * to TaskDetailCallback.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.ToastUtils;

import android.content.Context;

public class WeChatTaskDetailActivity extends Activity {
	private TextView clickTipView, textTipView, coinsView, titleView, descView, copyNoView,
			copyAnView, exchangeView;
	private ImageView imageView;

	/**
	 * Null when the extras are missing or lack data. onCreate then leaves the views at their
	 * layout defaults, and onResume skips the reward check.
	 */
	OfferData taskData;
	private TitleBar titleBar;
	AdTaskManager rewardHelper;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(DeviceUtils.getResourceId(this.getApplication(), "layout", "mdtec_wechat_detail_ll"));
		titleView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "title"));
		descView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "description"));
		clickTipView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "tv_click_tip_pn_ym"));
		textTipView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "tv_text_pn_ym"));
		coinsView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "tv_coins"));
		copyNoView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "copy_no_pn_ym"));
		copyAnView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "copy_an_pn_ym"));
		exchangeView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "exchange"));
		imageView = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "img"));
		findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "iv_gif_tip"));
		titleBar = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "titlebar"));
		titleBar.setTitle("微信任务");
		Bundle b = getIntent().getExtras();
		if (b != null) {
			taskData = (OfferData) b.getSerializable("data");
		}
		rewardHelper = new AdTaskManager(this, null, null, null);
		if (taskData != null) {
			titleView.setText(taskData.getName());
			descView.setText(taskData.getDescription());
			// Glide is bound to the application context here, so the image load is not tied to
			// this activity's lifecycle.
			Glide.with(getApplicationContext()).load(taskData.getLogo()).into(imageView);
			coinsView.setText(taskData.getPrice());
			// Here getHelpUrl is shown as the official account to search for, and getExtraPrice as
			// the text to copy and send.
			String tip1 = "点击下方按钮，按照下图所示搜索添加公众号\"" + taskData.getHelpUrl() + "\"";
			clickTipView.setText(tip1);
			String tip2 = "点击下面按钮，复制文字\"" + taskData.getExtraPrice() + "\"跳转到该微信公众号，并粘贴发送，返回即可获得奖励";
			textTipView.setText(tip2);
			copyNoView.setOnClickListener(new CopyWechatIdListener(this));
			copyAnView.setOnClickListener(new CopyReplyListener(this));
			exchangeView.setText(taskData.getExtra());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (taskData != null) {
			AdManager.getInstance(this).getRewardState(taskData, new TaskDetailCallback(this));
		}
	}

	// Copies the text to the clipboard, then opens WeChat if it is installed
	void copyAndOpenWechat(String label, String text) {
		// The success toast appears before the copy and also when WeChat is missing, because the
		// clipboard is set in either case.
		ToastUtils.show(this, "复制成功");
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
		// Checked by package name. When the app is absent, the text stays on the clipboard and
		// only a second toast is shown.
		if (!DeviceUtils.isAppInstalled(this, "com.tencent.mm")) {
			ToastUtils.show(this, "未安装微信");
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// NEW_TASK starts WeChat in its own task rather than on top of this activity's stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(component);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// WeChat launcher screen not available; nothing to open
		}
	}

}
