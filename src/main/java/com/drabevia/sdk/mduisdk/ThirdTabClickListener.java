package com.drabevia.sdk.mduisdk;

import android.view.View;

final class ThirdTabClickListener implements View.OnClickListener {
    private TaskActivity activity;

    ThirdTabClickListener(TaskActivity paramActivity) {
        this.activity = paramActivity;
    }

    public final void onClick(View paramView) {
        this.activity.viewPager.setCurrentItem(2);
    }
}
