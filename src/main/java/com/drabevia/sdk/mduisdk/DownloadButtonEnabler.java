package com.drabevia.sdk.mduisdk;

final class DownloadButtonEnabler implements Runnable {
    private DialogResultCallback owner;

    DownloadButtonEnabler(DialogResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dialog.downloadButton.setEnabled(true);
        if (this.owner.signIn) {
            this.owner.dialog.downloadButton.setText("继续体验");
        } else {
            this.owner.dialog.downloadButton.setText("立即下载");
        }
    }
}
