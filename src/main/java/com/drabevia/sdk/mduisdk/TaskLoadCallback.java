package com.drabevia.sdk.mduisdk;

import java.util.List;

final class TaskLoadCallback implements AdListener2 {
    final TaskWallFragment fragment;
    final boolean refreshing;

    TaskLoadCallback(TaskWallFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public final void onSuccess(List list) {
        this.fragment.loading = false;
        this.fragment.activity.runOnUiThread(new TaskLoadResultRunnable(this, list));
    }

    @Override
    public final void onComplete() {
        this.fragment.loading = false;
        this.fragment.activity.runOnUiThread(new TaskLoadFailRunnable(this));
    }

    @Override
    public final void onEmpty() {
        this.fragment.loading = false;
        this.fragment.activity.runOnUiThread(new TaskLoadEmptyRunnable(this));
    }
}
