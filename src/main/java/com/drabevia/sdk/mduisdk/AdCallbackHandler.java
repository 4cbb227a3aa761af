package com.drabevia.sdk.mduisdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * ad回调处理器
 */
public abstract class AdCallbackHandler implements ResultListener {
    private Handler handler;

    public AdCallbackHandler() {
        this.handler = (Looper.myLooper() != null ? new CallbackMessageHandler(this) : null);
    }

    protected final void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Object[] resultResponse = (Object[]) msg.obj;
                handleResult((AdResult) resultResponse[1]);
                break;
            case 1:
                handleError();
                break;
            default:
                break;
        }
    }

    private Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;
        if (handler != null) {
            msg = handler.obtainMessage(responseMessage, response);
        } else {
            msg = new Message();
            msg.what = responseMessage;
            msg.obj = response;
        }
        return msg;
    }

    private void sendMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            dispatchMessage(msg);
        }
    }

    public abstract void handleError();

    public abstract void handleResult(AdResult adResult);

    @Override
    public final void onError(final Exception error) {
        sendMessage(obtainMessage(1, new Object[]{0, error}));
    }

    @Override
    public final void onResult(AdResult adResult) {
        sendMessage(obtainMessage(0, new Object[]{null, adResult}));
    }
}
