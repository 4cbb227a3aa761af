package com.drabevia.sdk.mduisdk;

import java.util.List;

/**
 * 任务列表加载回调
 */
public interface AdListener2 {
    void onSuccess(List list);

    void onEmpty();

    void onComplete();
}
