/*
 * Pull-to-refresh handler for the task fragment: when no load is running it shows the spinner and
 * calls loadData; otherwise the gesture is dropped and the running load clears the spinner.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * @Title: FragmentRefreshListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description:任务列表页面刷新事件
 */

final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private WeChatTaskFragment fragment;


    FragmentRefreshListener(WeChatTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!fragment.loading) {
            fragment.refreshLayout.setRefreshing(true);
            fragment.loadData();
        }
    }
}
