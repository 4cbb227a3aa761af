package com.drabevia.sdk.mduisdk;

import org.json.JSONException;
import org.json.JSONObject;

final class PriceResponseHandler implements PriceListener {
    private PriceListener listener;

    PriceResponseHandler(AdManager adManager, PriceListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String response) {
        //process response
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                int status = dataObject.optInt("status", 0);
                if (status == 1) {
                    String price = dataObject.optString("price", "");
                    listener.onSuccess(price);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String error) {
    }

    @Override
    public final void onComplete() {
    }
}
