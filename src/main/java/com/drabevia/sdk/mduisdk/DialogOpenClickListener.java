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
		owner.loadMoreListener = new DownloadDialog((Activity) owner.context);
		owner.loadMoreListener.setHandler(owner.handler);
		owner.loadMoreListener.show(adInfo, owner.signMode);
	}
}
