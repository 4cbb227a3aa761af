/*
 * Click handler that passes the task's help URL, labelled "Wechat_ID", to the detail activity's
 * copyAndOpenWechat, reading taskData fresh on each click.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

/**
 * @Title: CopyWechatIdListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 复制公众号的ID
 */
final class CopyWechatIdListener implements View.OnClickListener {
    //任务详情页实例
    private WeChatTaskDetailActivity activity;

    CopyWechatIdListener(WeChatTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.copyAndOpenWechat("Wechat_ID", activity.taskData.getHelpUrl());
    }
}
