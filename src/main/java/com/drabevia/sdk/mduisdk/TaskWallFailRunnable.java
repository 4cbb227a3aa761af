/*
 * After a failed pull-to-refresh, clears the fragment's items, stops the spinner, shows the error
 * state and notifies the adapter so the emptied list is drawn.
 */
package com.drabevia.sdk.mduisdk;

final class TaskWallFailRunnable implements Runnable {
    private TaskWallLoadCallback owner;

    TaskWallFailRunnable(TaskWallLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.fragment.adapter.clearItems();
        this.owner.owner.fragment.refreshLayout.setRefreshing(false);
        this.owner.owner.fragment.statusView.showException();
        this.owner.owner.fragment.adapter.notifyDataSetChanged();
    }
}
