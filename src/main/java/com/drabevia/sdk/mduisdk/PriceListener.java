package com.drabevia.sdk.mduisdk;

public interface PriceListener {
    void onSuccess(String content);

    void onFailure(String msg);

    void onComplete();
}
