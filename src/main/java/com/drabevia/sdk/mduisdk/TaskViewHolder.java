/*
 * Holds the views of one offer row in the wall list. They are looked up once, when the holder is
 * created, so binding needs no further searches.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

final class TaskViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    TextView title;
    TextView descView;
    TextView date;
    TextView tag;
    ImageView icon;
    TextView size;
    TextView reward;

    public TaskViewHolder(WallAdapter adapter, View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Ids are resolved by name at run time through DeviceUtils.getResourceId with the
        // adapter's context. Each of these names must exist as an id in the inflated row layout.
        this.title = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_tv_title"));
        this.descView = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_tv_des"));
        this.reward = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_tv_reward"));
        this.size = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_tv_size"));
        this.date = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_tv_date"));
        this.tag = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_tv_tag"));
        this.icon = itemView.findViewById(DeviceUtils.getResourceId(adapter.context, "id", "mdtec_iv_icon"));
    }
}
