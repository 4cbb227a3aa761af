/*
 * Tab page that builds its whole layout in code, a status overlay and a pull-to-refresh
 * RecyclerView, and loads one task list chosen by its "status" argument. The loading flag gates
 * requests: loadData sets it, and AdManager reports back through TaskFragmentLoadListener, which
 * clears it and updates the adapter and status view. The refresh and retry listeners call back
 * into loadData and the package-visible fields.
 */
package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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

/**
 * @Title: WeChatTaskFragment
 * @Package com.drabevia.sdk.mduisdk
 * @Description: Tab页
 */

public final class WeChatTaskFragment extends Fragment {
    /**
     * Built once and kept, so the same view tree and adapter are reused when the ViewPager
     * re-creates this page's view.
     */
    private LinearLayout rootLayout;
    //列表的loading状态
    LoadMoreView statusView;
    //是否处于加载中
    boolean loading;
    //任务list
    private RecyclerView recyclerView;
    //任务列表适配器
    WeChatTaskAdapter adapter;
    //任务列表刷新布局
    SwipeRefreshLayout refreshLayout;
    //任务列表刷新监听事件
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new FragmentRefreshListener(this);
    //任务列表页对象
    private Activity activity;
    //任务列表类型
    private int status = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built only on the first call, using the activity captured in onAttach, which
        // runs before onCreateView.
        if (rootLayout == null) {
            //创建任务列表页总布局
            rootLayout = new LinearLayout(activity);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Without arguments status stays -1, and that value is still passed to
                // startTaskWithMode.
                status = bundle.getInt("status", -1);
            }
            //任务列表状态布局
            FrameLayout layout = new FrameLayout(activity);
            //创建任务列表状态，分为loading，无数据，加载失败三种
            statusView = new LoadMoreView(activity);
            // The page starts in the loading state; TaskFragmentLoadListener later hides it or
            // switches it to the empty or error state.
            statusView.show();
            //加载状态布局
            layout.addView(statusView);
            //添加加载状态布局
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.addView(layout);
            //创建刷新布局
            refreshLayout = new SwipeRefreshLayout(activity);
            //创建显示任务列表的recyclerView
            recyclerView = new RecyclerView(activity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //为recyclerView指定布局方式
            recyclerView.setLayoutManager(linearLayoutManager);
            // The status view and the refresh layout share one FrameLayout; the refresh layout is
            // added later and so is drawn on top.
            refreshLayout.addView(recyclerView);
            //添加刷新布局
            layout.addView(refreshLayout);
            //适配6.0权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android 6.0 and up, storage write access is requested at runtime if not yet
                // granted; the result goes to the host activity's onRequestPermissionsResult with
                // request code 49.
                int checkPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            49);
                }
            }
            //为任务列表添加滑动事件
            recyclerView.addOnScrollListener(new FragmentScrollListener(this));
            //为刷新添加监听事件
            refreshLayout.setOnRefreshListener(refreshListener);
            //初始化任务列表页
            adapter = new WeChatTaskAdapter(activity, null);
            //设置点击重试回调
            statusView.setRetryListener(new FragmentRetryCallback(this));
            //为recyclerView指定任务列表数据
            recyclerView.setAdapter(adapter);
        } else {
            // 复用已创建的布局，先从原父布局中移除
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            // A view can have only one parent, so the cached root is detached from its old parent
            // before it is returned for re-attachment.
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        }
        return rootLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; this reference supplies the context for
        // building views and for AdManager.
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the detail page; loadData ignores the
        // call while a load is still running.
        loadData();
    }


    /**
     * 请求任务列表
     */
    void loadData() {

        // Stops overlapping requests; only TaskFragmentLoadListener clears the flag, so a request
        // that never reports back blocks later loads.
        if (loading) {
            return;
        }
        loading = true;
        // Passes this page's status so each tab requests its own list; results return through a
        // new TaskFragmentLoadListener bound to this fragment.
        AdManager.getInstance(activity).startTaskWithMode(activity, new TaskFragmentLoadListener(this),status);

    }


}
