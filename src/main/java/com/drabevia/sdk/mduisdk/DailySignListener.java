package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.customview.LoadMoreView;

import java.util.List;

/**
 * 签到任务列表的加载回调
 */
final class DailySignListener implements AdListener2 {
    private WallAdapter adapter;
    private LoadMoreView loadingView;

    DailySignListener(DailySignActivity activity) {
        this(activity.signAdapter, activity.loadingView);
    }

    DailySignListener(WallAdapter adapter, LoadMoreView loadingView) {
        this.adapter = adapter;
        this.loadingView = loadingView;
    }

    @Override
    public final void onSuccess(List list) {
        this.adapter.setItems(list);
        this.adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            this.loadingView.showEmpty();
        } else {
            this.loadingView.hide();
        }
    }

    @Override
    public final void onEmpty() {
        this.loadingView.showEmpty();
    }

    @Override
    public final void onComplete() {
        this.loadingView.showException();
    }
}
