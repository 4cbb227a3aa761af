/*
 * Reacts to taps on the progress bar. Once the progress text shows the finished label, it launches
 * the offer's task through AdManager and closes the dialog; taps during a download do nothing.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

final class OpenClickListener implements View.OnClickListener {
    private boolean signIn;
    private OfferData adInfo;
    private DownloadDialog dialog;

    OpenClickListener(DownloadDialog downloadDialog, boolean signIn, OfferData adInfo)
    {
      this.dialog = downloadDialog;
      this.signIn = signIn;
      this.adInfo = adInfo;
    }

    public final void onClick(View view) {
       
        if ((dialog.progressText != null)
                && ("打开".equals(dialog.progressText
                .getText()))) {

            // Same rule as InstallClickListener: 1 for sign-in, 0 otherwise.
            int launchType = 0;
            if (signIn) {
                launchType = 1;
            }
            DeviceUtils.isAppInstalled(dialog.activity, this.adInfo.getPackageName());
            
            AdManager.getInstance(dialog.activity).launchDownloadTask(dialog.activity, adInfo, launchType);      
            // Closing the dialog after launch keeps a second tap from launching again.
            this.dialog.dialog.cancel();
        }
    }

}
