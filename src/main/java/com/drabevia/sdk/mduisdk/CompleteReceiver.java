/*
 * Handles download-completion broadcasts for downloads recorded in AdManager's downloadIds map and
 * ignores all others. For a tracked id it reads the task id and queries DownloadManager for the
 * final status. On success it reports an open event in the background, updates the task state and
 * starts installing the APK from the public Downloads folder; on any other status it only updates
 * the task state.
 */
package com.drabevia.sdk.mduisdk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.Logger;

import java.io.File;
import java.util.Map;

public class CompleteReceiver extends BroadcastReceiver
	{
	    /**
	     * Fetched on the first tracked download and reused; getDownloadStatus depends on it being
	     * set first.
	     */
	    private DownloadManager downloadManager;

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        Map fileNameMap;
	        // The "extra_download_id" key is DownloadManager.EXTRA_DOWNLOAD_ID; -1 is used when
	        // the extra is absent.
	        long completeDownloadId = intent.getLongExtra("extra_download_id", -1L);

	        fileNameMap = AdManager.getInstance(context).getDownloadIds();

	        // The long is boxed to a Long for the lookup, so it matches only keys stored as Long.
	        if (fileNameMap.get(completeDownloadId) != null) {
	            if (downloadManager == null) {
	                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	            }
	            int taskId = (Integer) AdManager.getInstance(context).getTaskIdMap().get(completeDownloadId);
	            int downloadStatus = getDownloadStatus(completeDownloadId);
	            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
	                String from = "";
	                String packageName = "";
	                Map extrasMap;
	                // With no extras entry, from and packageName stay "" and are sent as is. With
	                // extras whose keys are missing, get returns null and the report falls back to
	                // AdManager.lastFrom and lastPackage.
	                if ((extrasMap = AdManager.getInstance(context).getDownloadExtras()).get(completeDownloadId) != null) {
	                    Map extras;
	                    from = (String) (extras = (Map) extrasMap.get(completeDownloadId)).get("from");
	                    packageName = (String) extras.get("packageName");
	                }
	                BackgroundRunner.execute(new ReportTask(context, taskId + "", AppConstants.taskTypeOpen, from != null ? from : AdManager.lastFrom, packageName != null ? packageName : AdManager.lastPackage));
	                Logger.log(new StringBuilder().append("submit code ").append("下载成功").append(AppConstants.taskTypeOpen).toString());

	                // Only positive task ids are forwarded for a state update.
	                if (taskId > 0) {
	                    AdManager.getInstance(context).updateTaskState(taskId);
	                }

	                String fileName;
	                String localFile;
	                if ((fileName = (String) fileNameMap.get(completeDownloadId)) != null) {
	                    // The path is the public Downloads directory + "/external_files/" + the
	                    // file name, which must match where the download was saved.
	                    localFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "external_files" + File.separator + fileName;
	                    Toast.makeText(context, "下载成功，开始安装", Toast.LENGTH_SHORT).show();
	                    DeviceUtils.installApk(context, localFile);
	                }
	            } else {
	                //根据taskId 更改状态
	                if (taskId > 0) {
	                    AdManager.getInstance(context).updateTaskState(taskId);
	                }
	            }
	        }
	    }

	    /**
	     * Returns the COLUMN_STATUS of the download's row, or -1 when no row exists, which the
	     * caller treats as not successful.
	     */
	    private int getDownloadStatus(long completeDownloadId) {
	        Cursor c = null;
	        int status = -1; // 默认为负数
	        try {
	            DownloadManager.Query query = new DownloadManager.Query().setFilterById(new long[]{completeDownloadId});
	            c = downloadManager.query(query);
	            if (c != null && c.moveToFirst()) {
	                status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
	            }
	        }
	        finally {
	            // Closed in finally so the cursor is released even if reading the column throws.
	            if (c != null) {
	                c.close();
	            }
	        }
	        return status;
	    }

	}
