/*
 * Handles a pull-to-refresh result for TaskWallFragment. On success it replaces the adapter's
 * items with the list after filtering it. On failure or an empty result it posts a Runnable that
 * updates the status view.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.util.Iterator;
import java.util.List;

final class TaskWallLoadCallback implements AdListener2 {
    final TaskWallRefreshListener owner;

    TaskWallLoadCallback(TaskWallRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(List list) {
        this.owner.fragment.loading = false;
        this.owner.fragment.statusView.hide();
        this.owner.fragment.refreshLayout.setRefreshing(false);
        Iterator iterator = list.iterator();
        // Old items are cleared first, then the filtered list becomes the new item list.
        this.owner.fragment.adapter.clearItems();

        while(iterator.hasNext()) {
            OfferData ad = (OfferData)iterator.next();
            String packageName = ad.getPackageName();
            if (packageName == null) {
                packageName = "";
            }

            // Same rule as page loads: an offer with maxDuration 0 whose package is installed is
            // dropped, and the removal edits the passed list.
            if (ad.getMaxDuration() == 0 && DeviceUtils.isAppInstalled(this.owner.fragment.activity, packageName)) {
                iterator.remove();
            }
        }

        this.owner.fragment.adapter.setItems(list);
        this.owner.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onComplete() {
        // Clearing loading lets the next refresh or loadData call go ahead.
        this.owner.fragment.loading = false;
        this.owner.fragment.activity.runOnUiThread(new TaskWallFailRunnable(this));
    }

    @Override
    public final void onEmpty() {
        this.owner.fragment.loading = false;
        this.owner.fragment.activity.runOnUiThread(new TaskWallEmptyRunnable(this));
    }
}
