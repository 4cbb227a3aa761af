package com.drabevia.sdk.mduisdk;

final class WallRefreshEmptyRunnable implements Runnable {
    private WallRefreshCallback owner;

    WallRefreshEmptyRunnable(WallRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.loadingView.showEmpty();
        WallListActivity.setLoading(this.owner.owner.activity, false);
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
    }
}
