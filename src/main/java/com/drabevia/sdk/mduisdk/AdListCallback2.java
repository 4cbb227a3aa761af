package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.model.OfferData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdListCallback2 extends AdCallbackHandler {
    final AdDataFetcher requester;
    final AdListener2 listener;
    final Activity activity;
    final int listType;
    final int minCount;
    final int maxCount;

    AdListCallback2(AdDataFetcher requester, AdListener2 listener, Activity activity, int listType, int minCount, int maxCount) {
        this.requester = requester;
        this.listener = listener;
        this.activity = activity;
        this.listType = listType;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public void onSuccess() {
        listener.onComplete();
    }

    @Override
    public void onResult2(AdResult adResult) {
        String json = adResult.getBody();
        if (!TextUtils.isEmpty(json)) {
            OfferData offerData;
            JSONObject object, dataObj;
            List list = new ArrayList();
            Map adDataMap = AdManager.getInstance(activity).getAdDataMap();
            Map taskMap = AdManager.getInstance(activity).getCompletedTasks();
            if (listType == 1) {
                try {
                    JSONObject object1 = new JSONObject(json);

                    int code = object1.optInt("code");
                    if (code == 1) {
                        JSONArray result = object1.getJSONArray("data");

                        if (result != null && result.length() > 0) {
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject object2 = (JSONObject) result.get(i);
                                if (object2 != null) {
                                    offerData = new OfferData();
                                    offerData.setActivities(object2.optString("activities"));
                                    offerData.setName(object2.optString("name"));
                                    offerData.setDuration(object2.optInt("duration"));
                                    offerData.setSignDuration(object2.optInt("sign_duration"));
                                    offerData.setPrice(object2.optString("price"));
                                    double extra = object2.optDouble("uprice");
                                    offerData.setExtra(object2.optString("exdw"));
                                    extra = object2.optDouble("usign_price_total");
                                    offerData.setTag(object2.optString("sign_price_total_exdw"));
                                    offerData.setRate(object2.optDouble("uprice_all"));
                                    offerData.setMaxDuration(object2.optInt("downloaded"));
                                    offerData.setSignRate(object2.optDouble("exchange"));
                                    offerData.setContact(object2.optString("price_all_exdw"));
                                    offerData.setFrom(object2.optString("from"));

                                    String key = object2.optString("id");
                                    offerData.setId(key);
                                    offerData.setDescription(object2.optString("description"));
                                    offerData.setLogo(object2.optString("logo"));
                                    offerData.setDownloadLink(object2.optString("download_link"));
                                    offerData.setSize(object2.optString("size"));
                                    String packageName = object2.optString("package_name");
                                    offerData.setPackageName(packageName);

                                    list.add(offerData);
                                    if (key != null && !key.equals("")) { //缓存数据以供二次读取
                                        if (!adDataMap.containsKey(key)) {
                                            adDataMap.put(key, offerData);
                                            if (packageName != null && !packageName.equals("") && !taskMap.containsKey(packageName)) {
                                                Map taskInfo = new HashMap();
                                                taskInfo.put("id", key);
                                                taskInfo.put("from", offerData.getFrom());
                                                taskMap.put(packageName, taskInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (list.size() > 0) {
                        listener.onSuccess(list);
                    } else {
                        listener.onEmpty();
                    }
                } catch (JSONException e) {
                    listener.onComplete();
                    e.printStackTrace();
                }
            } else {
                try {
                    object = new JSONObject(json);
                    int code = object.optInt("code");
                    if (code == 401) {
                        this.requester.requestConfig(activity, new RetryCallback(this));
                    } else {
                        JSONArray result = object.optJSONArray("data");
                        if (result != null && result.length() > 0) {
                            for (int i = 0; i < result.length(); i++) {
                                dataObj = (JSONObject) result.get(i);
                                String obtainDate = dataObj.optString("time");
                                JSONArray array = dataObj.optJSONArray("data");
                                for (int k = 0; k < array.length(); k++) {
                                    JSONObject data = array.optJSONObject(k);
                                    if (data != null) {
                                        OfferData offerData1 = new OfferData();
                                        offerData1.setActivities(data.optString("activities"));
                                        offerData1.setName(data.optString("name"));
                                        String id = data.optString("id");
                                        if (k == 0) {
                                            offerData1.setDate(obtainDate);
                                        }
                                        offerData1.setAppVersion(obtainDate);
                                        offerData1.setId(id);
                                        offerData1.setSize(data.optString("size"));
                                        offerData1.setDescription(data.optString("description"));
                                        offerData1.setLogo(data.optString("logo"));
                                        offerData1.setPrice(data.optString("price"));
                                        offerData1.setDuration(data.optInt("duration"));
                                        offerData1.setSignDuration(data.optInt("sign_duration"));
                                        offerData1.setMaxDuration(data.optInt("downloaded"));
                                        offerData1.setFrom(data.optString("from"));
                                        offerData1.setSignDescription(data.optString("sign_description"));
                                        offerData1.setSignActivities(data.optString("sign_activities"));
                                        offerData1.setDownloadLink(data.optString("download_link"));
                                        String packageName = data.optString("package_name");
                                        offerData1.setPackageName(packageName);
                                        list.add(offerData1);
                                        if (id != null && !id.equals("")) {
                                            if (!adDataMap.containsKey(id)) {
                                                adDataMap.put(id, offerData1);
                                                if (packageName != null && !packageName.equals("") && !taskMap.containsKey(packageName)) {
                                                    Map taskInfo = new HashMap();
                                                    taskInfo.put("id", id);
                                                    taskInfo.put("from", offerData1.getFrom());
                                                    taskMap.put(packageName, taskInfo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    if (list.size() < 0) {
                        listener.onComplete();
                    } else {
                        listener.onSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            listener.onComplete();
        }

    }
}
