package com.drabevia.sdk.mduisdk;

import android.os.Handler;
import android.os.Message;

final class CallbackMessageHandler extends Handler {
    private AdCallbackHandler owner;

    CallbackMessageHandler(AdCallbackHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        owner.dispatchMessage(message);
    }
}
