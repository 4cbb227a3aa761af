/*
 * Builds the same three-tab ViewPager screen as TaskActivity from the mdtec_task_ll layout, but
 * with its own title and tab labels set in code. All three tabs are always visible. It uses
 * TaskPagerAdapter2 and the FirstTabClickListener2, SecondTabClickListener2,
 * ThirdTabClickListener2 and TabPageChangeListener2 classes. The tint comes from the config
 * preferences with #2f3f9e as the default, and only the first tab is tinted at start.
 */
package com.drabevia.sdk.mduisdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public class WechatTaskSetActivity extends FragmentActivity {

	TextView commonTab, signTab, wechatTab;
	/**
	 * Package-private, so the listener classes given this activity can reach the tabs, pager and
	 * color.
	 */
	ViewPager viewPager;String color;
	private TitleBar titleBar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, since the window's features are fixed once content is
		// added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(DeviceUtils.getResourceId(this, "layout", "mdtec_task_ll"));
		SharedPreferences shared = getApplicationContext().getSharedPreferences(AppConstants.configName,
				Context.MODE_PRIVATE);
		color = shared.getString(ThemeConstants.bgColorKey, "");
		if(TextUtils.isEmpty(color)){
			color="#2f3f9e";
		}
		titleBar = findViewById(DeviceUtils.getResourceId(this, "id", "titlebar"));
		titleBar.setTitle("微信聚合任务");
		commonTab = findViewById(DeviceUtils.getResourceId(this, "id", "tv_common"));
		commonTab.setTextColor(Color.parseColor(color));
		signTab = findViewById(DeviceUtils.getResourceId(this, "id", "tv_sign"));
		wechatTab = findViewById(DeviceUtils.getResourceId(this, "id", "tv_wechat"));
		viewPager = findViewById(DeviceUtils.getResourceId(this, "id", "viewpager"));
		commonTab.setText("普通任务");
		signTab.setText("签到任务");
		wechatTab.setText("分享任务");
		TaskPagerAdapter2 pagerAdapter=new TaskPagerAdapter2(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		commonTab.setOnClickListener(new FirstTabClickListener2(this));
		signTab.setOnClickListener(new SecondTabClickListener2(this));
		wechatTab.setOnClickListener(new ThirdTabClickListener2(this));
		viewPager.addOnPageChangeListener(new TabPageChangeListener2(this));
	}
}
