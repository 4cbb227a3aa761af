/*
 * Retry handler for the activity's loading view: shows the loading state again, then calls
 * loadTasks.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.customview.OnRetryListener;

final class WeChatTaskRetryListener implements OnRetryListener {
    private WeChatTaskActivity activity;

    WeChatTaskRetryListener(WeChatTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        this.activity.loadingView.show();
        this.activity.loadTasks();
    }
}
