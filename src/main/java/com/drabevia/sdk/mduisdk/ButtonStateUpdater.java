/*
 * Runs after an install click to set the dialog's views from the download id recorded for the
 * offer's package. With a positive id it shows the progress bar and text, hides the install button
 * and posts ProgressPollerFromUpdate one second later on the dialog's handler; otherwise it brings
 * the button back.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

import java.util.Map;

final class ButtonStateUpdater implements Runnable {
    final InstallClickListener clickListener;


    ButtonStateUpdater(InstallClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void run() {
        Map<String, Long> pkgDownloadIdMap = AdManager.getInstance(clickListener.dialog.activity).getPkgDownloadIdMap();
        Long downloadId = pkgDownloadIdMap.get(clickListener.adInfo.getPackageName());

        // A missing id and an id of 0 or less both count as no download.
        if ((null != downloadId) && (downloadId > 0)) {
            clickListener.dialog.progressBar.setVisibility(View.VISIBLE);
            clickListener.dialog.progressText.setVisibility(View.VISIBLE);
            clickListener.dialog. button.setVisibility(View.GONE);
            if (clickListener.dialog.handler != null) {
                clickListener.dialog.handler.postDelayed(new ProgressPollerFromUpdate(this, downloadId), 1000);
            }
        } else {
            clickListener.dialog. button.setVisibility(View.VISIBLE);
            clickListener.dialog.progressBar.setVisibility(View.GONE);
            clickListener.dialog.progressText.setVisibility(View.GONE);
        }
    }
}
