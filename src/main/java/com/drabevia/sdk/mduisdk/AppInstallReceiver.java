package com.drabevia.sdk.mduisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.Logger;

import java.util.Map;

public final class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            String packageName = intent.getDataString();
            if (packageName != null && packageName.length() > 0) {
                if (packageName.contains("package:")) {
                    packageName = packageName.replace("package:", "");
                }
            }
            Log.d("AppInstallReceiver", "安装了:" + packageName + "包名的程序");
            if (packageName != null && context != null) {
                Map<String, Map<String, String>> completedTasks = AdManager.getInstance
                        (context).getCompletedTasks();
                Map<String, String> taskInfo = completedTasks.get(packageName);
                if (taskInfo == null) {
                    return;
                }
                String id = taskInfo.get("id");
                String from = taskInfo.get("from");
                if (!TextUtils.isEmpty(id)) {
                    Logger.log("submit code 安裝完成" + AppConstants.taskTypeInstall);
                    BackgroundRunner.execute(new ReportTask(context, id,
                            AppConstants.taskTypeInstall, from != null ? from : AdManager
                            .lastFrom, packageName));
                    if (!DeviceUtils.isRom("VIVO")) {
                        DeviceUtils.launchApp(context, packageName);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }

    }

}
