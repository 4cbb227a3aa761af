/*
 * Callback for the tip dialog's single button, called by TipDialogClickListener on each click.
 */
package com.drabevia.sdk.mduisdk;

/**
 * 对话框按钮点击回调
 */
public interface TipDialogCallback {
    void onConfirm();
}
