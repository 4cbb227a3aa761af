/*
 * Wraps another PriceListener and turns a raw JSON reply into its outcome: code 1 becomes
 * onSuccess("1"), any other code becomes onFailure with the msg text, and bad JSON, a transport
 * failure or completion all become onComplete. A null result produces no callback.
 */
package com.drabevia.sdk.mduisdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: JsonResponseCallback
 * @Package com.drabevia.sdk.mduisdk
 */

final class JsonResponseCallback implements PriceListener {

    private PriceListener callback;

    JsonResponseCallback(AdManager dataManager, PriceListener callback) {
        this.callback =  callback;
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                // A missing or non-numeric code reads as -1 and so takes the failure branch; for
                // example {"msg":"x"} yields onFailure("x").
                int code = json.optInt("code", -1);

                String msg = json.optString("msg");
                if (code == 1) {
                    if (callback != null) {
                        callback.onSuccess(code + "");
                    }
                } else if (callback != null) {
                    callback.onFailure(msg + "");
                }
            } catch (JSONException e) {
                // Malformed JSON is reported as completion rather than failure, so the wrapped
                // listener gets the same signal as a network failure.
                e.printStackTrace();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }
    }

    @Override
    public void onFailure(String reason) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
