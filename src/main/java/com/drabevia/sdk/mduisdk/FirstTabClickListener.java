/*
 * Switches the TaskActivity ViewPager to page 0 when its tab is clicked.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

final class FirstTabClickListener	implements View.OnClickListener
{
	private TaskActivity activity;
	FirstTabClickListener(TaskActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.viewPager.setCurrentItem(0);
	}
}
