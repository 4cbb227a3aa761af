package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过 DownloadManager 下载应用，下载结束由 CompleteReceiver 处理
 */
final class DownloadTask implements Runnable {
    private final Activity activity;
    private final String downloadLink;
    private final String name;
    private final DownloadManager downloadManager;
    private final int taskId;
    private final String from;
    private final String packageName;

    DownloadTask(Activity activity, String downloadLink, String name, DownloadManager downloadManager, int taskId, String from, String packageName) {
        this.activity = activity;
        this.downloadLink = downloadLink;
        this.name = name;
        this.downloadManager = downloadManager;
        this.taskId = taskId;
        this.from = from;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        String fileName = name + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadLink));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "external_files" + File.separator + fileName);
        long downloadId = downloadManager.enqueue(request);
        AdManager manager = AdManager.getInstance(activity);
        Map<String, String> extras = new HashMap<>();
        extras.put("from", from);
        extras.put("packageName", packageName);
        manager.getDownloadIds().put(downloadId, fileName);
        manager.getTaskIdMap().put(downloadId, taskId);
        manager.getDownloadExtras().put(downloadId, extras);
        manager.getPkgDownloadIdMap().put(packageName, downloadId);
    }
}
