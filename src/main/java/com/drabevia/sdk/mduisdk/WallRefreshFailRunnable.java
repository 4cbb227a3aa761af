/*
 * After a failed refresh, clears loading, stops the spinner and shows the error state; adapter
 * items are left as they were.
 */
package com.drabevia.sdk.mduisdk;

final class WallRefreshFailRunnable implements Runnable {
    private WallRefreshCallback owner;

    WallRefreshFailRunnable(WallRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.loading = false;
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
        this.owner.owner.activity.loadingView.showException();
    }
}
