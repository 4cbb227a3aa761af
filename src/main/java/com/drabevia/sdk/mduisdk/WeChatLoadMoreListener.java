/*
 * Paging trigger for WeChatTaskActivity's list: on each scroll it checks whether the last row is
 * visible and, when no load is running and the list is long enough, calls loadTasks for more.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * @Title: WeChatLoadMoreListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 列表滑动监听事件，实现加载更多数据
 */

final class WeChatLoadMoreListener extends RecyclerView.OnScrollListener {
    //任务列表Activity
    private WeChatTaskActivity activity;

    WeChatLoadMoreListener(WeChatTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当前列表的item总数
        int totalItemCount = linearLayoutManager.getItemCount();
        //当前列表可见的最后一个Item的position
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        //当前列表不在loading状态并且已滑动到列表末尾，就刷新数据（分页加载）
        if (totalItemCount <= lastVisibleItem + 1 && !activity.loading) {
            // With 20 items at positions 0 to 19, seeing position 19 gives 20 <= 20, so loading
            // starts; a list of 5 or fewer items never pages, even at its end.
            if (totalItemCount > 5) {//如果列表总数不超过5则不加载更多
                activity.loadTasks();
            }
        }
    }
}
