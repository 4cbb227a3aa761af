/*
 * Binds OfferData tasks to RecyclerView rows and appends one footer row after them, so the count
 * is the number of tasks plus one. Data arrives through replaceItems, which the caller follows
 * with notifyDataSetChanged; each bound row gets its own TaskItemClickListener, and the reward
 * badge uses a theme color read from shared preferences.
 */
package com.drabevia.sdk.mduisdk;

import android.content.Context;
import android.graphics.Color;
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
 * @Title: WeChatTaskAdapter
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 微信赚钱任务列表适配器
 */

public final class WeChatTaskAdapter extends RecyclerView.Adapter {
    //任务列表页对象
    Context context;
    //任务列表数据对象
    private List items;
    //积分按钮背景颜色
    private String accentColor;

    /**
     * The accent color is read once here from the SDK's private preferences, so a later theme
     * change reaches only adapters created afterwards.
     */
    public WeChatTaskAdapter(Context context, List items) {
        this.context = context;
        //实例化任务列表对象
        this.items = new ArrayList();
        //获取背景色
        accentColor = context
                .getSharedPreferences(AppConstants.configName, Context.MODE_PRIVATE)
                .getString(ThemeConstants.bgColorKey, "");
        // An empty or missing stored color falls back to #d12121, so onBindViewHolder always has a
        // value Color.parseColor accepts.
        if (TextUtils.isEmpty(accentColor)) {
            accentColor = "#d12121";
        }
    }

    //加载数据源到apapter中
    public void replaceItems(List items) {
        // Clearing first makes this a full replace; a null argument leaves the adapter empty, so
        // only the footer row shows.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据返回值爱创建适当的viewHolder
        switch (viewType) {
            // View type 0 is a task row inflated from the layout named mdtec_wechat_list_item;
            // parent supplies layout params but the view is not attached here.
            case 0:
                //创建展示任务列表的viewHolder
                View root = LayoutInflater.from(context)
                        .inflate(DeviceUtils.getResourceId(context, "layout", "mdtec_wechat_list_item"), parent, false);
                return new TaskItemViewHolder(this, root);
            // Type 1 is the footer: a bare TextView, which FooterViewHolder casts directly.
            case 1:
                //创建isLoading时展示的viewHolder
                TextView textView = new TextView(context);
                return new FooterViewHolder(textView);
            default:
                // getItemViewType returns only 0 or 1, so this adapter never reaches this branch.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer's text is cleared each time it is bound.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerView = (FooterViewHolder) holder;
            footerView.textView.setText("");
        } else if (holder instanceof TaskItemViewHolder) {
            TaskItemViewHolder viewHolder = (TaskItemViewHolder) holder;
            //获取任务item
            if (items != null && items.size() > 0) {
                // Task rows occupy positions 0 to size minus 1 because the footer takes the last
                // slot, so position indexes items directly.
                final OfferData item = (OfferData) items.get(position);
                //设置任务名称
                if (item != null) {
                    viewHolder.titleView.setText(item.getName());
                    String desc = item.getDescription();
                    // The description falls back to the sign description and then to an empty
                    // string, so a recycled row never keeps an older task's text.
                    if (TextUtils.isEmpty(desc)) {
                        desc = item.getSignDescription();
                    }
                    if (TextUtils.isEmpty(desc)) {
                        desc = "";
                    }
                    //设置任务描述
                    viewHolder.descView.setText(desc);
                    //设置任务的icon
                    if (!TextUtils.isEmpty(item.getLogo())) {
                        // Glide loads the logo as a bitmap into the icon; with no logo the view is
                        // cleared, so a recycled row drops its previous image.
                        Glide.with(context).asBitmap().load(item.getLogo()).into(viewHolder.iconView);
                    } else {
                        Glide.with(context).clear(viewHolder.iconView);
                    }
                    //设置金币数
                    String price="+" + item.getPrice() + item.getExtra();
                    // The badge text is "+", then price, then extra; for example price 10 and
                    // extra "coins" give "+10coins".
                    viewHolder.rewardView.setText(price);
                    //设置积分按钮背景颜色
                    viewHolder.rewardView.setBackgroundColor(Color.parseColor(accentColor));
                    // Type "1" is labelled as a WeChat mini program and any other type as an
                    // official account, matching the branch in TaskItemClickListener.
                    if ("1".equals(item.getType())) {
                        viewHolder.sourceView.setText("微信小程序");
                    } else {
                        viewHolder.sourceView.setText("微信公众号");
                    }
                    viewHolder.sourceView.setVisibility(View.VISIBLE);
                    //设置任务日期
                    if (!TextUtils.isEmpty(item.getDate())) {
                        // An empty date hides the view with GONE, so it takes no space rather than
                        // leaving a blank line.
                        viewHolder.dateView.setText(item.getDate());
                        viewHolder.dateView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.dateView.setVisibility(View.GONE);

                    }
                    //为任务item设置点击事件
                    viewHolder.itemView.setOnClickListener(new TaskItemClickListener(this, item));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        //根据当前列表的position来决定显示isLoading还是任务item
        if (position + 1 == getItemCount()) {
            // Only the last position is the footer; with 3 items the count is 4, and position 3
            // gets type 1.
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // With no items the count is 1, so only the footer row shows.
        if (items == null) {
            return 1;
        }
        return items.size() + 1;
    }


}
