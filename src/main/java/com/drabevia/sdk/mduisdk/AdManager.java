/*
 * A single process-wide manager keeps SDK settings in private SharedPreferences, opens the SDK's
 * list screens and runs offer tasks. init saves the ids, requests remote config and asks for
 * runtime permissions one at a time, and list loads are forwarded to an AdLoader. Launching a
 * download task checks usage access, storage permissions and the network before joinAd records the
 * task in AppState and passes the stored offer to the AdListener. Maps keyed by download id are
 * exposed through getters so CompleteReceiver can read them. The package-change receiver
 * registered at construction stays until onAppExit unregisters it and removes the tracked
 * downloads.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.AesUtil;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.SignUtils;
import com.drabevia.sdk.mduisdk.util.ToastUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance, so
	 * no thread sees a partly constructed manager.
	 */
	private static volatile AdManager instance = null;
	/**
	 * Holds the application context rather than the caller's activity, so the long-lived singleton
	 * keeps no activity alive.
	 */
	protected Context appContext;
	AdListener adDataSource;
	private AppInstallReceiver packageReceiver;
	private AdLoader taskLauncher;
	boolean initialized = false;
	TipDialog permissionDialog;
	/**
	 * Offers keyed by id. joinAd looks up the stored offer by the id of the one passed in, so an
	 * offer must be put here before a launch. A missing entry makes joinAd throw, and the launch
	 * methods' catch turns that into the unsupported-device toast.
	 */
	final Map<String, OfferData> adDataMap;
	public static boolean debugEnabled = false;
	public static boolean notifyEnabled = false;
	/**
	 * The from and package of the most recently joined offer, reset to empty in the constructor.
	 * CompleteReceiver falls back to them when a download's extras lack these values.
	 */
	static String lastFrom;
	static String lastPackage;
	static String sdkVersion = "2.2.4.4";
	/**
	 * This class only creates these raw-typed maps and returns them through getters, so their
	 * contents are written by callers.
	 */
	private final Map pendingTasks;
	private final Map completedTasks;
	/**
	 * Download id (Long) to task id (Integer), read by CompleteReceiver to report and update the
	 * task.
	 */
	private final Map taskIdMap;
	/**
	 * Download id (Long) to file name. CompleteReceiver uses it to recognise its own downloads and
	 * build the APK path, and onAppExit removes every key from DownloadManager.
	 */
	private final Map downloadIds;
	/**
	 * Download id to a map with "from" and "packageName" entries, read by CompleteReceiver when a
	 * download succeeds.
	 */
	private final Map downloadExtras;
	private final Map pkgDownloadIdMap;

	/**
	 * Runs once, from getInstance. The context passed to the first call is the only one ever used.
	 */
	private AdManager(Context context) {
		appContext = context.getApplicationContext();
		adDataSource = new AdDownloadManager(appContext);
		taskLauncher = new AdDataFetcher();
		completedTasks = new HashMap();
		pkgDownloadIdMap = new HashMap();
		taskIdMap = new HashMap();
		downloadIds = new HashMap();
		downloadExtras = new HashMap();
		pendingTasks = new HashMap();
		adDataMap = new HashMap();
		ToastUtils.ensureStore(appContext);
		lastFrom = "";
		lastPackage = "";
		// Registered here, so package add, replace and remove events arrive for as long as the
		// singleton lives, until onAppExit.
		addPackageReceiver();
	}

	private void addPackageReceiver() {
		// The null check stops a second registration of the same receiver; onAppExit nulls the
		// field after unregistering.
		if (packageReceiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addAction("android.intent.action.PACKAGE_REPLACED");
			filter.addAction("android.intent.action.PACKAGE_REMOVED");
			// Package broadcasts carry a package: data URI, so without this scheme the filter
			// would match none of them.
			filter.addDataScheme("package");
			packageReceiver = new AppInstallReceiver();
			appContext.registerReceiver(packageReceiver, filter);
		}
	}

	/**
	 * Double-checked locking: the lock is taken only while the instance is still null, and later
	 * calls ignore their context argument.
	 */
	public static AdManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AdManager.class) {
				if (instance == null) {
					instance = new AdManager(context);
				}
			}
		}
		return instance;
	}

	public void openWeChatTaskList(Activity activity) {
		Intent intent = new Intent(activity, WeChatTaskActivity.class);
		activity.startActivity(intent);
	}

	public void openWeChatTaskSetList(Activity activity) {
		Intent intent = new Intent(activity, WechatTaskSetActivity.class);
		activity.startActivity(intent);
	}

	public void openCommonTaskList(Activity activity) {
		Intent intent = createTaskIntent(activity);
		activity.startActivity(intent);
	}

	/**
	 * Same intent as the one-argument overload, plus the flag as the "showWechatTask" extra.
	 */
	public void openCommonTaskList(Activity activity, boolean showWechatTask) {
		Intent intent = createTaskIntent(activity);
		intent.putExtra("showWechatTask", showWechatTask);
		activity.startActivity(intent);
	}

	/**
	 * Stops with a toast if the checked package is not installed, logs and returns on a null
	 * offer, and forwards the offer to onAdData only when its id is non-null.
	 */
	public void openMiniProgram(Activity activity, OfferData adData) {
		boolean wechatInstalled = DeviceUtils.isAppInstalled(activity, "com.tencent.mm");
		if (!wechatInstalled) {
			ToastUtils.show(activity, "微信没有安装");
		} else {
			if (adData == null) {
				Log.e("mdsdk", "adData is null");
				return;
			}
			String adId = adData.getId();
			Log.e("mdsdk", "openMiniProgram");
			if (adId != null) {
				adDataSource.onAdData(adData);
			}
		}
	}

	//打开积分墙
	public void openWallList(Activity activity) {
		Intent intent = new Intent(activity, WallListActivity.class);
		activity.startActivity(intent);
	}

	//打开签到墙
	public void openSignList(Activity activity) {
		Intent intent = new Intent(activity, DailySignActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Shared by both openCommonTaskList overloads so they open the same activity.
	 */
	private static Intent createTaskIntent(Activity activity) {
		return new Intent(activity, TaskActivity.class);
	}

	/**
	 * Passes -1 as the mode to loadAds; startTaskWithMode passes the caller's mode instead.
	 */
	final void startTask(Activity activity, AdListener2 listener) {
		android.util.Log.v("mdsdk", "isInitialized = " + initialized);
		taskLauncher.loadAds(activity, listener, -1);
	}


	final void startTaskWithMode(Activity activity, AdListener2 listener, int mode) {
		android.util.Log.v("mdsdk", "isInitialized = " + initialized);
		taskLauncher.loadAds(activity, listener, mode);
	}

	final Map getPendingTasks() {
		return pendingTasks;
	}

	/**
	 * Forwards category, page and page size to loadPagedAds. DailySignActivity calls it with 2, 1
	 * and 30.
	 */
	final void startTaskWithTiming(Activity activity, AdListener2 listener, int category, int page, int pageSize) {
		taskLauncher.loadPagedAds(activity, listener, category, page, pageSize);
	}

	/**
	 * Collects screen, network, carrier and build details into JSON, then joins them with the
	 * offer id, current time, from, package and cid into one query string. That string is
	 * AES-encrypted and URL-encoded into the sign value. The request URL is the activation prefix
	 * plus the stored token, and the POST result goes to the listener through
	 * JsonResponseCallback.
	 */
	final void reportDeviceInfo(Activity activity, final PriceListener listener, OfferData adData) {
		JSONObject deviceInfo = new JSONObject();

		try {
			deviceInfo.put("bright", "" + DeviceUtils.getScreenBrightness(activity));
			deviceInfo.put("connectionType", DeviceUtils.getNetworkType(activity));
			deviceInfo.put("operatorType", DeviceUtils.getCarrierType(activity));
			deviceInfo.put("screenWidth", DeviceUtils.getScreenWidth(activity));
			deviceInfo.put("screenHeight", DeviceUtils.getScreenHeight(activity));
			deviceInfo.put("density", DeviceUtils.getScreenDensity(activity));
			deviceInfo.put("userAgent", DeviceUtils.getUserAgent(activity));
			deviceInfo.put("vendor", android.os.Build.BRAND);
			deviceInfo.put("model", android.os.Build.MODEL);
			deviceInfo.put("osVersion", android.os.Build.VERSION.RELEASE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Defaults to an empty token when none has been stored.
		String token = DeviceUtils.getSharedPreference(appContext, AppConstants.configName, "token", "");
		StringBuilder builder = new StringBuilder();
		builder.append("applinkid=");
		builder.append(adData.getId());
		builder.append("&time=");
		builder.append(System.currentTimeMillis());
		builder.append("&extra=");
		builder.append(deviceInfo.toString());
		builder.append("&from=");
		builder.append(adData.getFrom());
		builder.append("&package=");
		builder.append(adData.getPackageName());
		builder.append("&cid=");
		builder.append(this.getSetting(AppConstants.appIdKey));
		String params = builder.toString();
		// The whole parameter string travels only as this encrypted value; the URL itself carries
		// just the token and sign.
		String encrypted = AesUtil.encrypt(params);
		// URL-encoded because the ciphertext is placed inside a query string.
		String sign = URLEncoder.encode(encrypted);
		builder = new StringBuilder();
		builder.append(AppConstants.activateTypeText());
		builder.append(token);
		builder.append("&sign=");
		builder.append(sign);
		String url = builder.toString();
		DeviceUtils.postTask(url, new JsonResponseCallback(this, listener));
	}

	public void init(Activity activity, String cid) {
		// Passes an empty userId, which the three-argument overload skips saving because
		// TextUtils.isEmpty is true.
		init(activity, cid, "");
	}

	/**
	 * Unregisters the package receiver and nulls the field so a second call does not unregister
	 * again. It then asks DownloadManager to remove each tracked download id greater than zero.
	 */
	public void onAppExit() {
		if (this.packageReceiver != null) {
			this.appContext.unregisterReceiver(this.packageReceiver);
			this.packageReceiver = null;
		}
		Map downloadIdMap = this.getDownloadIds();
		DownloadManager downloadManager = (DownloadManager) this.appContext.getSystemService("download");
		if ((downloadIdMap != null) && (downloadIdMap.size() > 0)) {
			Iterator iterator = downloadIdMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				// Keys are expected to be Long; another key type would throw ClassCastException
				// here.
				Long downloadId = (Long) entry.getKey();
				if ((downloadManager != null) && (downloadId > 0)) {
					downloadManager.remove(new long[]{downloadId});
				}
			}
		}
	}

	public void setAppName(String name) {
		if (name != null) {
			saveSetting("app_name", name);
		}
	}

	public void setProviderName(String name) {
		if (name != null) {
			saveSetting("mdtec_provider_name", name);
		}
	}

	/**
	 * Saves only the non-empty arguments, then requests config with ConfigFlagCallback before any
	 * permission check, so the config request goes out even when init returns early. On API 23+ it
	 * requests the first missing permission (codes 1, 2, 3) and returns, so a later permission is
	 * asked only on a later init call once the earlier ones are granted.
	 */
	public void init(Activity activity, String cid, String userId, String appKey) {
		if (!TextUtils.isEmpty(cid)) {
			this.saveSetting(AppConstants.appIdKey, cid);
		}

		if (!TextUtils.isEmpty(userId)) {
			this.saveSetting(AppConstants.userIdKey, userId);
		}

		if (!TextUtils.isEmpty(appKey)) {
			this.saveSetting(AppConstants.appKeyName, appKey);
		}

		this.taskLauncher.requestConfig(activity, new ConfigFlagCallback(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
				return;
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_WIFI_STATE"}, 2);
				return;
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(appContext, "android.permission.CHANGE_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CHANGE_WIFI_STATE"}, 3);
				return;
			}
		}
	}

	/**
	 * Same flow as the four-argument init without the app key, and it uses ConfigFlagCallbackTwo
	 * for the config result.
	 */
	public void init(Activity activity, String cid, String userId) {
		if (!TextUtils.isEmpty(cid)) {
			this.saveSetting(AppConstants.appIdKey, cid);
		}

		if (!TextUtils.isEmpty(userId)) {
			this.saveSetting(AppConstants.userIdKey, userId);
		}

		this.taskLauncher.requestConfig(activity, new ConfigFlagCallbackTwo(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
				return;
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_WIFI_STATE"}, 2);
				return;
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(appContext, "android.permission.CHANGE_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CHANGE_WIFI_STATE"}, 3);
				return;
			}
		}
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	final void launchDownloadTask(Activity activity, final OfferData adData, int taskType) {
		try {
			// getApplicationEnabledSetting throws for a package that does not exist, so a device
			// without the downloads provider ends in the catch and gets the unsupported-device
			// toast.
			this.appContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
			String appName = getSetting("app_name");
			String iconUrl = getSetting("iconUrl");
			// The dialog is built on every call but shown only when usage access is supported and
			// not yet granted. UsageAccessCheckTask holds the arguments for continuing later.
			permissionDialog = new TipDialog(activity, null, new StringBuilder().append("请开启").append(appName).append("有权查看使用情况权限").toString(),
					new UsageAccessCheckTask(this, activity, appName, adData, taskType));
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && DeviceUtils.isUsageAccessSupported(activity) && !DeviceUtils.hasUsageStatsPermission(activity)) {
				permissionDialog.show(appName, iconUrl);
			}
			// Same test as the one above: after showing the dialog the launch stops and waits for
			// the user.
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && DeviceUtils.isUsageAccessSupported(activity) && !DeviceUtils.hasUsageStatsPermission(activity)) {
				return;
			}
			// Storage permissions are requested one at a time, both with request code 1, and each
			// request ends this call, so the user must start the task again afterwards.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(this.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
					return;
				}
				if (ContextCompat.checkSelfPermission(this.appContext, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
					return;
				}
			}
			// Without a network connection it shows a network-error toast and stops before any
			// task state is written.
			if (!DeviceUtils.isNetworkConnected(activity)) {
				ToastUtils.show(activity, "网络异常");
				return;
			}
			joinAd(activity, adData, taskType);
		} catch (Exception e) {
			activity.runOnUiThread(new UnsupportedDeviceToast(this));
		}
	}

	/**
	 * Builds the current task state from the offer stored in adDataMap and sets it as AppState,
	 * then hands the stored offer to onAdOpened. Duration is the sign duration when taskType is 1,
	 * otherwise the normal duration, raised to at least 1: for example, a stored duration of 0
	 * becomes 1. The tip text uses the description, or the sign description when that is empty.
	 */
	private void joinAd(Activity activity, OfferData adData, int taskType) {
		DeviceUtils taskInfo = new DeviceUtils();
		String adId = adData.getId();
		// Saved before the lookup so CompleteReceiver has fallback values for this offer.
		lastFrom = adData.getFrom();
		lastPackage = adData.getPackageName();
		OfferData storedAd = this.adDataMap.get(adId);
		taskInfo.setPackageName(storedAd.getPackageName());
		taskInfo.setTaskId(storedAd.getId());
		int duration;
		if (taskType == 1) {
			duration = storedAd.getSignDuration();
		} else {
			duration = storedAd.getDuration();
		}
		if (duration <= 0) {
			duration = 1;
		}
		taskInfo.setReady(true);
		taskInfo.setDuration(duration);
		taskInfo.setTaskType(taskType);
		taskInfo.setFrom(adData.getFrom());
		String description = adData.getDescription();
		if (TextUtils.isEmpty(description)) {
			description = adData.getSignDescription();
		}
		taskInfo.setTipText("当前体验的任务为：[" + adData.getName() + "]\n" + description);
		taskInfo.setPrice(storedAd.getPrice());
		DeviceUtils current = AppState.getState();
		// When the previous state belongs to the same package, its elapsed time carries over, so
		// re-entering a task resumes rather than restarts.
		if (current != null && current.getPackageName().equals(adData.getPackageName())) {
			taskInfo.setElapsed(current.getElapsed());
		}
		AppState.setState(taskInfo);
		adDataSource.onAdOpened(activity, storedAd);
	}

	private void saveSetting(String key, String value) {
		SharedPreferences sp = this.appContext.getApplicationContext().getSharedPreferences(AppConstants.configName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		// commit writes synchronously, so a following getSetting sees the new value.
		editor.commit();
	}

	public void setBackGroundColor(String colorStr) {
		saveSetting(ThemeConstants.bgColorKey, colorStr);
	}

	/**
	 * Returns "" for a missing key, so an unset cid or app key appears as an empty value in
	 * request URLs.
	 */
	final String getSetting(String key) {
		SharedPreferences sp = this.appContext.getApplicationContext().getSharedPreferences(AppConstants.configName, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	/**
	 * Builds host + /api/mp/mpstatus?cid=..&code=..&time=.. and appends &sign= with the MD5 of
	 * "code=<code>&time=<time>" followed directly by the app key. For example, code 7, time 1000
	 * and key K sign the string "code=7&time=1000K". The same time value must appear in both the
	 * URL and the signed string, which is why it is captured once. The POST result goes to the
	 * listener through PriceResponseHandler.
	 */
	public void getRewardState(OfferData adData, final PriceListener listener) {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(AppConstants.host + "/api/mp/mpstatus");
		urlBuilder.append("?cid=");
		urlBuilder.append(this.getSetting(AppConstants.appIdKey));
		urlBuilder.append("&code=");
		urlBuilder.append(adData.getExtraPrice());
		long time = System.currentTimeMillis();
		urlBuilder.append("&time=");
		urlBuilder.append(time);
		String url = urlBuilder.toString();
		StringBuilder signBuilder = new StringBuilder();
		signBuilder.append("code=");
		signBuilder.append(adData.getExtraPrice());
		signBuilder.append("&time=");
		signBuilder.append(time);
		signBuilder.append(this.getSetting(AppConstants.appKeyName));
		String signPart = signBuilder.toString();
		String sign = SignUtils.md5(signPart);
		StringBuilder signParamBuilder = new StringBuilder();
		signParamBuilder.append("&sign=");
		signParamBuilder.append(sign);
		signPart = signParamBuilder.toString();
		StringBuilder fullBuilder = new StringBuilder();
		fullBuilder.append(url);
		fullBuilder.append(signPart);
		url = fullBuilder.toString();
		DeviceUtils.postTask(url, new PriceResponseHandler(this, listener));

	}

	/**
	 * Same checks as launchDownloadTask, but the callback reaches only the dialog's
	 * InstallTaskStarter, and failures post UnsupportedDeviceToastTask.
	 */
	final void launchDownloadTaskWithCallback(Activity activity, OfferData adData, int taskType, TipDialogCallback callback) {
		try {
			this.appContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
			String appName = getSetting("app_name");
			String iconUrl = getSetting("iconUrl");
			permissionDialog = new TipDialog(activity, null, new StringBuilder().append("请开启").append(appName).append("有权查看使用情况权限").toString(),
					new InstallTaskStarter(this, activity, appName, adData, taskType, callback));
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && DeviceUtils.isUsageAccessSupported(activity) && !DeviceUtils.hasUsageStatsPermission(activity)) {
				permissionDialog.show(appName, iconUrl);
			}
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && DeviceUtils.isUsageAccessSupported(activity) && !DeviceUtils.hasUsageStatsPermission(activity)) {
				return;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(this.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
					return;
				}
				if (ContextCompat.checkSelfPermission(this.appContext, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
					return;
				}
			}
			if (!DeviceUtils.isNetworkConnected(activity)) {
				ToastUtils.show(activity, "网络异常");
				return;
			}
			joinAd(activity, adData, taskType);
		} catch (Exception e) {
			activity.runOnUiThread(new UnsupportedDeviceToastTask(this));
		}
	}

	final Map getCompletedTasks() {
		return this.completedTasks;
	}

	final Map getTaskIdMap() {
		return this.taskIdMap;
	}

	public Map getPkgDownloadIdMap() {
		return this.pkgDownloadIdMap;
	}

	final Map getDownloadIds() {
		return this.downloadIds;
	}

	final Map getDownloadExtras() {
		return this.downloadExtras;
	}

	final Map getAdDataMap() {
		return this.adDataMap;
	}

	/**
	 * Forwards the task id to onAdCode. CompleteReceiver calls this for positive task ids whether
	 * or not the download succeeded.
	 */
	final void updateTaskState(final int taskId) {
		adDataSource.onAdCode(taskId);
	}
}
