package com.drabevia.sdk.mduisdk;

final class DialogResultCallback implements PriceListener {
    final boolean signIn;
    final DownloadDialog dialog;

    DialogResultCallback(DownloadDialog dialog, boolean paramBoolean) {
        this.dialog = dialog;
        this.signIn = paramBoolean;
    }

    @Override
    public final void onSuccess(String paramString) {
        if (paramString.equals("1"))
            dialog.activity.runOnUiThread(new DownloadButtonEnabler(this));
            else
                dialog.activity.runOnUiThread(new TaskTakenUpdater(this));
    }

    @Override
    public final void onFailure(String paramString) {
        dialog.activity.runOnUiThread(new ButtonTextSetter(this, paramString));
    }

    @Override
    public final void onComplete() {
        dialog.activity.runOnUiThread(new TaskTakenUpdaterAlt(this));
    }
}
