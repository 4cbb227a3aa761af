package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

/**
 * 安装任务启动者
 */
final class InstallTaskStarter implements TipDialogCallback {
    final Activity activity;
    final String appName;
    final OfferData adData;
    final int taskType;
    final TipDialogCallback callback;
    final AdManager adManager;

    InstallTaskStarter(AdManager adManager, Activity activity, String appName, OfferData
            adData, int taskType, TipDialogCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.appName = appName;
        this.adData = adData;
        this.taskType = taskType;
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        if (!DeviceUtils.hasUsageStatsPermission(activity)) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
            Intent intent = new Intent(activity, TipActivity.class);
            intent.putExtra("name", appName);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                activity.startActivity(intent);
            }
            //1200ms后再执行
            Handler handler = new Handler();
            handler.postDelayed(new OpenSettingsRunnable(this), 1200L);
            adManager.permissionDialog.setListener(new InstallTaskCallback(this));
        }
    }
}
