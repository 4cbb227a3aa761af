/*
 * Runnable that re-enables the dialog button and labels it from the owner's installed flag:
 * continue the task if installed, download now otherwise.
 */
package com.drabevia.sdk.mduisdk;

final class DownloadButtonEnabler implements Runnable {
    private DialogResultCallback owner;

    DownloadButtonEnabler(DialogResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dialog.button.setEnabled(true);
        if (this.owner.installed) {
            this.owner.dialog.button.setText("继续体验");
        } else {
            this.owner.dialog.button.setText("立即下载");
        }
    }
}
