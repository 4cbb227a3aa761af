/*
 * Retry handler for the fragment's status view: shows the loading state again and reloads page 1,
 * replacing the current items.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.customview.OnRetryListener;

final class TaskWallRetryListener implements OnRetryListener {
    private TaskWallFragment fragment;

    TaskWallRetryListener(TaskWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        this.fragment.statusView.show();
        this.fragment.loadData(false);
    }
}
