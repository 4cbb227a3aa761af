package com.drabevia.sdk.mduisdk;

import java.util.Map;

/**
 * 网络请求结果
 */
public final class AdResult {
    private final String body;
    private final Map headers;
    private final int code;

    public AdResult(String body, Map headers, int code) {
        this.body = body;
        this.headers = headers;
        this.code = code;
    }

    public String getBody() {
        return body;
    }
}
