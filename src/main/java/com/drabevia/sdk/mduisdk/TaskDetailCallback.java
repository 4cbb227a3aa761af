/*
 * Receives the detail page's request result and, when the text is non-empty, runs an
 * UpdateTextRunnable on the UI thread to show it through the activity's reward helper; failures
 * and completion do nothing.
 */
package com.drabevia.sdk.mduisdk;

import android.text.TextUtils;

/**
 * @Title: TaskDetailCallback
 * @Package com.drabevia.sdk.mduisdk
 * @Description:任务详情页回调
 */
final class TaskDetailCallback implements PriceListener {

    final WeChatTaskDetailActivity activity;

    TaskDetailCallback(WeChatTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.runOnUiThread(new UpdateTextRunnable(this, result));
        }
    }

    @Override
    public void onFailure(String reason) {

    }

    @Override
    public void onComplete() {

    }
}
