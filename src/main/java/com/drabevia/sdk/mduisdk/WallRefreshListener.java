/*
 * Pull-to-refresh listener for WallListActivity. Unless a load is running, it shows the spinner,
 * resets the page to 1 and requests it with a WallRefreshCallback.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v4.widget.SwipeRefreshLayout;

final class WallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WallListActivity activity;

    WallRefreshListener(WallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (!this.activity.loading) {
            this.activity.refreshLayout.setRefreshing(true);
            this.activity.page = 1;
            AdManager.getInstance(this.activity).startTaskWithTiming(this.activity, new WallRefreshCallback(this), 1, this.activity.page, this.activity.pageSize);
        }
    }
}
