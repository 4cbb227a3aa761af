/*
 * Sends one status report for an offer as a form POST and can hand the response to a
 * PriceListener. The payload holds app id, link id, status, time, package, source, an optional
 * message and sign flag, and a JSON object of device details. The whole string goes through
 * AesUtil.encrypt, is URL-encoded and is sent as the sign field next to the saved token. The
 * listener constructor posts to installTypeText and the others to openTypeText. run does blocking
 * network I/O, which Android forbids on the main thread.
 */
package com.drabevia.sdk.mduisdk;

import android.content.Context;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.util.AesUtil;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask implements Runnable {

    private Context context;
    private String applinkId;
    private String status;
    private String message;
    private String source;
    private String packageName;
    private String url;
    /**
     * Filled inside run, so running the same instance again overwrites the same two keys.
     */
    private Map params = new HashMap();
    private PriceListener listener;
    /**
     * Only the value 1 adds is_qiandao to the payload.
     */
    private int qiandao = 0;

    /**
     * Without a listener, the response is still read on HTTP 200 but then discarded.
     */
    public ReportTask(Context context, String applinkId, String status, String source, String packageName) {
        this.url = AppConstants.openTypeText();
        this.context = context;
        this.applinkId = applinkId;
        this.status = status;
        this.source = source;
        this.packageName = packageName;
    }
    public ReportTask(Context context, String applinkId, String status, String source, String packageName, int qiandao) {
        this.url = AppConstants.openTypeText();
        this.context = context;
        this.applinkId = applinkId;
        this.status = status;
        this.source = source;
        this.packageName = packageName;
        this.qiandao = qiandao;
    }
    /**
     * Same as the first constructor plus a message, which is appended as msg when not empty.
     */
    public ReportTask(Context context, String applinkId, String status, String message, String source, String packageName) {
        this.url = AppConstants.openTypeText();
        this.context = context;
        this.applinkId = applinkId;
        this.status = status;
        this.message = message;
        this.source = source;
        this.packageName = packageName;
    }
    /**
     * The only constructor that takes a listener. It gets onSuccess with the full body on HTTP
     * 200, and onComplete on any other code or an IOException; this class never calls onFailure.
     */
    public ReportTask(Context context, String applinkId, String status, PriceListener listener, int qiandao, String source, String packageName) {
        this.url = AppConstants.installTypeText();
        this.context = context;
        this.applinkId = applinkId;
        this.status = status;
        this.listener = listener;
        this.qiandao = qiandao;
        this.source = source;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        String token = DeviceUtils.getSharedPreference(context, AppConstants.configName, "token", "");
        String appId = AdManager.getInstance(context).getSetting(AppConstants.appIdKey);
        StringBuilder paramsBuilder = new StringBuilder();
        // Values are joined unencoded; the string is encoded only after encryption, in the order
        // cid, applinkid, status, time, package, from, msg, is_qiandao, extra.
        paramsBuilder.append("cid=" + appId + "&applinkid=" + applinkId + "&status=" + status + "&time=" + System.currentTimeMillis());
        paramsBuilder.append("&package=" + packageName + "&from=" + source);

        JSONObject extra = new JSONObject();
        try {
            // Brightness becomes a string by concatenation; the other values are stored as
            // returned.
            extra.put("bright", "" + DeviceUtils.getScreenBrightness(context));
            extra.put("connectionType", DeviceUtils.getNetworkType(context));
            extra.put("operatorType", DeviceUtils.getCarrierType(context));
            extra.put("userAgent", DeviceUtils.getUserAgent(context));
            extra.put("vendor", android.os.Build.BRAND);
            extra.put("model", android.os.Build.MODEL);
            extra.put("osVersion", android.os.Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(message)) {
            paramsBuilder.append("&msg=" + message);
        }
        if (qiandao == 1) {
            paramsBuilder.append("&is_qiandao=" + qiandao);
        }
        paramsBuilder.append("&extra=" + extra.toString());
        String encryptParams = AesUtil.encrypt(paramsBuilder.toString());
        // URLEncoder.encode without a charset uses the platform default, which is UTF-8 on
        // Android.
        params.put("sign", URLEncoder.encode(encryptParams));
        params.put("token", token);
        // HashMap iteration order is not defined, so sign and token may come in either order,
        // joined by & only between entries.
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            sb.append(key + "=" + val);
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        // 请求网络数据
        HttpURLConnection conn = null;
        try {
            URL url = new URL(this.url);
            // openConnection does not connect yet, so the request settings below must come before
            // connect().
            conn = (HttpURLConnection) url.openConnection();
            // 设置运行接收数据
            conn.setDoInput(true);
            // 设置运行发送数据
            conn.setDoOutput(true);
            // 设置不适用缓存
            conn.setUseCaches(false);
            // 设置请求方式为POST
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // 连接服务器
            conn.connect();
            // writeBytes sends one byte per char of the form body.
            DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());
            dataOutputStream.writeBytes(sb.toString());
            dataOutputStream.flush();
            dataOutputStream.close();
            // 得到服务器端返回码
            if (200 == conn.getResponseCode()) {
                StringBuffer sb2 = new StringBuffer();
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                // Lines are joined without their breaks, so a multi-line body reaches the listener
                // as one line.
                while ((readLine = responseReader.readLine()) != null) {
                    sb2.append(readLine);
                }
                if (listener != null) {
                    listener.onSuccess(sb2.toString());
                }
                responseReader.close();
            } else {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        } catch (IOException e) {
            // Connection and read failures report onComplete, the same as a non-200 code.
            e.printStackTrace();
            if (listener != null) {
                listener.onComplete();
            }
        } finally {
            // disconnect runs on every outcome and releases the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
