/*
 * Builds and fills the bottom dialog for one offer. The layout and views are looked up by resource
 * name, and show() then writes the offer data, a network notice and the install button state. A
 * positive recorded download id for the package switches to the progress views and posts
 * DownloadProgressPoller on the shared handler. Normal tasks ask the server through
 * reportDeviceInfo and DialogResultCallback whether the task may start. Sign-in tasks are enabled
 * only when the offer's app version string equals today's date. Fields are package-private so the
 * listeners and pollers in this package can drive the same views.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.util.Map;

public final class DownloadDialog
{
	/**
	 * Created once in initViews, and stays null if the activity was missing or finishing when that
	 * ran.
	 */
	Dialog dialog;
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * Looked up lazily by the progress pollers on first use and then reused by all of them.
	 */
	DownloadManager downloadManager;
	Activity activity;
	Button button;
	private TextView appNameView;
	private TextView describeView;
	private TextView networkView;
	private TextView contentView;
	private TextView signView;
	private ImageView logoView;
	private View view;
	/**
	 * Set through setHandler before show; when it is null, show skips posting the progress poller.
	 */
	Handler handler;
	/**
	 * Static, so the 800 ms throttle in isClickTooFrequent covers every dialog instance in the
	 * process.
	 */
	private static long lastClickTime;
	
	public final void setHandler(Handler handler)
	{
		this.handler = handler;
	}
	
	public DownloadDialog(Activity activity) {
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		// Nothing is built for a missing or finishing activity, so every view field stays null
		// until a later initViews call succeeds.
		if ((activity != null) && (!activity.isFinishing())) {
			if (dialog == null) {
				// Resources are found by name through DeviceUtils.getResourceId, so the host app
				// must ship a style, a layout and ids with these names.
				dialog = new Dialog(activity, DeviceUtils.getResourceId(activity.getApplication(), "style", "mdTaskDialog"));
				dialog.setCanceledOnTouchOutside(true);
				Window window = this.dialog.getWindow();
				if (window != null) {
					window.setGravity(Gravity.BOTTOM);
				}

				view = activity.getLayoutInflater().inflate(DeviceUtils.getResourceId(activity.getApplication(), "layout", "mdtec_common_dialog_ll"), null);
				appNameView = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_tv_app_name"));
				describeView = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_tv_describe"));
				networkView = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_tv_network"));
				contentView = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_tv_content"));
				signView = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_tv_sign"));
				this.button = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_btn_install"));
				logoView = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_iv_app_logo"));
				this.progressBar = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_progressbar"));
				this.progressText = view.findViewById(DeviceUtils.getResourceId(activity.getApplication(), "id", "mdtec_tv_progress"));
				
			// Default notice; show() replaces it whenever a ConnectivityManager is available.
			networkView.setText("安装一周不卸载，签到赚更多金币");
			// requestWindowFeature must come before setContentView, because the platform rejects
			// feature requests once content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(view);
			}
		}
	}

	public final void show(OfferData offer, boolean sign) {
		if ((activity != null) && (!this.activity.isFinishing())) {
			// A call within 800 ms of the last accepted one returns without touching the dialog.
			if (isClickTooFrequent()) {
				return;
			}
			if (dialog == null) {
				initViews();
			}
			ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// Mobile connected with Wi-Fi present but down gives the data-usage warning, and
				// Wi-Fi connected gives the grey notice. Anything else, including mobile up with
				// no Wi-Fi info at all, shows the network-error notice.
				if ((mobileNetworkInfo != null) && (mobileNetworkInfo.isConnected()) && (wifiNetworkInfo != null) && (!wifiNetworkInfo.isConnected())) {
					this.networkView
							.setText("(当前网络为非wifi环境，可能会消耗流量)");
					this.networkView.setTextColor(Color.parseColor("#eda6a6"));
				} else if ((wifiNetworkInfo != null) && (wifiNetworkInfo.isConnected())) {
					this.networkView
							.setText("(当前网络为wifi环境，请放心使用)");
					this.networkView.setTextColor(Color.parseColor("#bfbfbf"));
				} else {
					this.networkView
							.setText("(当前网络异常)");
					this.networkView.setTextColor(Color.parseColor("#eda6a6"));
				}
			}
			// The button starts blank and disabled, so it can't be clicked until the server reply
			// or the sign-in date check below enables it.
			this.button.setText("");
			this.button.setEnabled(false);
			if(offer.getName() != null){
				appNameView.setText(offer.getName());
			}
			if(offer.getPrice() != null){
				// The sign flag picks the reward prefix: install for normal tasks, sign-in
				// otherwise.
				if(!sign){
					contentView.setText("安装+" + offer.getPrice());
				}else{
					contentView.setText("签到+" + offer.getPrice());
				}
			}
			if(offer.getTag() != null){
				signView.setText("签到+" + offer.getTag());
			}
			// The description falls back to the sign description and then to "", so describeView
			// is always overwritten. The name, price and tag views keep their old text when the
			// offer field is null.
			String content = offer.getDescription();
			if(TextUtils.isEmpty(content))
			{
				content = offer.getSignDescription();
			}
			if(TextUtils.isEmpty(content))
			{
				content = "";
			}
			describeView.setText(content);
			if(offer.getLogo() != null){
				Glide.with(activity)
				.load(offer.getLogo())
				.into(logoView);
			}
			// Both listeners are new on each show. The progress bar's listener acts only once the
			// progress text shows the finished label.
			button.setOnClickListener(new InstallClickListener(DownloadDialog.this, sign, offer));
			progressBar.setOnClickListener(new OpenClickListener(DownloadDialog.this, sign, offer));
			Map pkgDownloadIdMap = AdManager.getInstance(activity).getPkgDownloadIdMap();
			Long downloadId = (Long)pkgDownloadIdMap.get(offer.getPackageName());
			// Same rule as ButtonStateUpdater: only a positive recorded id counts as a running
			// download.
			if ((downloadId != null) && (downloadId > 0))
			{
				progressBar.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
				button.setVisibility(View.GONE);
				if (handler != null) {
					handler.postDelayed(new DownloadProgressPoller(DownloadDialog.this, downloadId), 1000L);
				}
			}
			else
			{
				button.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
			}
			// Checked once here, and the result travels in DialogResultCallback to the UI
			// updaters.
			boolean installed = DeviceUtils.isAppInstalled(activity, offer.getPackageName());
			if (!sign) {
				AdManager.getInstance(activity).reportDeviceInfo(activity, new DialogResultCallback(DownloadDialog.this, installed), offer);
			} else {
				String appVersion = offer.getAppVersion();
				String today = DeviceUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
				// appVersion must match the local date in yyyy-MM-dd form exactly. Any other value
				// leaves the button disabled with the not-yet notice.
				if (appVersion.equals(today)) {
					this.button.setEnabled(true);
					// installed only changes the label: continue for an installed app, download
					// now otherwise.
					if (installed) {
						this.button.setText("继续体验");
					} else {
						this.button.setText("立即下载");
					}
				} else {
					// Forcing the button visible and hiding the progress views overrides the
					// download state chosen above.
					this.button.setText("任务时间还没到喔");
					this.button.setEnabled(false);
					this.button.setVisibility(View.VISIBLE);
					this.progressBar.setVisibility(View.GONE);
					this.progressText.setVisibility(View.GONE);
				}
			}

			// Guards against showing a dialog that is already visible when show runs again on the
			// same instance.
			if ((this.dialog != null) && (!this.dialog.isShowing())) {
				this.dialog.show();
			}
		}
	}

	/**
	 * Returns true when fewer than 800 ms have passed since the last accepted call. For example,
	 * calls at 1000 and 1500 ms return false then true. The rejected call leaves lastClickTime at
	 * 1000, so a call at 1900 passes. It is synchronized because the timestamp is static.
	 */
	private static synchronized boolean isClickTooFrequent() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < 800L) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	/**
	 * cancel, rather than dismiss, also fires any cancel listener set on the dialog.
	 */
	public final void dismiss() {
		if (dialog != null)
			dialog.cancel();
	}
}
