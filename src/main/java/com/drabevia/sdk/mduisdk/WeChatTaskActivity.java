/*
 * Lists WeChat tasks in a pull-to-refresh RecyclerView, built in code under a title bar with a
 * loading overlay stacked on the list. Tasks are fetched through AdManager.startTask every time
 * the activity resumes, so returning from another screen requests them again. The scroll, refresh
 * and retry listeners and the load callback are all handed this activity.
 */
package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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

public class WeChatTaskActivity extends Activity {


    SwipeRefreshLayout refreshLayout;
    WeChatTaskAdapter adapter;
    LoadMoreView loadingView;
    private RecyclerView recyclerView;
    /**
     * Set by loadTasks to block overlapping requests. This class never clears it, so it must be
     * reset elsewhere, or later resumes and refreshes do nothing.
     */
    boolean loading;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout container = new LinearLayout(this);
        FrameLayout content = new FrameLayout(this);
        this.setContentView(container);
        loadingView = new LoadMoreView(this);
        loadingView.show();
        container.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("Acme微信任务");
        container.addView(titleBar);
        container.addView(content);
        refreshLayout = new SwipeRefreshLayout(this);
        recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.addView(recyclerView);
        content.addView(refreshLayout);
        // Added after refreshLayout, so the loading view draws above the list.
        content.addView(loadingView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        49);
            }
        }

        recyclerView.addOnScrollListener(new WeChatLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(refreshListener);
        adapter = new WeChatTaskAdapter(this, null);
        loadingView.setRetryListener(new WeChatTaskRetryListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means the first load also happens on resume. Each
        // return to the screen reloads, unless a load is still in flight.
        loadTasks();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new WeChatRefreshListener(this);

    
    final void loadTasks() {
        if (loading) {
            return;
        }
        loading = true;
        AdManager.getInstance(this).startTask(this, new WeChatTaskLoadCallback(this));
    }
}
