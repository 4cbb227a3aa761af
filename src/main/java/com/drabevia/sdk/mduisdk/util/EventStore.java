package com.drabevia.sdk.mduisdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示信息展示，在主线程弹出 Toast
 */
final class EventStore {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    EventStore(Context context) {
        this.context = context.getApplicationContext();
    }

    void show(final String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
