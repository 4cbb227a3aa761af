/*
 * After an empty refresh result, shows the empty state, clears the activity's loading flag and
 * stops the spinner; existing adapter items stay.
 */
package com.drabevia.sdk.mduisdk;

final class WallRefreshEmptyRunnable implements Runnable {
    private WallRefreshCallback owner;

    WallRefreshEmptyRunnable(WallRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.loadingView.showEmpty();
        this.owner.owner.activity.loading = false;
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
    }
}
