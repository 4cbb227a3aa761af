package com.drabevia.sdk.mduisdk;

final class WallRefreshFailRunnable implements Runnable {
    private WallRefreshCallback owner;

    WallRefreshFailRunnable(WallRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WallListActivity.setLoading(this.owner.owner.activity, false);
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
        this.owner.owner.activity.loadingView.showError();
    }
}
