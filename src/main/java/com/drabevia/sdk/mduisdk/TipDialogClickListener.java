/*
 * Passes a click on the dialog button to the dialog's current listener, if one is set; the dialog
 * is not closed here.
 */
package com.drabevia.sdk.mduisdk;

import android.view.View;

final class TipDialogClickListener implements View.OnClickListener {
    private TipDialog dialog;

    TipDialogClickListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }

    }
}
