package com.drabevia.sdk.mduisdk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseForwarder implements PriceListener {
    private ResultListener listener;

    ResponseForwarder(AdDataFetcher requester, ResultListener listener) {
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
    public void onFailure(String code) {
        AdResult result;
        if(code != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("code",code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = new AdResult(json.toString(), new HashMap(), 200);
            if (this.listener != null) {
                this.listener.onResult(result);
            }
        }
    }

    @Override
    public void onComplete() {
        if (this.listener != null) {
            this.listener.onError(new Exception());
        }
    }
}
