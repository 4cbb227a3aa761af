/*
 * Applies one loaded page of offers to the fragment's adapter on the UI thread. Before that it
 * removes each offer whose maxDuration is 0 and whose app is already installed.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.util.Iterator;
import java.util.List;

final class TaskLoadResultRunnable implements Runnable {
    private List list;
    private TaskLoadCallback owner;

    TaskLoadResultRunnable(TaskLoadCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        this.owner.fragment.refreshLayout.setRefreshing(false);
        this.owner.fragment.statusView.hide();
        // A first-page load clears the old items first, so a null list still leaves the list
        // empty.
        if (!this.owner.loadMore) {
            this.owner.fragment.adapter.clearItems();
        }
        if (this.list != null) {
            Iterator iterator = this.list.iterator();

            while(iterator.hasNext()) {
                OfferData ad = (OfferData)iterator.next();
                String packageName = ad.getPackageName();
                if (packageName == null) {
                    // A missing package name is checked as an empty one.
                    packageName = "";
                }

                // Removing through the iterator changes the passed list itself. Offers with a
                // nonzero maxDuration stay even when their app is installed.
                if (ad.getMaxDuration() == 0 && DeviceUtils.isAppInstalled(this.owner.fragment.activity, packageName)) {
                    iterator.remove();
                }
            }

            // Example: a page 1 load replaces all items, and a page 3 load appends after the items
            // from pages 1 and 2.
            if (!this.owner.loadMore) {
                this.owner.fragment.adapter.setItems(this.list);
            } else {
                this.owner.fragment.adapter.appendItems(this.list);
            }

            this.owner.fragment.adapter.notifyDataSetChanged();
        }
    }
}
