/*
 * Finishes a task-list load started by WeChatTaskFragment.loadData. Every outcome clears the
 * fragment's loading flag and stops the refresh spinner, so the next load can start; success fills
 * the adapter and completion shows the error state.
 */
package com.drabevia.sdk.mduisdk;

import java.util.List;

/**
 * @Title: TaskFragmentLoadListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 任务列表页的加载接口回调
 */

final class TaskFragmentLoadListener implements AdListener2 {
    private WeChatTaskFragment fragment;

    TaskFragmentLoadListener(WeChatTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List dataList) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.loading = false;
        fragment.statusView.hide();
        // An empty list keeps the adapter's previous rows and shows the empty state over them;
        // dataList must be non-null.
        if (dataList.size() > 0) {
            fragment.adapter.replaceItems(dataList);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.statusView.showEmpty();
        }
    }

    @Override
    public void onComplete() {
        fragment.loading = false;
        fragment.statusView.showException();
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmpty() {
        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);
    }
}
