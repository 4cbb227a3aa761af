/*
 * Shows one offer passed as the adData extra: its name, size, logo, description and a full-width
 * button labelled by whether the offer's package is already installed. Clicks go to
 * DetailClickListener together with the offer. When the sign extra is true, the button works only
 * on the day matching the offer's date string. On any other day it is greyed out and made
 * unclickable, and taskReady stays false.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.customview.AdItemView;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WallListDetailActivity extends Activity {

	Button downloadButton;
	/**
	 * True for ordinary offers, and for sign offers only when the date matches.
	 */
	boolean taskReady = false;
	boolean isSign = false;

	public WallListDetailActivity() {
		new DetailTaskHandler(this);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			isSign = b.getBoolean("sign");
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		this.setContentView(root);
		TitleBar titleBar = new TitleBar(this);
		root.addView(titleBar);
		AdItemView view = new AdItemView(this);
		OfferData data = (OfferData) getIntent().getSerializableExtra("adData");
		// Without offer data, only the title bar is shown and taskReady stays false.
		if (data != null) {
			view.setName(data.getName());
			view.setDescription("首次安装需要" + data.getSize() + "M");
			view.setActionText("+" + data.getSize() + "M");
			Glide.with(this).load(data.getLogo()).into(view.getIconView());
			root.addView(view);
			TextView descView = new TextView(this);
			descView.setText(data.getDescription());
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textParams.leftMargin = DeviceUtils.dpToPx(this, 14.0F);
			textParams.rightMargin = DeviceUtils.dpToPx(this, 14.0F);
			descView.setLayoutParams(textParams);
			root.addView(descView);
			downloadButton = new Button(this);

			boolean isInstall = DeviceUtils.isAppInstalled(this, data.getPackageName());
			if (isInstall) {
				downloadButton.setText("继续体验");
			} else {
				downloadButton.setText("立即下载");
			}

			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DeviceUtils.dpToPx(this, 45.0F));
			buttonParams.leftMargin = DeviceUtils.dpToPx(this, 14.0F);
			buttonParams.rightMargin = DeviceUtils.dpToPx(this, 14.0F);
			buttonParams.topMargin = DeviceUtils.dpToPx(this, 30.0F);
			downloadButton.setTextColor(Color.parseColor("#ffffff"));
			downloadButton.setBackgroundColor(Color.RED);
			downloadButton.setLayoutParams(buttonParams);
			downloadButton.setOnClickListener(new DetailClickListener(this, data));
			root.addView(downloadButton);
			if (isSign) {
				String taskDate = data.getAppVersion();
				// The value from getAppVersion must equal today's date in yyyy-MM-dd form exactly.
				// Any other format or day never matches.
				boolean ready = taskDate.equals(formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
				if (ready) {
					taskReady = true;
				} else {
					taskReady = false;
					downloadButton.setText("任务时间还没到喔");
					downloadButton.setClickable(false);
					downloadButton.setBackgroundColor(Color.parseColor("#333333"));
					return;
				}
			} else {
				taskReady = true;
			}
		}
	}

	/**
	 * Formats a millisecond timestamp with the given SimpleDateFormat pattern, using the device's
	 * default locale and time zone. Returns an empty string if a NumberFormatException is thrown.
	 */
	private static String formatDate(Long date, String pattern) {
		String times;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			times = sdf.format(new Date(date));
		} catch (NumberFormatException e) {
			times = "";
		}
		return times;
	}

}
