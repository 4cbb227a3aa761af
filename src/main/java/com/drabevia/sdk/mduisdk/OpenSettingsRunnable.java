package com.drabevia.sdk.mduisdk;

import android.content.Intent;
import android.os.Build;

final class OpenSettingsRunnable implements Runnable {
    private InstallTaskStarter starter;

    OpenSettingsRunnable(InstallTaskStarter starter) {
        this.starter = starter;
    }
    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Intent intent = new Intent(starter.activity, TipActivity.class);
            intent.putExtra("name", starter.appName);
            starter.activity.startActivity(intent);
        }
        starter.adManager.permissionDialog.setButtonText("设置好了");
    }
}
