/*
 * Pull-to-refresh handler for WeChatTaskActivity: it starts the spinner and calls loadTasks only
 * when the activity's loading flag is clear, so a refresh during a running load is dropped.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * @Title: WeChatRefreshListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 列表刷新监听事件
 */

final class WeChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    //任务列表Activity
    private WeChatTaskActivity activity;

    WeChatRefreshListener(WeChatTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.loading) {
            activity.refreshLayout.setRefreshing(true);
            activity.loadTasks();
        }
    }
}
