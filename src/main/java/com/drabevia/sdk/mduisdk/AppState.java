package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

/**
 * 当前体验任务的状态，以及前台应用的包名和类名
 */
final class AppState {
    private static volatile DeviceUtils state = new DeviceUtils();
    static String foregroundPackage = "";
    static String foregroundClass = "";

    static DeviceUtils getState() {
        return state;
    }

    static void setState(DeviceUtils newState) {
        state = newState;
    }
}
