/*
 * Receives the result of a WallListActivity page load, clears its loading flag, and posts the
 * matching UI update for a result, an error or an empty state.
 */
package com.drabevia.sdk.mduisdk;

import java.util.List;

final class WallLoadCallback implements AdListener2 {
    final WallListActivity activity;
    /**
     * True when the next page was requested, so results are appended.
     */
    final boolean loadMore;

    WallLoadCallback(WallListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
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
