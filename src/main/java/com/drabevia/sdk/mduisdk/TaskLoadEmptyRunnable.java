/*
 * Stops the fragment's refresh spinner and shows the empty state after a page load returns no
 * offers.
 */
package com.drabevia.sdk.mduisdk;

final class TaskLoadEmptyRunnable implements Runnable {
    private TaskLoadCallback owner;

    TaskLoadEmptyRunnable(TaskLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.fragment.refreshLayout.setRefreshing(false);
        this.owner.fragment.statusView.showEmpty();
    }
}
