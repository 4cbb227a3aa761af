/*
 * Runnable that disables the dialog button and shows the task-taken text on it.
 */
package com.drabevia.sdk.mduisdk;

final class TaskTakenUpdater implements Runnable {
    private DialogResultCallback owner;

    TaskTakenUpdater(DialogResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dialog.button.setEnabled(false);
        this.owner.dialog.button.setText("任务被抢完了");
    }
}
