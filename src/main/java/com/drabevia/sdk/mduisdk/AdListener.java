/*
 * Callback contract for ad results: offer data, a numeric result code, and an opened offer passed
 * with its activity.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.model.OfferData;

public interface AdListener {

    public void onAdData(OfferData data);

    public void onAdCode(int code);

    public void onAdOpened(Activity context, OfferData offerData);

}
