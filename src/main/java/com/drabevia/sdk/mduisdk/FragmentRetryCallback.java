/*
 * Retry handler for the fragment's status view: it puts the view back in its loading state, then
 * calls loadData, which does nothing if a load is already running.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.customview.OnRetryListener;

/**
 * @Title: FragmentRetryCallback
 * @Package com.drabevia.sdk.mduisdk
 * @Description:任务列表中各个loading点击重试回调事件
 */
final class FragmentRetryCallback implements OnRetryListener {
    private WeChatTaskFragment fragment;

    FragmentRetryCallback(WeChatTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.statusView.show();
        fragment.loadData();
    }
}
