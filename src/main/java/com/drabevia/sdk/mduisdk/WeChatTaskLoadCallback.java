package com.drabevia.sdk.mduisdk;

import java.util.List;

final class WeChatTaskLoadCallback implements AdListener2 {
    private WeChatTaskActivity activity;

    WeChatTaskLoadCallback(WeChatTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(List list) {
        this.activity.refreshLayout.setRefreshing(false);
        WeChatTaskActivity.setLoading(this.activity, false);
        this.activity.loadingView.showContent();
        this.activity.adapter.setItems(list);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailed() {
        WeChatTaskActivity.setLoading(this.activity, false);
        this.activity.loadingView.showError();
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onEmpty() {
        WeChatTaskActivity.setLoading(this.activity, false);
        this.activity.refreshLayout.setRefreshing(false);
    }
}
