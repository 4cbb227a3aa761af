/*
 * Opens a fresh DownloadDialog for one offer when a wall item is clicked and keeps it on the
 * WallAdapter as the current dialog.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.view.View;

import com.drabevia.sdk.mduisdk.model.OfferData;

final class DialogOpenClickListener implements View.OnClickListener {
	private WallAdapter owner;
	private OfferData adInfo;

	DialogOpenClickListener(WallAdapter owner, OfferData adInfo) {
		this.owner = owner;
		this.adInfo = adInfo;
	}

	public final void onClick(View v) {
		// owner.context must be an Activity, or the cast throws ClassCastException.
		owner.downloadDialog = new DownloadDialog((Activity) owner.context);
		// The handler is set before show so that show can post the progress poller.
		owner.downloadDialog.setHandler(owner.handler);
		owner.downloadDialog.show(adInfo, owner.signMode);
	}
}
