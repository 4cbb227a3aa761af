/*
 * Runs 800 ms after an install confirmation and looks up the download id recorded for the offer's
 * package. With a positive id it switches the dialog to its progress views and posts
 * ProgressPollerFromCheck one second later. Without one it does nothing, so the progress views
 * shown by InstallCompleteListener stay visible.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

import java.util.Map;

final class StatusChecker implements Runnable {
    final InstallCompleteListener outer;


    StatusChecker(InstallCompleteListener listener) {
        this.outer = listener;
    }

    @Override
    public final void run() {
        Map<String, Long> pkgDownloadIdMap = AdManager.getInstance(this.outer.clickListener.dialog.activity).getPkgDownloadIdMap();
        Long downloadId = pkgDownloadIdMap.get(this.outer.clickListener.adInfo.getPackageName());
        if ((downloadId != null) && (downloadId > 0)) {
            this.outer.clickListener.dialog.progressBar.setVisibility(View.VISIBLE);
            this.outer.clickListener.dialog.progressText.setVisibility(View.VISIBLE);
            this.outer.clickListener.dialog. button.setVisibility(View.GONE);
            if (this.outer.clickListener.dialog.handler != null) {
                this.outer.clickListener.dialog.handler.postDelayed(new ProgressPollerFromCheck(this, downloadId), 1000);
            }
        }
    }
}
