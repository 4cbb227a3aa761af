/*
 * Tab header click handler that switches the task-set activity's ViewPager to page 0, which
 * TaskPagerAdapter2 fills with a status-1 task list.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

/**
 * @Title: FirstTabClickListener2
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 第一个tab的点击事件
 */
final class FirstTabClickListener2 implements View.OnClickListener {
    private WechatTaskSetActivity activity;
    FirstTabClickListener2(WechatTaskSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
