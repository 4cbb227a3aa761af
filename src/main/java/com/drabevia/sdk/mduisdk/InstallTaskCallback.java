package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.ToastUtils;


/**
 * 安装任务回调
 */
final class InstallTaskCallback implements TipDialogCallback {
    private InstallTaskStarter starter;

    InstallTaskCallback(InstallTaskStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void onConfirm() {
        if (!DeviceUtils.hasUsageStatsPermission(starter.activity)) {
            ToastUtils.show(starter.activity, "还没有设置好哦");
            starter.adManager.permissionDialog.dismiss();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(starter.adManager.appContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(starter.activity, new
                                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return;
            } else if (ContextCompat.checkSelfPermission(starter.adManager.appContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(starter.activity, new
                                String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
                return;
            }
        }
        if (!DeviceUtils.isNetworkConnected(starter.activity)) {
            ToastUtils.show(starter.activity, "网络异常");
            return;
        }
        DeviceUtils taskInfo = new DeviceUtils();
        String taskId = starter.adData.getId();
        AdManager.lastFrom = starter.adData.getFrom();
        AdManager.lastPackage = starter.adData.getPackageName();
        if (starter.adManager.adDataMap != null) {
            OfferData adData = starter.adManager.adDataMap.get(taskId);
            taskInfo.setPackageName(adData.getPackageName());//应用包名
            taskInfo.setTaskId(adData.getId());//任务id
            int duration = starter.taskType == 1 ? adData.getSignDuration() : adData
                    .getDuration();
            if (duration <= 0) {
                duration = 1;
            }
            taskInfo.setReady(true);
            //倒计时
            taskInfo.setDuration(duration);
            taskInfo.setTaskType(starter.taskType);
            taskInfo.setFrom(starter.adData.getFrom());
            String description = starter.adData.getDescription();
            if (TextUtils.isEmpty(description)) {
                description = starter.adData.getSignDescription();
            }
            taskInfo.setTipText("当前体验的任务为：[" + starter.adData.getName() + "]\n" + description);
            taskInfo.setPrice(adData.getPrice());//任务价格
            AppState.setState(taskInfo);
            starter.callback.onConfirm();
            starter.adManager.adDataSource.onAdOpened(starter.activity, adData);
        }
        starter.adManager.permissionDialog.dismiss();
    }
}
