/*
 * Click handler bound to one task row: a mini-program task is handed to AdManager.openMiniProgram,
 * and every other task opens WeChatTaskDetailActivity with the OfferData serialized into the
 * extras under "data".
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drabevia.sdk.mduisdk.model.OfferData;

/**
 * @Title: TaskItemClickListener
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 任务item的点击事件
 */

final class TaskItemClickListener implements View.OnClickListener {
    //任务列表适配器
    private WeChatTaskAdapter adapter;
    //任务item
    private OfferData item;

    TaskItemClickListener(WeChatTaskAdapter adapter, OfferData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only type "1" counts as a mini program, matching the adapter's source label; the cast
        // requires the adapter's context to be an Activity, which the fragment supplies.
        if("1".equals(item.getType())){
            //小程序逻辑开始
           AdManager.getInstance(adapter.context)
                   .openMiniProgram((Activity) adapter.context,item);
            //小程序逻辑结束
        }else{
            //跳转到任务详情页
            Intent intent = new Intent(adapter.context, WeChatTaskDetailActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("data", item);
            intent.putExtras(extras);
            adapter.context.startActivity(intent);
        }

    }
}
