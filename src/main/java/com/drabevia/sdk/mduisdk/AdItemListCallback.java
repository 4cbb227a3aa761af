package com.drabevia.sdk.mduisdk;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.model.OfferData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdItemListCallback extends AdCallbackHandler {
    private AdListener2 listener;
    private Activity activity;

    AdItemListCallback(AdDataFetcher fetcher, AdListener2 listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void handleError() {
        this.listener.onComplete();
    }

    @Override
    public void handleResult(AdResult adResult) {
        String json = adResult.getBody();
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                JSONArray array = object.optJSONArray("data");
                if (array != null) {
                    List list = new ArrayList();
                    OfferData offerData;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = (JSONObject) array.get(i);
                        if (item != null) {
                            offerData = new OfferData();
                            offerData.setName(item.optString("name"));
                            offerData.setDescription(item.optString("description"));
                            offerData.setLogo(item.optString("logo"));
                            offerData.setExtra(item.optString("exdw"));
                            offerData.setType(item.optString("type"));
                            offerData.setDailyLimit(item.optInt("jumptype", 0));
                            offerData.setPrice(item.optString("price"));
                            String appId = item.optString("appId");
                            String code = item.optString("mycode");
                            String targetId = item.optString("targetid");
                            offerData.setExtraPrice(code);
                            offerData.setHelpUrl(targetId);
                            offerData.setNotice(appId);

                            String miniProgramId = item.optString("miniProgramId");
                            offerData.setSignNotice(miniProgramId);
                            String jumpUrl = item.optString("jumpurl");
                            offerData.setRemark(jumpUrl);
                            String key = item.optInt("id") + "";
                            offerData.setId(key);

                            Map adDataMap = AdManager.getInstance(activity).getPendingTasks();
                            if(offerData.getType().equals("1")){
                                adDataMap.put(key,offerData);
                                list.add(offerData);
                            }else {
                                list.add(offerData);
                            }

                        }
                    }
                    this.listener.onSuccess(list);
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                this.listener.onComplete();
            }
        }
    }
}
