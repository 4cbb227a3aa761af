/*
 * Holds the views of one task row, each found by resource name through DeviceUtils.getResourceId
 * instead of a compiled id constant; WeChatTaskAdapter fills these fields in onBindViewHolder and
 * uses itemView as the row's click target.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

/**
 * @Title: TaskItemViewHolder
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 任务列表中每个任务的布局
 */

final class TaskItemViewHolder extends RecyclerView.ViewHolder {
    //任务的标题
    TextView titleView;
    //任务的描述
    TextView descView;
    //任务的图片
    ImageView iconView;
    //任务列表总布局
    View itemView;
    //任务奖励
    TextView rewardView;
    //任务来源微信小程序，公众号等等
    TextView sourceView;
    //任务的发布时间
    TextView dateView;

    /**
     * Every lookup resolves a name from the mdtec_wechat_list_item layout against the adapter's
     * context, so ids in that layout must keep these exact names; the source label lives under
     * mdtec_tv_size. The itemView field shadows ViewHolder.itemView and holds the same root.
     */
    public TaskItemViewHolder(WeChatTaskAdapter adapter, View root) {
        super(root);
        this.itemView = root;
        // 标题
        titleView = root.findViewById(DeviceUtils
                .getResourceId(adapter.context, "id", "mdtec_tv_title"));
        // 描述
        descView = root.findViewById(DeviceUtils
                .getResourceId(adapter.context, "id", "mdtec_tv_des"));
        // 奖励
        rewardView = root.findViewById(DeviceUtils
                .getResourceId(adapter.context, "id", "mdtec_tv_reward"));
        // 来源
        sourceView = root.findViewById(DeviceUtils
                .getResourceId(adapter.context, "id", "mdtec_tv_size"));
        // 时间
        dateView = root.findViewById(DeviceUtils
                .getResourceId(adapter.context, "id", "mdtec_tv_date"));
        // 图标
        iconView = root.findViewById(DeviceUtils
                .getResourceId(adapter.context, "id", "mdtec_iv_icon"));
    }
}
