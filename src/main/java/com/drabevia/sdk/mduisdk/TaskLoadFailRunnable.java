/*
 * Stops the fragment's refresh spinner and shows the error state of the status view after a page
 * load fails.
 */
package com.drabevia.sdk.mduisdk;

final class TaskLoadFailRunnable implements Runnable {
    private TaskLoadCallback owner;

    TaskLoadFailRunnable(TaskLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.fragment.refreshLayout.setRefreshing(false);
        this.owner.fragment.statusView.showException();
    }
}
