/*
 * Keeps the tab label colors in step with the ViewPager: the selected page's tab gets the
 * activity's color, the others dark grey. The third tab is touched only when showWechatTask is
 * set.
 */
package com.drabevia.sdk.mduisdk;

import android.graphics.Color;

final class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	private TaskActivity activity;

	TabPageChangeListener(TaskActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Scroll progress and state changes need no handling; only the final selection recolors.
	 */
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public final void onPageScrollStateChanged(int state)
	{
	}

	public final void onPageSelected(int position)
	{
		// Positions outside 0 to 2 leave every color unchanged. activity.color must be a string
		// Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
		if (position == 0)
		{
			this.activity.commonTab.setTextColor(Color.parseColor(this.activity.color));
			this.activity.signTab.setTextColor(Color.parseColor("#333333"));
			if (this.activity.showWechatTask) {
				this.activity.wechatTab.setTextColor(Color.parseColor("#333333"));
			}
		}
		else if (position == 1)
		{
			this.activity.commonTab.setTextColor(Color.parseColor("#333333"));
			this.activity.signTab.setTextColor(Color.parseColor(this.activity.color));
			if (this.activity.showWechatTask) {
				this.activity.wechatTab.setTextColor(Color.parseColor("#333333"));
			}
		}
		else if (position == 2)
		{
			this.activity.commonTab.setTextColor(Color.parseColor("#333333"));
			this.activity.signTab.setTextColor(Color.parseColor("#333333"));
			if (this.activity.showWechatTask) {
				this.activity.wechatTab.setTextColor(Color.parseColor(this.activity.color));
			}
		}
	}
}
