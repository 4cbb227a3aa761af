package com.drabevia.sdk.mduisdk;

import java.util.HashMap;

final class ErrorForwarder implements PriceListener {
    private ResultListener listener;

    ErrorForwarder(AdDataFetcher requester, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        AdResult result;
        if(response != null){
            result = new AdResult(response, new HashMap(), 200);
            if (this.listener != null) {
                this.listener.onResult(result);
            }
        } else {
            if (this.listener != null) {
                this.listener.onError(new Exception());
            }
        }
    }

    @Override
    public void onFailure(String response) {

    }

    @Override
    public void onComplete() {
        if (this.listener != null) {
            this.listener.onError(new Exception());
        }
    }
}
