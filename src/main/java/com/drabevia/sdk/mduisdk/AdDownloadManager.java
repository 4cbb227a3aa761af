package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.Logger;
import com.drabevia.sdk.mduisdk.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public final class AdDownloadManager implements AdListener {
    private Context context;
    //查询运行中服务的最大数量
    private static int MAX_RUNNING_SERVICES = 30;
    private SparseArray downloadPaths;
    private DownloadManager downloadManager;
    //前台应用检测定时器，每3秒执行一次 ForegroundAppTask
    private static Timer foregroundTimer;

    public AdDownloadManager(Context context) {
        this.context = context;
        downloadPaths = new SparseArray();
        this.downloadManager = (DownloadManager) context.getSystemService(Context
                .DOWNLOAD_SERVICE);
    }

    @Override
    public final void onAdOpened(Activity activity, OfferData adData) {
        boolean isRunning = false;
        //判断服务是否已在运行
        String serviceName = AppConstants.serviceClassName();
        if (!isRunning) {
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context
                    .ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> info = manager.getRunningServices
                    (MAX_RUNNING_SERVICES);
            if (info.size() > 0) {
                for (int i = 0; i < info.size(); i++) {
                    if (info.get(i).service.getClassName().equals(serviceName)) {
                        isRunning = true;
                        break;
                    }
                }
            }
        }
        if (!isRunning) {
            try {
                Class<?> clazz = getClass().getClassLoader().loadClass(AppConstants
                        .serviceClassName());
                activity.startService(new Intent(activity, clazz));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (foregroundTimer == null) {
            foregroundTimer = new Timer(true);
            foregroundTimer.schedule(new ForegroundAppTask(context), 3000, 3000);
        }
        if (DeviceUtils.isAppInstalled(activity, adData.getPackageName())) {
            String packageName = adData.getPackageName();
            DeviceUtils.launchApp(activity, packageName);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment
                    .DIRECTORY_DOWNLOADS);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            String filePath = dir.getAbsolutePath() + File
                    .separator + "external_files" + File.separator + adData.getName() + ".apk";
            File file = new File(filePath);
            if (!isInsideFolder(new File(dir, "external_files"), file)) {
                return;
            }
            if (file.exists()) {
                if (downloadPaths.get(Integer.parseInt(adData.getId())) == null) {
                    ToastUtils.show(activity, "正在跳转安装" + adData.getName());
                    DeviceUtils.installApk(activity, filePath);
                } else {
                    ToastUtils.show(activity, "正在下载，请稍后");
                }
            } else {
                if (downloadPaths.get(Integer.parseInt(adData.getId())) == null) {
                    Logger.log("submit code 开始下载" + AppConstants.taskTypeDownload);
                    downloadPaths.put(Integer.parseInt(adData.getId()), filePath);
                    ToastUtils.show(activity, "开始下载" + adData.getName() + "，请稍候");
                    BackgroundRunner.execute(new ReportTask(context, adData.getId(),
                            AppConstants.taskTypeDownload, adData.getFrom(), adData
                            .getPackageName(), TextUtils.isEmpty(adData.getAppVersion()) ? 0
                            : 1));
                    BackgroundRunner.execute(new
                            DownloadTask(activity,
                            adData.getDownloadLink(), adData.getName(),
                            downloadManager, Integer.parseInt(adData.getId()), adData.getFrom(),
                            adData.getPackageName()));
                } else {
                    ToastUtils.show(activity, "正在下载，请稍后");
                }
            }
        }
    }

    @Override
    public final void onAdData(OfferData adData) {
        Map<String, OfferData> pendingTasks = AdManager.getInstance
                (context).getPendingTasks();
        OfferData currentTaskData = null;
        if (adData != null && adData.getId() != null) {
            currentTaskData = pendingTasks.get(adData.getId());
        } else {
            Log.e("mdsdk", "openMiniProgram adData is null");
            return;
        }
        if (currentTaskData == null) {
            return;
        }
        String appId = currentTaskData.getNotice();
        String miniProgramId = currentTaskData.getSignNotice();
        String url = currentTaskData.getRemark();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = url;
        req.miniprogramType = currentTaskData.getDailyLimit();
        api.sendReq(req);
    }

    @Override
    public final void onAdCode(int code) {
        if (downloadPaths != null) {
            downloadPaths.put(code, null);
        }
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
