/*
 * Supplies the three pages of the task-set ViewPager, each a new WeChatTaskFragment whose "status"
 * argument picks the list it loads; the tab click and page-change listeners rely on this page
 * order.
 */
package com.drabevia.sdk.mduisdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * @Title: TaskPagerAdapter2
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 任务页切换适配器
 */

final class TaskPagerAdapter2 extends FragmentStatePagerAdapter {
    public TaskPagerAdapter2(WechatTaskSetActivity activity, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        WeChatTaskFragment wechatFragment;
        wechatFragment = new WeChatTaskFragment();
        Bundle bundle = new Bundle();
        // Position 0 gets status 1, position 1 gets status 0, and any other position gets status
        // 2; the fragment passes this value on to startTaskWithMode.
        if (position == 0) {
            bundle.putInt("status", 1);
            wechatFragment.setArguments(bundle);
        } else if (position == 1) {
            bundle.putInt("status", 0);
            wechatFragment.setArguments(bundle);
        } else {
            bundle.putInt("status", 2);
            wechatFragment.setArguments(bundle);
        }

        return wechatFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
