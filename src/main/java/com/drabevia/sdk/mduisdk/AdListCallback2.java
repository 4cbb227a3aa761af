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
    final int page;
    final int pageSize;

    AdListCallback2(AdDataFetcher requester, AdListener2 listener, Activity activity, int listType, int page, int pageSize) {
        this.requester = requester;
        this.listener = listener;
        this.activity = activity;
        this.listType = listType;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void handleError() {
        listener.onComplete();
    }

    @Override
    public void handleResult(AdResult adResult) {
        String json = adResult.getBody();
        if (!TextUtils.isEmpty(json)) {
            OfferData offerData;
            JSONObject object, dataObj;
            List list = new ArrayList();
            Map adDataMap = AdManager.getInstance(activity).getAdDataMap();
            Map taskMap = AdManager.getInstance(activity).getCompletedTasks();
            if (listType == 1) {
                try {
                    JSONObject response = new JSONObject(json);

                    int code = response.optInt("code");
                    if (code == 1) {
                        JSONArray result = response.getJSONArray("data");

                        if (result != null && result.length() > 0) {
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject item = (JSONObject) result.get(i);
                                if (item != null) {
                                    offerData = new OfferData();
                                    offerData.setActivities(item.optString("activities"));
                                    offerData.setName(item.optString("name"));
                                    offerData.setDuration(item.optInt("duration"));
                                    offerData.setSignDuration(item.optInt("sign_duration"));
                                    offerData.setPrice(item.optString("price"));
                                    offerData.setExtra(item.optString("exdw"));
                                    offerData.setTag(item.optString("sign_price_total_exdw"));
                                    offerData.setRate(item.optDouble("uprice_all"));
                                    offerData.setMaxDuration(item.optInt("downloaded"));
                                    offerData.setSignRate(item.optDouble("exchange"));
                                    offerData.setContact(item.optString("price_all_exdw"));
                                    offerData.setFrom(item.optString("from"));

                                    String key = item.optString("id");
                                    offerData.setId(key);
                                    offerData.setDescription(item.optString("description"));
                                    offerData.setLogo(item.optString("logo"));
                                    offerData.setDownloadLink(item.optString("download_link"));
                                    offerData.setSize(item.optString("size"));
                                    String packageName = item.optString("package_name");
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
