/*
 * Runs after the usage-access settings screen opens: on API 24 and below it launches TipActivity
 * with the task name, and on every version it changes the permission dialog's button text.
 */
package com.drabevia.sdk.mduisdk;

import android.content.Intent;
import android.os.Build;

/**
 * @Title: DelayedTipRunnable
 * @Package com.drabevia.sdk.mduisdk
 * @Description:打开权限页面提示
 */
final class DelayedTipRunnable implements Runnable {
    private UsageAccessCheckTask task;

    DelayedTipRunnable(UsageAccessCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Intent intent = new Intent(task.activity, TipActivity.class);
            intent.putExtra("name", task.name);
            task.activity.startActivity(intent);

        }
        task.manager.permissionDialog.setButtonText("设置好了");
    }
}
