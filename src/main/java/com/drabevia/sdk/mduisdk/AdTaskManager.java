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

    //积分墙任务完成
    void setLabel(String label) {
        showReward(label);
    }

    //签到任务完成
    void updateLabel(String label) {
        showReward(label);
    }

    //任务页任务完成
    void checkTask(String label) {
        showReward(label);
    }

    //微信任务完成
    void setText(String price) {
        showReward(price);
    }

    private void showReward(String reward) {
        ToastUtils.report(activity, "任务完成，获得奖励：" + reward);
    }
}
