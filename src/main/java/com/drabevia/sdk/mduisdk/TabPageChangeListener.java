package com.drabevia.sdk.mduisdk;

import android.graphics.Color;

final class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	private TaskActivity activity;

	TabPageChangeListener(TaskActivity paramActivity)
	{
		this.activity = paramActivity;
	}

	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}

	public final void onPageScrollStateChanged(int paramInt)
	{
	}

	public final void onPageSelected(int paramInt)
	{
		if (paramInt == 0)
		{
			this.activity.commonTab.setTextColor(Color.parseColor(this.activity.color));
			this.activity.signTab.setTextColor(Color.parseColor("#333333"));
			if (this.activity.showWechatTask) {
				this.activity.wechatTab.setTextColor(Color.parseColor("#333333"));
			}
		}
		else if (paramInt == 1)
		{
			this.activity.commonTab.setTextColor(Color.parseColor("#333333"));
			this.activity.signTab.setTextColor(Color.parseColor(this.activity.color));
			if (this.activity.showWechatTask) {
				this.activity.wechatTab.setTextColor(Color.parseColor("#333333"));
			}
		}
		else if (paramInt == 2)
		{
			this.activity.commonTab.setTextColor(Color.parseColor("#333333"));
			this.activity.signTab.setTextColor(Color.parseColor("#333333"));
			if (this.activity.showWechatTask) {
				this.activity.wechatTab.setTextColor(Color.parseColor(this.activity.color));
			}
		}
	}
}
