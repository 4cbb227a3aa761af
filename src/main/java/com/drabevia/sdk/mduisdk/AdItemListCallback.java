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
    public void onSuccess() {
        this.listener.onComplete();
    }

    @Override
    public void onResult2(AdResult adResult) {
        String json = adResult.getBody();
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                JSONArray array = object.optJSONArray("data");
                if (array != null) {
                    List list = new ArrayList();
                    OfferData offerData;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = (JSONObject) array.get(i);
                        if (object1 != null) {
                            offerData = new OfferData();
                            offerData.setName(object1.optString("name"));
                            offerData.setDescription(object1.optString("description"));
                            String guide = object1.optString("guide");
                            offerData.setLogo(object1.optString("logo"));
                            offerData.setExtra(object1.optString("exdw"));
                            offerData.setType(object1.optString("type"));
                            offerData.setDailyLimit(object1.optInt("jumptype", 0));
                            offerData.setPrice(object1.optString("price"));
                            String adCode = object1.optString("appId");
                            String packageName = object1.optString("mycode");
                            String targetId = object1.optString("targetid");
                            offerData.setExtraPrice(packageName);
                            offerData.setHelpUrl(targetId);
                            offerData.setNotice(adCode);

                            String miniProgramId = object1.optString("miniProgramId");
                            offerData.setSignNotice(miniProgramId);
                            String jumpUrl = object1.optString("jumpurl");
                            offerData.setRemark(jumpUrl);
                            String key = object1.optInt("id") + "";
                            offerData.setId(key);
                            double extra = object1.optDouble("uprice");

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
