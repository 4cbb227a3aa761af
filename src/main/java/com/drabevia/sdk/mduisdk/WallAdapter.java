package com.drabevia.sdk.mduisdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public final class WallAdapter extends RecyclerView.Adapter {
    private List items;
    Context context;
    private String themeColor;
    DownloadDialog downloadDialog;
    boolean signMode = false;
    Handler handler;

    public WallAdapter(Context context, List items, Handler handler) {
        this.context = context;
        this.items = new ArrayList<>();
        this.handler = handler;
        SharedPreferences preferences = context.getSharedPreferences(AppConstants.configName, Application.MODE_PRIVATE);
        themeColor = preferences.getString(ThemeConstants.bgColorKey, "");
        if(TextUtils.isEmpty(themeColor)){
            themeColor = "#d12121";
        }
    }

    public WallAdapter(Context context, List items, boolean signMode, Handler handler) {
        this.context = context;
        this.items = new ArrayList<>();
        this.signMode = true;
        this.handler = handler;
        SharedPreferences preferences = context.getSharedPreferences(AppConstants.configName, Application.MODE_PRIVATE);
        themeColor = preferences.getString(ThemeConstants.bgColorKey, "");
        if(TextUtils.isEmpty(themeColor)){
            themeColor = "#d12121";
        }
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
    }

    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void dismissDialog() {
        if (this.downloadDialog != null) {
            this.downloadDialog.dismiss();
        }
    }

    public void removeItem(String offerId) {
        int index = -1;
        if(items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                OfferData offerData = (OfferData) items.get(i);
                if (offerData.getId().equals(offerId)) {
                    index = i;
                    break;
                }
            }
            if(index >= 0){
                items.remove(index);
                this.notifyDataSetChanged();
            }
        }
    }

    public void appendItems(List items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(DeviceUtils.getResourceId(context,"layout", "mdtec_wall_list_item"), v, false);
                return new TaskViewHolder(this, view);
            case 1:
                TextView tv = new TextView(context);
                return new TextViewHolder(tv);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder) viewHolder;
            textHolder.textView.setText("");
        } else if (viewHolder instanceof TaskViewHolder) {
            TaskViewHolder itemViewHolder = (TaskViewHolder) viewHolder;
            if (items != null && items.size() > 0) {
                OfferData data = (OfferData) items.get(pos);
                if(data == null){
                    return;
                }
                itemViewHolder.title.setText(data.getName());
                String desc = data.getDescription();
                if(TextUtils.isEmpty(desc)){
                    desc = data.getSignDescription();
                }
                if(TextUtils.isEmpty(desc)){
                    desc = "";
                }
                itemViewHolder.descView.setText(desc);
                if(!TextUtils.isEmpty(data.getLogo())) {
                    Glide.with(context).load(data.getLogo()).into(itemViewHolder.icon);
                }
                if(!signMode) {
                    itemViewHolder.reward.setText("+" + data.getContact());
                }else{
                    itemViewHolder.reward.setText("+" + data.getPrice());
                }
                itemViewHolder.reward.setBackgroundColor(Color.parseColor(themeColor));
                String size = data.getSize();
                if(size == null){
                    size = " ";
                }
                if(!signMode) {
                    itemViewHolder.size.setText(size + "M");
                    itemViewHolder.size.setVisibility(View.VISIBLE);
                    itemViewHolder.tag.setVisibility(View.GONE);
                }else{
                    itemViewHolder.size.setVisibility(View.GONE);
                    itemViewHolder.tag.setVisibility(View.VISIBLE);
                    itemViewHolder.tag.setText("签到任务");
                }
                String date = data.getDate();
                if(!TextUtils.isEmpty(date)) {
                    itemViewHolder.date.setText(date);
                    itemViewHolder.date.setVisibility(View.VISIBLE);
                }else{
                    itemViewHolder.date.setVisibility(View.GONE);
                }
                itemViewHolder.itemView.setOnClickListener(new DialogOpenClickListener(this, data));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if ((position + 1) == getItemCount()) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 1 : items.size() + 1;
    }
}
