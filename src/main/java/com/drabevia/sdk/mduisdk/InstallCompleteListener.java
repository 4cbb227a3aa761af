/*
 * Callback given to launchDownloadTaskWithCallback. On confirmation it shows the progress views
 * and posts StatusChecker after 800 ms, but only when usage-stats access is granted and the
 * offer's package is not installed yet.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

final class InstallCompleteListener implements TipDialogCallback {
    final InstallClickListener clickListener;


    InstallCompleteListener(InstallClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onConfirm() {

        if (DeviceUtils.hasUsageStatsPermission(clickListener.dialog.activity)) {
            if (!DeviceUtils.isAppInstalled(clickListener.dialog.activity, clickListener.adInfo.getPackageName())) {

                clickListener.dialog.button.setVisibility(View.GONE);
                clickListener.dialog.progressBar.setVisibility(View.VISIBLE);
                clickListener.dialog.progressText.setVisibility(View.VISIBLE);
                // StatusChecker leaves these views as they are when no download id is recorded.
                clickListener.dialog.handler.postDelayed(new StatusChecker(this), 800);
            }
        }
    }
}
