/*
 * Moves the TaskActivity ViewPager to page 1 when the second tab is clicked.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
    private TaskActivity activity;

    SecondTabClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
    }
}
