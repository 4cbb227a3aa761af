package com.drabevia.sdk.mduisdk;

import android.app.Activity;

public interface AdLoader {
    void loadAds(Activity activity, AdListener2 listener, int counts);

    void loadPagedAds(Activity activity, AdListener2 listener, int category, int page, int minCount);

    void requestConfig(Activity activity, PriceListener callback);
}
