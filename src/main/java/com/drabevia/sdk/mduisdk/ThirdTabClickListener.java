/*
 * Moves the TaskActivity ViewPager to page 2, which exists only when the pager has three pages.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

final class ThirdTabClickListener implements View.OnClickListener {
    private TaskActivity activity;

    ThirdTabClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.viewPager.setCurrentItem(2);
    }
}
