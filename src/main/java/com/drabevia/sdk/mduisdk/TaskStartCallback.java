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
 * 启动任务回调
 */
final class TaskStartCallback implements TipDialogCallback {
    private UsageAccessCheckTask owner;

    TaskStartCallback(UsageAccessCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        if (!DeviceUtils.hasUsageStatsPermission(owner.activity)) {
            ToastUtils.show(owner.activity, "还没有设置好哦");
            owner.manager.permissionDialog.dismiss();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(owner.manager.appContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(owner.activity, new
                                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return;
            } else if (ContextCompat.checkSelfPermission(owner.manager.appContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(owner.activity, new
                                String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
                return;
            }
        }
        if (!DeviceUtils.isNetworkConnected(owner.activity)) {
            ToastUtils.show(owner.activity, "网络异常");
            return;

        }
        DeviceUtils taskInfo = new DeviceUtils();
        String taskId = owner.task.getId();
        AdManager.lastFrom = owner.task.getFrom();
        AdManager.lastPackage = owner.task.getPackageName();
        if (owner.manager.adDataMap != null) {
            OfferData adData = owner.manager.adDataMap.get(taskId);
            taskInfo.setPackageName(adData.getPackageName());//应用包名
            taskInfo.setTaskId(adData.getId());//任务id
            int duration = owner.taskType == 1 ? adData.getSignDuration() : adData.getDuration();
            if (duration <= 0) {
                duration = 1;
            }
            taskInfo.setReady(true);
            //倒计时
            taskInfo.setDuration(duration);
            taskInfo.setTaskType(owner.taskType);
            taskInfo.setFrom(owner.task.getFrom());
            String description = owner.task.getDescription();
            if (TextUtils.isEmpty(description)) {
                description = owner.task.getSignDescription();
            }
            taskInfo.setTipText("当前体验的任务为：[" + owner.task.getName() + "]\n" + description);
            taskInfo.setPrice(adData.getPrice());//任务价格
            AppState.setState(taskInfo);
            owner.manager.adDataSource.onAdOpened(owner.activity, adData);
        }
        owner.manager.permissionDialog.dismiss();
    }
}
