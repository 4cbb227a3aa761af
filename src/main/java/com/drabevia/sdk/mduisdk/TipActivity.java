/*
 * Shows a prompt asking the user to find the named app and turn on a permission. It also shows an
 * optional logo that Glide loads from the URL stored under iconUrl in the config preferences.
 * Touching the content area is handed to TipTouchFinisher along with this activity.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public class TipActivity extends Activity {

    private TextView appNameView;
    private ImageView logoView;
    private RelativeLayout container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DeviceUtils.getResourceId(this.getApplication(), "layout", "mdtec_activity_tip_ll"));
        appNameView = this.findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "mdtec_tv_app_name"));
        logoView = this.findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "mdtec_iv_logo"));
        container = this.findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "metec_content_ll"));
        // Null when the intent has no name extra. String concatenation then puts the literal text
        // null inside the brackets of the tip below.
        String name = getIntent().getStringExtra("name");
        SharedPreferences preferences = getSharedPreferences(AppConstants.configName, Context.MODE_PRIVATE);
        String logoUrl = preferences.getString("iconUrl", "");
        // An empty or missing URL hides the logo view instead of leaving an empty image slot.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl).into(logoView);
        } else {
            logoView.setVisibility(View.GONE);
        }
        String tipText = "请找到 [" + name + "] 应用，并开启权限";
        appNameView.setText(tipText);
        container.setOnTouchListener(new TipTouchFinisher(this));
    }
}
