/*
 * Pull-to-refresh callback for WallListActivity that passes each outcome to a Runnable on the UI
 * thread. Unlike WallLoadCallback, it leaves clearing the loading flag to those Runnables.
 */
package com.drabevia.sdk.mduisdk;

import java.util.List;

final class WallRefreshCallback implements AdListener2 {
    final WallRefreshListener owner;

    WallRefreshCallback(WallRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(List list) {
        this.owner.activity.runOnUiThread(new WallRefreshResultRunnable(this, list));
    }

    @Override
    public final void onComplete() {
        this.owner.activity.runOnUiThread(new WallRefreshFailRunnable(this));
    }

    @Override
    public final void onEmpty() {
        this.owner.activity.runOnUiThread(new WallRefreshEmptyRunnable(this));
    }
}
