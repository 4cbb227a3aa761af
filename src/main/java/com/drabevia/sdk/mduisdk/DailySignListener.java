package com.drabevia.sdk.mduisdk;

import java.util.List;

/**
 * 签到任务列表的加载回调
 */
final class DailySignListener implements AdListener2 {
    private DailySignActivity activity;

    DailySignListener(DailySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List list) {
        this.activity.signAdapter.setItems(list);
        this.activity.signAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            this.activity.loadingView.showEmpty();
        } else {
            this.activity.loadingView.hide();
        }
    }

    @Override
    public final void onEmpty() {
        this.activity.loadingView.showEmpty();
    }

    @Override
    public final void onComplete() {
        this.activity.loadingView.showException();
    }
}
