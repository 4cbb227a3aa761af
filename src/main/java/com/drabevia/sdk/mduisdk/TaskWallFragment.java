/*
 * Fragment that shows a paged, pull-to-refresh list of offers. Its view tree is built in code on
 * the first onCreateView and kept for later calls, and that first build loads page 1. loadData and
 * TaskWallRefreshListener both call AdManager.startTaskWithTiming. They pass a callback that later
 * clears the shared loading flag and updates the adapter and status view. onResume reads the
 * shared AppState, and when a task was submitted it removes that task from the list and shows the
 * reward.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabevia.sdk.mduisdk.customview.LoadMoreView;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public final class TaskWallFragment extends Fragment {
    WallAdapter adapter;
    /**
     * Created with the instance and set on the refresh layout once the view is built.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new TaskWallRefreshListener(this);
    /**
     * Number of offers requested per page.
     */
    int pageSize = 30;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    Activity activity;
    private ViewGroup rootLayout;
    /**
     * True while a request is in flight. loadData and pull-to-refresh do nothing while it is set,
     * and each load callback clears it.
     */
    boolean loading;
    /**
     * Page number of the last request, starting at 1.
     */
    int page = 1;
    private AdTaskManager taskHelper;
    LoadMoreView statusView;
    /**
     * Last value given to setUserVisibleHint. onResume handles a submitted task only while this is
     * true.
     */
    private boolean visibleToUser;

    public TaskWallFragment() {
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are built only on the first call. Later calls detach the kept root from its
        // old parent so it can be returned and attached again.
        if (this.rootLayout == null) {
            // Uses the activity stored in onAttach, which the fragment lifecycle runs before
            // onCreateView.
            this.rootLayout = new FrameLayout(this.activity);
            this.statusView = new LoadMoreView(this.activity);
            this.statusView.show();
            LinearLayout contentLayout = new LinearLayout(this.activity);
            this.rootLayout.addView(contentLayout);
            // The status view is added after the content, so it is drawn over the list.
            this.rootLayout.addView(this.statusView);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            this.refreshLayout = new SwipeRefreshLayout(this.activity);
            this.recyclerView = new RecyclerView(this.activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(layoutManager);
            this.refreshLayout.addView(this.recyclerView);
            contentLayout.addView(this.refreshLayout);
            // On API 23 and above, asks for external storage write permission when it is not yet
            // granted, with request code 49.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 49);
            }

            this.taskHelper = new AdTaskManager(this.activity, null, null, null);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.adapter = new WallAdapter(this.activity, null, new Handler());
            this.statusView.setRetryListener(new TaskWallRetryListener(this));
            this.recyclerView.setAdapter(this.adapter);
            // First load: page 1, replacing any items.
            this.loadData(false);
        } else {
            ViewGroup parent = (ViewGroup) this.rootLayout.getParent();
            if (parent != null) {
                parent.removeView(this.rootLayout);
            }
        }

        return this.rootLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        DeviceUtils state = AppState.getState();
        // Acts only when the state reports a submitted task, the adapter exists and the fragment
        // is visible.
        if (state != null && state.getSubmitted() && this.adapter != null && this.visibleToUser) {
            this.adapter.removeItem(state.getTaskId());
            this.adapter.dismissDialog();
            // Replaces the state with a fresh one so the same submission is not handled again on
            // the next resume.
            AppState.setState(new DeviceUtils());
            taskHelper.showReward(state.getPrice());
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity)context;
    }

    final void loadData(boolean loadMore) {
        // A call made while a load is running is dropped and leaves the page unchanged.
        if (!this.loading) {
            this.loading = true;
            // Example: with page 2 loaded, loadMore true requests page 3, and false resets to page
            // 1.
            if (loadMore) {
                ++this.page;
            } else {
                this.page = 1;
            }

            AdManager.getInstance(this.activity).startTaskWithTiming(this.activity, new TaskLoadCallback(this, loadMore), 1, this.page, this.pageSize);
        }
    }
}
