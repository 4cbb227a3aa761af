/*
 * Receives the result of a TaskWallFragment page load and hands each outcome to its own Runnable
 * on the fragment's activity UI thread.
 */
package com.drabevia.sdk.mduisdk;

import java.util.List;

final class TaskLoadCallback implements AdListener2 {
    final TaskWallFragment fragment;
    /**
     * True when the request was for the next page, so the results are appended instead of
     * replacing the list.
     */
    final boolean loadMore;

    TaskLoadCallback(TaskWallFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public final void onSuccess(List list) {
        // Loading is cleared on the calling thread before the UI update is posted, so loadData
        // accepts a new request right away.
        this.fragment.loading = false;
        this.fragment.activity.runOnUiThread(new TaskLoadResultRunnable(this, list));
    }

    @Override
    public final void onComplete() {
        this.fragment.loading = false;
        this.fragment.activity.runOnUiThread(new TaskLoadFailRunnable(this));
    }

    @Override
    public final void onEmpty() {
        this.fragment.loading = false;
        this.fragment.activity.runOnUiThread(new TaskLoadEmptyRunnable(this));
    }
}
