package com.drabevia.sdk.mduisdk;

public interface ResultListener {
    void onResult(AdResult adResult);
    void onError(Exception e);
}
