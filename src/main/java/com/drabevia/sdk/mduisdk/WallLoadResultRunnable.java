/*
 * Applies a loaded page to WallListActivity on the UI thread. It hides the loading view, drops
 * offers with maxDuration 0 whose app is installed, then either shows the empty state or passes
 * the remaining offers to the adapter.
 */
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.util.Iterator;
import java.util.List;

final class WallLoadResultRunnable implements Runnable {
    private WallLoadCallback owner;
    private List list;

    WallLoadResultRunnable(WallLoadCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        this.owner.activity.loadingView.hide();
        // A null list only hides the loading view.
        if (this.list != null) {
            Iterator iterator = this.list.iterator();

            while(iterator.hasNext()) {
                OfferData ad = (OfferData)iterator.next();
                String packageName = ad.getPackageName();
                if (packageName == null) {
                    packageName = "";
                }

                if (ad.getMaxDuration() == 0 && DeviceUtils.isAppInstalled(this.owner.activity, packageName)) {
                    iterator.remove();
                }
            }

            // Emptiness is judged after filtering. A page whose offers were all removed shows the
            // empty state and leaves the adapter unchanged, even for a later page.
            if (this.list != null && this.list.isEmpty()) {
                this.owner.activity.loadingView.showEmpty();
            } else {
                if (!this.owner.loadMore) {
                    this.owner.activity.adapter.setItems(this.list);
                } else {
                    this.owner.activity.adapter.appendItems(this.list);
                }

                this.owner.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
