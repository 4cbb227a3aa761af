package com.drabevia.sdk.mduisdk;

import android.app.Activity;

public interface AdLoader {
    void loadAds(Activity activity, AdListener2 listener, int status);

    void loadPagedAds(Activity activity, AdListener2 listener, int category, int page, int pageSize);

    void requestConfig(Activity activity, PriceListener callback);
}
