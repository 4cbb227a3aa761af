/*
 * Sets the manager's initialized flag from a request outcome: a non-empty success result makes it
 * true, onComplete always resets it to false, and failures leave it untouched.
 */
package com.drabevia.sdk.mduisdk;

import android.text.TextUtils;

/**
 * @Title: ConfigFlagCallback
 * @Package com.drabevia.sdk.mduisdk
 * @Description: 根据请求结果设置初始化标志
 */

final class ConfigFlagCallback implements PriceListener {
    private AdManager manager;

    ConfigFlagCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String result) {
        manager.initialized = !TextUtils.isEmpty(result);
    }

    @Override
    public void onFailure(String reason) {

    }

    @Override
    public void onComplete() {
        manager.initialized = false;
    }
}
