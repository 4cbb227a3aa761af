/*
 * Click handler that gives the detail activity's copyAndOpenWechat the task's extra-price value
 * under the "Wechat_Reply" label, reading taskData at click time.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

/**
 * @Title: CopyReplyListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 复制公众号的回复语
 */

final class CopyReplyListener implements View.OnClickListener {
    //任务详情页实例
    private WeChatTaskDetailActivity activity;

    CopyReplyListener(WeChatTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.copyAndOpenWechat("Wechat_Reply", activity.taskData.getExtraPrice());
    }
}
