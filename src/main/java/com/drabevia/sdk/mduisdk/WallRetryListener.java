/*
 * Retry handler for WallListActivity's loading view: shows the loading state again, then calls
 * loadPage with false.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.customview.OnRetryListener;

final class WallRetryListener implements OnRetryListener {
    private WallListActivity activity;

    WallRetryListener(WallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        this.activity.loadingView.show();
        this.activity.loadPage(false);
    }
}
