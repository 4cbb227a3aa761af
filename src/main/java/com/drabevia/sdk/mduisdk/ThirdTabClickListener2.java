/*
 * Tab header click handler that switches the task-set ViewPager to page 2, which TaskPagerAdapter2
 * fills with a status-2 task list.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

/**
 * @Title: ThirdTabClickListener2
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 第三个tab的点击事件
 */
final class ThirdTabClickListener2 implements View.OnClickListener {
    private WechatTaskSetActivity activity;
    ThirdTabClickListener2(WechatTaskSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
