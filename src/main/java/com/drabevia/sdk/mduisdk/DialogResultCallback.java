/*
 * Receives the server's reply to the device report started by DownloadDialog.show and posts each
 * outcome to the UI thread with runOnUiThread. A body of exactly "1" enables the download button,
 * any other body goes to TaskTakenUpdater, a failure message goes to ButtonTextSetter, and
 * completion without a body goes to TaskTakenUpdaterAlt.
 */
package com.drabevia.sdk.mduisdk;

final class DialogResultCallback implements PriceListener {
    final boolean installed;
    final DownloadDialog dialog;

    DialogResultCallback(DownloadDialog dialog, boolean installed) {
        this.dialog = dialog;
        this.installed = installed;
    }

    @Override
    public final void onSuccess(String result) {
        if (result.equals("1"))
            dialog.activity.runOnUiThread(new DownloadButtonEnabler(this));
            else
                dialog.activity.runOnUiThread(new TaskTakenUpdater(this));
    }

    @Override
    public final void onFailure(String message) {
        dialog.activity.runOnUiThread(new ButtonTextSetter(this, message));
    }

    @Override
    public final void onComplete() {
        dialog.activity.runOnUiThread(new TaskTakenUpdaterAlt(this));
    }
}
