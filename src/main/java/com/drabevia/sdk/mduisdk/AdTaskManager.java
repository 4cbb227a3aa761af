package com.drabevia.sdk.mduisdk;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.util.ToastUtils;

/**
 * 任务完成后提示获得的奖励
 */
final class AdTaskManager {
    private final Activity activity;

    AdTaskManager(Activity activity, String title, String message, TipDialogCallback callback) {
        this.activity = activity;
    }

    void showReward(String reward) {
        ToastUtils.show(activity, "任务完成，获得奖励：" + reward);
    }
}
