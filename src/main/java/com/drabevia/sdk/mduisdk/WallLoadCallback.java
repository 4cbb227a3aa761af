package com.drabevia.sdk.mduisdk;

import java.util.List;

final class WallLoadCallback implements AdListener2 {
    final WallListActivity activity;
    final boolean refreshing;

    WallLoadCallback(WallListActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public final void onSuccess(List list) {
        activity.loading = false;
        this.activity.runOnUiThread(new WallLoadResultRunnable(this, list));
    }

    @Override
    public final void onComplete() {
        activity.loading = false;
        this.activity.runOnUiThread(new WallLoadingShowRunnable(this));
    }

    @Override
    public final void onEmpty() {
        activity.loading = false;
        this.activity.runOnUiThread(new WallLoadingHideRunnable(this));
    }
}
