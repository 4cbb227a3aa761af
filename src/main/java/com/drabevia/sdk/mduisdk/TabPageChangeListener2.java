/*
 * Keeps the three tab labels of the task-set activity in step with the ViewPager: when a page is
 * selected, its tab takes the activity's color and the other two turn grey (#333333). Scroll
 * progress and scroll state changes are ignored.
 */
package com.drabevia.sdk.mduisdk;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

/**
 * @Title: TabPageChangeListener2
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 列表内容切换事件
 */
final class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {
    private WechatTaskSetActivity activity;

    TabPageChangeListener2(WechatTaskSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Indices 0, 1 and 2 match the common, sign and wechat tabs; any other index leaves the
        // colors as they were. activity.color must be a string Color.parseColor accepts, such as
        // #d12121, or it throws IllegalArgumentException.
        if (index == 0) {
            activity.commonTab.setTextColor(Color.parseColor(activity.color));
            activity.signTab.setTextColor(Color.parseColor("#333333"));
            activity.wechatTab.setTextColor(Color.parseColor("#333333"));
        } else if (index == 1) {
            activity.commonTab.setTextColor(Color.parseColor("#333333"));
            activity.signTab.setTextColor(Color.parseColor(activity.color));
            activity.wechatTab.setTextColor(Color.parseColor("#333333"));
        } else if (index == 2) {
            activity.commonTab.setTextColor(Color.parseColor("#333333"));
            activity.signTab.setTextColor(Color.parseColor("#333333"));
            activity.wechatTab.setTextColor(Color.parseColor(activity.color));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
