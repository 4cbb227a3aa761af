/*
 * Progress loop started by StatusChecker after an install confirmation. It reads bytes downloaded
 * and total size for one id from DownloadManager and writes the percentage or the finished label
 * to the dialog. It reposts itself every 800 ms until the download finishes, fails or disappears,
 * or the dialog closes. The dialog is reached through StatusChecker, InstallCompleteListener and
 * InstallClickListener.
 */
package com.drabevia.sdk.mduisdk;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

final class ProgressPollerFromCheck implements Runnable {
    private Long downloadId;
    private StatusChecker checker;


    ProgressPollerFromCheck(StatusChecker caller, Long downloadId) {
        this.checker = caller;
        this.downloadId = downloadId;
    }

    @Override
    public final void run() {
        // Resolved through the listener chain on each run, so the updated dialog is the one the
        // install click came from.
        DownloadDialog dialog = checker.outer.clickListener.dialog;
        long id = downloadId;
        if (dialog.downloadManager == null) {
            dialog.downloadManager = (DownloadManager) dialog.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        DownloadManager.Query query = new DownloadManager.Query();
        boolean downloading = false;
        if (id != 0) {
            query.setFilterById(id);
            Cursor cur = dialog.downloadManager.query(query);
            if (null != cur && cur.moveToFirst()) {
                // Only STATUS_FAILED ends polling here; a missing row leaves downloading false,
                // which also ends it.
                downloading = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED;
                int totalColumn = cur.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int soFarColumn = cur.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cur.getInt(totalColumn);
                int soFarSize = cur.getInt(soFarColumn);
                // For example, 300 of 1200 bytes gives 25, and truncation makes 1199 of 1200 show
                // 99.
                int progress = (int) ((float) soFarSize / totalSize * 100F);
                if (soFarSize < totalSize) {
                    dialog.progressBar.setProgress(progress);
                    dialog.progressText.setText("下载应用中，进度 " + progress + " %");
                } else if (totalSize > 100) {
                    dialog.progressBar.setProgress(100);
                    // removeCallbacksAndMessages(null) drops every pending runnable on the
                    // handler, including other pollers for the same dialog.
                    dialog.progressText.setText("打开");
                    if (dialog.handler != null) {
                        dialog.handler.removeCallbacksAndMessages(null);
                    }
                }
            }
            if (null != cur) {
                cur.close();
            }
        }
        // This text comparison is the stop signal shared with OpenClickListener.
        boolean isOpen = "打开".equals(dialog.progressText.getText());
        if (!isOpen && downloading && dialog.dialog.isShowing()) {
            dialog.handler.postDelayed(this, 800);
        }
    }
}
