/*
 * Click listener that starts the download task for one offer shown in the detail activity, through
 * AdManager.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

import com.drabevia.sdk.mduisdk.model.OfferData;

final class DetailClickListener implements View.OnClickListener {
    private WallListDetailActivity activity;
    private OfferData ad;

    DetailClickListener(WallListDetailActivity activity, OfferData ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public final void onClick(View v) {
        // Task type is 1 while the activity's isSign flag is set and 0 otherwise, and is passed
        // unchanged to launchDownloadTask.
        int taskType = this.activity.isSign ? 1 : 0;
        AdManager.getInstance(this.activity).launchDownloadTask(this.activity, this.ad, taskType);
    }
}
