/*
 * Generic holder for a row whose whole item view is a single TextView, cast directly in the
 * constructor, so any other view type fails here.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * @Title: TextViewHolder
 * @Package com.drabevia.sdk.mduisdk
 */

public final class TextViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }
}
