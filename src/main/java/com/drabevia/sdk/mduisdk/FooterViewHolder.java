/*
 * Holder for the list's trailing footer row; the item view must itself be a TextView, because the
 * constructor casts it directly.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * @Title: FooterViewHolder
 * @Package com.drabevia.sdk.mduisdk
 */

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public FooterViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }
}
