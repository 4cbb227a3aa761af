/*
 * Shows a pull-to-refresh task list built entirely in code, with a loading overlay that is visible
 * from the start. Pages of pageSize items are requested through AdManager.startTaskWithTiming. The
 * callback is told whether the request appends a page or replaces the list from page 1. The
 * refresh and retry listeners are given this activity. On resume, a pending AppState entry is
 * applied once: its task id goes to the adapter and its price to the AdTaskManager.
 */
package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabevia.sdk.mduisdk.customview.LoadMoreView;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public class WallListActivity extends Activity {

    private RecyclerView recyclerView;
    WallAdapter adapter;
    private AdTaskManager taskPresenter;
    SwipeRefreshLayout refreshLayout;
    LoadMoreView loadingView;

    /**
     * One-based page index; loadPage either resets it to 1 or advances it by one.
     */
    int page = 1;
    int pageSize = 30;
    /**
     * Blocks overlapping requests. loadPage is the only place in this class that sets or reads it
     * and nothing here clears it, so it must be reset elsewhere before another page can load.
     */
    boolean loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout=new FrameLayout(this);
        setContentView(frameLayout);

        loadingView = new LoadMoreView(this);
        loadingView.show();

        LinearLayout content=new LinearLayout(this);
        frameLayout.addView(content);
        // Added after the content, so it draws above the list inside the FrameLayout.
        frameLayout.addView(loadingView);
        content.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar=new TitleBar(this);
        titleBar.setTitle("日常任务");
        content.addView(titleBar);

        refreshLayout = new SwipeRefreshLayout(this);
        recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.addView(recyclerView);
        content.addView(refreshLayout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        49);
            }
        }
        taskPresenter = new AdTaskManager(this, null, null, null);
        refreshLayout.setOnRefreshListener(refreshListener);
        adapter = new WallAdapter(this, null, new Handler());
        loadingView.setRetryListener(new WallRetryListener(this));
        recyclerView.setAdapter(adapter);
        loadPage(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils state= AppState.getState();
        // The state is replaced with a fresh DeviceUtils after use, so one pending entry is
        // applied at most once. The price comes from the saved reference, not from the
        // replacement.
        if (state!=null&&state.getSubmitted()){
            if(adapter!=null){
                adapter.removeItem(state.getTaskId());
                adapter.dismissDialog();
                AppState.setState(new DeviceUtils());
                taskPresenter.showReward(state.getPrice());
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new WallRefreshListener(this);
    
    final void loadPage(boolean next) {
        if (loading) {
            return;
        }
        loading=true;
        if (next) {
            // For example, with page at 2, a load-more call requests page 3, while a refresh
            // always requests page 1 again.
            page = page + 1;
        } else {
            page = 1;
        }
        AdManager.getInstance(this).startTaskWithTiming(this, new WallLoadCallback(this, next), 1, page, pageSize);
    }

}
