/*
 * Shows the empty state on WallListActivity's loading view when a page load returns nothing.
 */
package com.drabevia.sdk.mduisdk;

final class WallLoadingHideRunnable implements Runnable {
    private WallLoadCallback owner;

    WallLoadingHideRunnable(WallLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.loadingView.showEmpty();
    }
}
