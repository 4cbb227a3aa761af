/*
 * Carries a request result onto the UI thread for TaskDetailCallback and hands it to the detail
 * activity's reward helper, reaching the activity through the callback's activity field.
 */
package com.drabevia.sdk.mduisdk;

/**
 * @Title: UpdateTextRunnable
 * @Package com.drabevia.sdk.mduisdk
 */
final class UpdateTextRunnable implements Runnable {
    //任务详情页回调
    private TaskDetailCallback taskDetailCallback;
    //请求接口返回的文案
    private String result;

    UpdateTextRunnable(TaskDetailCallback taskDetailCallback, String result) {
        this.taskDetailCallback = taskDetailCallback;
        this.result = result;
    }

    @Override
    public void run() {
        taskDetailCallback.activity.rewardHelper.showReward(result);
    }
}
