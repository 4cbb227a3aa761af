package com.drabevia.sdk.mduisdk;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabevia.sdk.mduisdk.customview.LoadMoreView;
import com.drabevia.sdk.mduisdk.customview.OnRetryListener;

/**
 * 任务页的签到任务Tab
 */
public final class SignFragment extends Fragment implements OnRetryListener {
    private LoadMoreView statusView;
    private WallAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootLayout = new FrameLayout(getActivity());
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WallAdapter(getActivity(), null, true, new Handler());
        recyclerView.setAdapter(adapter);
        rootLayout.addView(recyclerView);
        statusView = new LoadMoreView(getActivity());
        statusView.setRetryListener(this);
        rootLayout.addView(statusView);
        onRetry();
        return rootLayout;
    }

    @Override
    public void onRetry() {
        statusView.show();
        AdManager.getInstance(getActivity()).startTaskWithTiming(getActivity(), new DailySignListener(adapter, statusView), 2, 1, 30);
    }
}
