/*
 * Supplies the task activity's pages: TaskWallFragment, then SignFragment, then WeChatTaskFragment
 * only when showWechatTask is set.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

final class TaskPagerAdapter extends FragmentStatePagerAdapter
{
	private TaskActivity activity;

	public TaskPagerAdapter(TaskActivity activity, FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.activity = activity;
	}

	public final Fragment getItem(int position)
	{
		// Each call builds a new fragment, which FragmentStatePagerAdapter requests whenever a
		// page must be recreated.
		if (activity.showWechatTask) {
			if (position == 0)
				return new TaskWallFragment();
			if (position == 1)
				return new SignFragment();
			return new WeChatTaskFragment();
		}
		// With two pages, every position other than 0 gets SignFragment.
		if (position == 0)
			return new TaskWallFragment();
		return new SignFragment();
	}

	public final int getCount()
	{
		// Must agree with getItem; the flag is read on each call.
		if (activity.showWechatTask) {
			return 3;
		}
		return 2;
	}
}
