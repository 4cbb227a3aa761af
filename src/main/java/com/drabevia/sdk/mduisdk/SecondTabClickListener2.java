/*
 * Tab header click handler that moves the task-set ViewPager to page 1, which TaskPagerAdapter2
 * fills with a status-0 task list.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

/**
 * @Title: SecondTabClickListener2
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 第二个tab的点击事件
 */

final class SecondTabClickListener2 implements View.OnClickListener {
    private WechatTaskSetActivity activity;
    SecondTabClickListener2(WechatTaskSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
