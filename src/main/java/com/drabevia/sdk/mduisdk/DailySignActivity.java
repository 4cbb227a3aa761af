/*
 * Builds its layout in code: a loading view beneath a vertical title bar and a RecyclerView bound
 * to a WallAdapter. It then asks AdManager for the first page of category-2 tasks, with
 * DailySignListener receiving the result and DailySignRetryListener attached to the loading view's
 * retry. On returning to the screen, if AppState holds a submitted task, it closes the adapter's
 * dialog, reloads the list, resets AppState and shows the reward for that task's price.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabevia.sdk.mduisdk.customview.LoadMoreView;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

/**
 * Used to show a list of ads that the user need to complete.
 */
public class DailySignActivity extends Activity {
    private RecyclerView signList;
    private AdTaskManager signManager;
    /**
     * Shared with the adapter; onDestroy clears its pending messages and drops it.
     */
    private    Handler uiHandler = new Handler();
    LoadMoreView loadingView;
    WallAdapter signAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout rootLayout = new FrameLayout(this);
        loadingView = new LoadMoreView(this);
        // Added before the content layout, so the FrameLayout draws the content above the loading
        // view.
        rootLayout.addView(loadingView);
        this.setContentView(rootLayout);
        LinearLayout contentLayout = new LinearLayout(this);
        rootLayout.addView(contentLayout);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("签到任务");
        contentLayout.addView(titleBar);
        this.signList = new RecyclerView(this);
        contentLayout.addView(this.signList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.signList.setLayoutManager(layoutManager);
        signAdapter = new WallAdapter(this,  null, true, uiHandler);
        this.signList.setAdapter(signAdapter);
        loadingView.show();
        // The storage request (code 50) is not awaited; the list loads either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 50);
            }
        }
        signManager = new AdTaskManager(this, null, null, null);
        loadingView.setRetryListener(new DailySignRetryListener(this));
        this.requestSignTasks();
    }

    /**
     * Used to retrieve latest ads.
     */
    final void requestSignTasks() {
        // Loads page 1 of category 2 with 30 items per page; no later pages are requested here.
        AdManager.getInstance(this).startTaskWithTiming(this, new DailySignListener(this), 2, 1, 30);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils current = AppState.getState();
        if (current != null && current.getSubmitted()) {
            //关闭下载弹窗
            if(signAdapter!=null){
                signAdapter.dismissDialog();
            }
            //签到任务调用
            requestSignTasks();
            // AppState is reset before the reward is shown, so coming back again does not repeat
            // it. The price is read from the saved reference, not the new state.
            AppState.setState(new DeviceUtils());
            signManager.showReward(current.getPrice());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because the field is nulled here after the callbacks are removed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
    }

}
