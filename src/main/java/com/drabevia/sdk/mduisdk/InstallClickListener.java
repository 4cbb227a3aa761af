/*
 * Handles the install button. It asks AdManager to start the offer's download task with
 * InstallCompleteListener as callback. When usage-stats access is granted and the app is not
 * installed, it switches to the progress views. Then, 800 ms later, it posts ButtonStateUpdater to
 * match the views to the recorded download id.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

final class InstallClickListener implements View.OnClickListener {
	final DownloadDialog dialog;
    private boolean signIn;
    final OfferData adInfo;


    InstallClickListener(DownloadDialog dialog, boolean signIn, OfferData adInfo)
    {
      this.dialog = dialog;
      this.signIn = signIn;
      this.adInfo = adInfo;
    }

    public final void onClick(View view)
    {
        // launchType 1 marks a sign-in task and 0 a normal one.
        int launchType =  0;
        if (signIn) {
            launchType = 1;
        }

        AdManager.getInstance(dialog.activity).launchDownloadTaskWithCallback(dialog.activity, this.adInfo, launchType, new InstallCompleteListener(this));

        if (DeviceUtils.hasUsageStatsPermission(dialog.activity)) {
            if (!DeviceUtils.isAppInstalled(dialog.activity, this.adInfo.getPackageName())) {
                dialog.button.setVisibility(View.GONE);
                dialog.progressBar.setVisibility(View.VISIBLE);
                dialog.progressText.setVisibility(View.VISIBLE);
            }
        }

        // dialog.handler is used without a null check, so setHandler must have run before the
        // button is clicked.
        dialog.handler.postDelayed(new ButtonStateUpdater(this), 800);
    }
}
