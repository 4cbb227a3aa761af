package com.drabevia.sdk.mduisdk;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskFlowTest extends StandInTestBase {

    private int reports(String path) {
        int count = 0;
        synchronized (server.reports) {
            for (String report : server.reports) {
                count += report.startsWith(path) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void missingUsageAccessShowsDialogThenSettingsAndTip() throws Exception {
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(settings, filter);
        AppOpsManager appOps = (AppOpsManager) host.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), host.getPackageName(), AppOpsManager.MODE_IGNORED);
        AdManager manager = initialized();
        manager.setAppName("Demo Host");
        manager.launchDownloadTask(host, offer(manager, "101"), 0);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(DeviceUtils.getResourceId(host, "id", "tv_download")).performClick();
        Intent tip = shadowOf(host).getNextStartedActivity();
        assertEquals("Demo Host", tip.getStringExtra("name"));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        TipActivity activity = Robolectric.buildActivity(TipActivity.class, tip).setup().get();
        android.widget.TextView text = activity.findViewById(DeviceUtils.getResourceId(activity, "id", "mdtec_tv_app_name"));
        assertEquals("请找到 [Demo Host] 应用，并开启权限", text.getText().toString());
    }

    @Test
    public void downloadCompletesIntoInstallAndReports() throws Exception {
        Application app = host.getApplication();
        grantStorage();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/"))); // a device numbers downloads from 1
        final AdManager manager = initialized();
        manager.launchDownloadTask(host, offer(manager, "101"), 0);
        waitFor(() -> manager.getPkgDownloadIdMap().containsKey("org.example.notes") && reports("/api/report/open") == 1);

        long id = (Long) manager.getPkgDownloadIdMap().get("org.example.notes");
        assertEquals(server.baseUrl() + "/files/notes.apk", shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // one storage root, as on a device
        ShadowEnvironment.setExternalStorageDirectory(downloadDir.getParentFile().toPath());
        File apk = new File(downloadDir, "external_files/Notes.apk");
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> reports("/api/report/open") == 2);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.drabevia.sdk.mduisdk.mdfileprovider", install.getData().getAuthority());

        // a host app that registers MdFileProvider under its own authority names it through setProviderName
        ProviderInfo provider = new ProviderInfo();
        provider.name = MdFileProvider.class.getName();
        provider.packageName = app.getPackageName();
        provider.authority = "org.example.host.files";
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", DeviceUtils.getResourceId(app, "xml", "mdtec_file_paths"));
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        manager.setProviderName("org.example.host.files");
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> reports("/api/report/open") == 3);
        assertEquals("org.example.host.files", shadowOf(app).getNextStartedActivity().getData().getAuthority());

        manager.onAppExit();
        assertNull(shadowOf(downloads).getRequest(id));
    }

    @Test
    public void failedDownloadIsNeitherReportedNorInstalled() throws Exception {
        Application app = host.getApplication();
        grantStorage();
        final AdManager manager = initialized();
        manager.launchDownloadTask(host, offer(manager, "102"), 0);
        waitFor(() -> manager.getPkgDownloadIdMap().containsKey("org.example.weather") && reports("/api/report/open") == 1);
        long id = (Long) manager.getPkgDownloadIdMap().get("org.example.weather");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
        assertEquals(1, reports("/api/report/open"));
    }

    @Test
    public void installedPackageIsReportedAndLaunched() throws Exception {
        final AdManager manager = initialized();
        offer(manager, "102");
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.weather";
        shadowOf(host.getPackageManager()).installPackage(info);
        host.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.weather")));
        waitFor(() -> reports("/api/report/open") == 1);
    }

    @Test
    public void foregroundTimeEarnsRewardThenSubmits() throws Exception {
        Application app = host.getApplication();
        grantStorage();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.reader";
        shadowOf(host.getPackageManager()).installPackage(info);
        AdManager manager = initialized();
        manager.launchDownloadTask(host, offer(manager, "103"), 0);
        assertEquals("org.example.reader", AppState.getState().getPackageName());

        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        ForegroundAppTask watcher = new ForegroundAppTask(app);
        shadowOf(usage).addEvent("org.example.reader", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        watcher.run();
        waitFor(() -> reports("/api/report/open") == 1);
        for (int i = 0; i < 7 && !AppState.getState().getPackageName().isEmpty(); i++) {
            watcher.run();
        }
        final DeviceUtils submitted = AppState.getState();
        assertEquals("", submitted.getPackageName());
        waitFor(() -> reports("/api/report/install") == 1 && reports("/api/report/open") == 2 && submitted.getSubmitted());
    }

    @Test
    public void deviceInfoActivationNeedsTheIssuedToken() throws Exception {
        AdManager manager = initialized();
        OfferData offer = offer(manager, "101");
        final String[] answer = new String[1];
        PriceListener listener = new PriceListener() {
            public void onSuccess(String result) { answer[0] = "ok " + result; }
            public void onFailure(String reason) { answer[0] = "failed " + reason; }
            public void onComplete() { answer[0] = "complete"; }
        };
        manager.reportDeviceInfo(host, listener, offer);
        waitFor(() -> "ok 1".equals(answer[0]));

        host.getSharedPreferences(AppConstants.configName, 0).edit().putString("token", "stale").commit();
        manager.reportDeviceInfo(host, listener, offer);
        waitFor(() -> "failed invalid token".equals(answer[0]));
    }
}
