/*
 * Confirm handler for the permission dialog that guides the user to grant usage access. When the
 * device supports it and the permission is missing, it opens the system usage-access settings,
 * shows TipActivity with the task name, and hands the dialog's listener to TaskStartCallback;
 * otherwise confirming does nothing.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

/**
 * @Title: UsageAccessCheckTask
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 引导用户开启使用情况访问权限
 */

final class UsageAccessCheckTask implements TipDialogCallback {
    //广告管理实例
    final AdManager manager;
    //上下文实例
    final Activity activity;
    //传给提示页的名称
    final String name;
    //激活的任务
    final OfferData task;
    final int taskType;

    UsageAccessCheckTask(AdManager manager, Activity activity, String name, OfferData task, int taskType) {
        this.manager = manager;
        this.activity = activity;
        this.name = name;
        this.task = task;
        this.taskType = taskType;
    }

    @Override
    public void onConfirm() {
        // Both checks must pass; if access is already granted or not supported, onConfirm returns
        // without opening anything.
        if (DeviceUtils.isUsageAccessSupported(activity) && !DeviceUtils.hasUsageStatsPermission(activity)) {
            Intent settingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            activity.startActivity(settingsIntent);
            Intent intent = new Intent(activity, TipActivity.class);
            intent.putExtra("name", name);
            // Above API 24 the tip opens right away; on 24 and below DelayedTipRunnable opens it
            // after the delay, so each version launches the tip once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                activity.startActivity(intent);
            }
            // new Handler() binds to the calling thread's Looper, so onConfirm must run on a
            // looper thread such as the main thread for the 1200 ms delay to fire.
            new Handler().postDelayed(new DelayedTipRunnable(this), 1200);
            // TaskStartCallback receives this object and so this task's manager, activity, name
            // and task data.
            manager.permissionDialog.setListener(new TaskStartCallback(this));
        }
    }
}
