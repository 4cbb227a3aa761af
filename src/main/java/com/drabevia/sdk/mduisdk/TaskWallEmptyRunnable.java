/*
 * Stops the refresh spinner and shows the empty state after a pull-to-refresh in TaskWallFragment
 * returns no offers.
 */
package com.drabevia.sdk.mduisdk;

final class TaskWallEmptyRunnable implements Runnable {
    private TaskWallLoadCallback owner;

    TaskWallEmptyRunnable(TaskWallLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.fragment.refreshLayout.setRefreshing(false);
        this.owner.owner.fragment.statusView.showEmpty();
    }
}
