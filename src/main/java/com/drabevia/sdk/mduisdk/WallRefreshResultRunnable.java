/*
 * Applies a refresh result to WallListActivity on the UI thread. It clears loading, hides the
 * status view and spinner, filters the list and replaces the adapter's items with it.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.util.Iterator;
import java.util.List;

final class WallRefreshResultRunnable implements Runnable {
    private WallRefreshCallback owner;
    private List list;

    WallRefreshResultRunnable(WallRefreshCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.loading = false;
        this.owner.owner.activity.loadingView.hide();
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
        Iterator iterator = this.list.iterator();

        while(iterator.hasNext()) {
            OfferData ad = (OfferData)iterator.next();
            String packageName = ad.getPackageName();
            if (packageName == null) {
                packageName = "";
            }

            // Drops offers with maxDuration 0 whose package is installed, checking a missing
            // package name as empty.
            if (ad.getMaxDuration() == 0 && DeviceUtils.isAppInstalled(this.owner.owner.activity, packageName)) {
                iterator.remove();
            }
        }

        if (this.list != null) {
            // Replaces instead of appending, since a refresh always requests page 1.
            this.owner.owner.activity.adapter.setItems(this.list);
            this.owner.owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
