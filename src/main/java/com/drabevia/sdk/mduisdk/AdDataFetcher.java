package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import org.json.JSONObject;

/**
 * 请求任务列表和配置
 */
final class AdDataFetcher implements AdLoader {

    @Override
    public void loadAds(Activity activity, AdListener2 listener, int status) {
        String url = buildUrl(activity, "/api/wechat/list") + "&status=" + status;
        DeviceUtils.postTask(url, new ResponseForwarder(this, new AdItemListCallback(this, listener, activity)));
    }

    @Override
    public void loadPagedAds(Activity activity, AdListener2 listener, int category, int page, int pageSize) {
        String url = buildUrl(activity, "/api/task/list") + "&type=" + category + "&page=" + page + "&size=" + pageSize;
        DeviceUtils.postTask(url, new ResponseForwarder(this, new AdListCallback2(this, listener, activity, category, page, pageSize)));
    }

    @Override
    public void requestConfig(final Activity activity, final PriceListener callback) {
        String url = buildUrl(activity, "/api/config");
        DeviceUtils.postTask(url, new ErrorForwarder(this, new ResultListener() {
            @Override
            public void onResult(AdResult adResult) {
                String token = "";
                try {
                    JSONObject data = new JSONObject(adResult.getBody()).optJSONObject("data");
                    token = data == null ? "" : data.optString("token");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(token)) {
                    callback.onComplete();
                    return;
                }
                activity.getApplicationContext().getSharedPreferences(AppConstants.configName, Context.MODE_PRIVATE)
                        .edit().putString("token", token).commit();
                callback.onSuccess(token);
            }

            @Override
            public void onError(Exception e) {
                callback.onComplete();
            }
        }));
    }

    private static String buildUrl(Activity activity, String path) {
        AdManager manager = AdManager.getInstance(activity);
        String token = DeviceUtils.getSharedPreference(activity, AppConstants.configName, "token", "");
        return AppConstants.host + path + "?cid=" + manager.getSetting(AppConstants.appIdKey)
                + "&uid=" + manager.getSetting(AppConstants.userIdKey) + "&token=" + token
                + "&sdk=" + AdManager.sdkVersion;
    }
}
