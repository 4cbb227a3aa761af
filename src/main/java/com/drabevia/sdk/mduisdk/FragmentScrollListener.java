/*
 * Scroll listener for the fragment's task list that reads the total item count and the last
 * visible position on each scroll event.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * @Title: FragmentScrollListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description:任务列表中滑动事件
 */

final class FragmentScrollListener extends RecyclerView.OnScrollListener {
    //任务列表Fragment
    private WeChatTaskFragment fragment;

    FragmentScrollListener(WeChatTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires a LinearLayoutManager, which WeChatTaskFragment installs; any other
        // layout manager would throw ClassCastException here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当前列表的item总数
        int totalItemCount = linearLayoutManager.getItemCount();
        //当前列表可见的最后一个Item的position
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

    }
}
