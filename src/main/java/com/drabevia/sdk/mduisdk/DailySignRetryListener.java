package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.customview.OnRetryListener;

final class DailySignRetryListener implements OnRetryListener {
    private DailySignActivity activity;

    DailySignRetryListener(DailySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        this.activity.loadingView.show();
        this.activity.requestSignTasks();
    }
}
