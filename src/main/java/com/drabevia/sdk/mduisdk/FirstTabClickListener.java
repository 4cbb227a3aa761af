package com.drabevia.sdk.mduisdk;

import android.view.View;

final class FirstTabClickListener	implements View.OnClickListener
{
	private TaskActivity activity;
	FirstTabClickListener(TaskActivity paramActivity)
	{
		this.activity = paramActivity;
	}

	public final void onClick(View paramView)
	{
		this.activity.viewPager.setCurrentItem(0);
	}
}
