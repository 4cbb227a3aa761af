/*
 * Applies a task-list load to its activity directly, without runOnUiThread. Each outcome clears
 * the loading flag and stops the spinner, and a success or an empty result replaces the adapter's
 * items.
 */
package com.drabevia.sdk.mduisdk;

import java.util.List;

final class WeChatTaskLoadCallback implements AdListener2 {
    private WeChatTaskActivity activity;

    WeChatTaskLoadCallback(WeChatTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List list) {
        this.activity.refreshLayout.setRefreshing(false);
        this.activity.loading = false;
        this.activity.loadingView.hide();
        // An empty success shows the empty state but still replaces the items with the empty list.
        if (list.isEmpty()) {
            this.activity.loadingView.showEmpty();
        }
        this.activity.adapter.replaceItems(list);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onComplete() {
        this.activity.loading = false;
        this.activity.loadingView.showException();
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onEmpty() {
        this.activity.loading = false;
        this.activity.loadingView.showEmpty();
        // Here the items are replaced with null instead of an empty list.
        this.activity.adapter.replaceItems(null);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.refreshLayout.setRefreshing(false);
    }
}
