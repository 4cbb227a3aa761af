/*
 * Drives AdManager.initialized from a request: onSuccess sets it true only for a non-empty result,
 * onComplete clears it back to false, and onFailure changes nothing at all.
 */
package com.drabevia.sdk.mduisdk;

import android.text.TextUtils;

/**
 * @Title: ConfigFlagCallbackTwo
 * @Package com.drabevia.sdk.mduisdk
 * @Description:根据请求结果设置初始化标志
 */

final class ConfigFlagCallbackTwo implements PriceListener {
    private AdManager manager;

    ConfigFlagCallbackTwo(AdManager manager) {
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
