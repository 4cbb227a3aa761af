/*
 * Runnable that disables the owning callback's dialog button and puts the given text on it, meant
 * to run on the UI thread.
 */
package com.drabevia.sdk.mduisdk;

final class ButtonTextSetter implements Runnable {
    private DialogResultCallback owner;
    private String text;

    ButtonTextSetter(DialogResultCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.dialog.button.setEnabled(false);
        this.owner.dialog.button.setText(this.text + "");
    }
}
