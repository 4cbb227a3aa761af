/*
 * Shows the error state on WallListActivity's loading view when a page load fails.
 */
package com.drabevia.sdk.mduisdk;

final class WallLoadingShowRunnable implements Runnable {
    private WallLoadCallback owner;

    WallLoadingShowRunnable(WallLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.loadingView.showException();
    }
}
