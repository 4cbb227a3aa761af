package com.drabevia.sdk.mduisdk;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
    private TaskActivity activity;

    SecondTabClickListener(TaskActivity paramActivity) {
        this.activity = paramActivity;
    }

    public final void onClick(View paramView) {
        this.activity.viewPager.setCurrentItem(1);
    }
}
