package com.drabevia.sdk.mduisdk;

import android.widget.Toast;

/**
 * 不支持设备的吐司提示
 */
final class UnsupportedDeviceToast implements Runnable {
    private AdManager adManager;

    UnsupportedDeviceToast(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void run() {
        Toast.makeText(adManager.appContext, "任务不支持当前设备", Toast.LENGTH_LONG).show();
    }
}
