/*
 * Builds the tabbed task screen: it inflates a layout looked up by name, reads a tint color from
 * the shared config preferences, and connects three tab labels and a ViewPager to a
 * TaskPagerAdapter. Tab clicks and page swipes are handled by separate listener classes that each
 * receive this activity. The tab and pager fields are package-private, so those classes can reach
 * them. The third tab is hidden unless the launching intent sets showWechatTask to true.
 */
package com.drabevia.sdk.mduisdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public class TaskActivity extends FragmentActivity {

	TextView commonTab, signTab, wechatTab;
	private TitleBar titleBar;
	ViewPager viewPager;
	String color;
	boolean showWechatTask;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(DeviceUtils.getResourceId(this, "layout", "mdtec_task_ll"));
		SharedPreferences shared = getApplicationContext().getSharedPreferences(AppConstants.configName,
				Context.MODE_PRIVATE);
		color = shared.getString(ThemeConstants.bgColorKey, "");
		// A missing or empty stored value falls back to #2f3f9e, so the first tab always gets a
		// color. A stored value that Color.parseColor cannot read throws IllegalArgumentException
		// and stops onCreate.
		if(TextUtils.isEmpty(color)){
			color="#2f3f9e";
		}
		Intent intent = this.getIntent();
		showWechatTask = intent.getBooleanExtra("showWechatTask", false);
		titleBar = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "titlebar"));
		titleBar.setTitle("聚合任务");
		commonTab = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "tv_common"));
		// Only the first tab is tinted at start, which matches the ViewPager's default first page.
		commonTab.setTextColor(Color.parseColor(color));
		signTab = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "tv_sign"));
		wechatTab = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "tv_wechat"));
		viewPager = findViewById(DeviceUtils.getResourceId(this.getApplication(), "id", "viewpager"));
		if (!showWechatTask) {
			wechatTab.setVisibility(View.GONE);
		}
		TaskPagerAdapter pagerAdapter=new TaskPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		commonTab.setOnClickListener(new FirstTabClickListener(this));
		signTab.setOnClickListener(new SecondTabClickListener(this));
		wechatTab.setOnClickListener(new ThirdTabClickListener(this));
		viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
	}

}
