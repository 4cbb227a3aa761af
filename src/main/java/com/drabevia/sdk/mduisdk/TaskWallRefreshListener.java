/*
 * Pull-to-refresh listener for TaskWallFragment. Unless a load is running, it shows the spinner,
 * resets to page 1 and requests that page with a TaskWallLoadCallback.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v4.widget.SwipeRefreshLayout;

final class TaskWallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TaskWallFragment fragment;

    TaskWallRefreshListener(TaskWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // A refresh started while a load is running is ignored.
        if (!this.fragment.loading) {
            this.fragment.refreshLayout.setRefreshing(true);
            this.fragment.page = 1;
            AdManager.getInstance(this.fragment.activity).startTaskWithTiming(this.fragment.activity, new TaskWallLoadCallback(this), 1, this.fragment.page, this.fragment.pageSize);
        }
    }
}
