package com.drabevia.sdk.mduisdk;

import android.os.Looper;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.Logger;
import com.drabevia.sdk.mduisdk.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitCallback implements PriceListener {
    private ForegroundAppTask owner;
    private String offerId;
    private DeviceUtils info;
    private DeviceUtils submitInfo;

    SubmitCallback(ForegroundAppTask owner, String offerId, DeviceUtils info, DeviceUtils state) {
        this.owner = owner;
        this.offerId = offerId;
        this.info = info;
        this.submitInfo = state;
    }

    @Override
    public void onSuccess(String response) {
        this.owner.pendingSubmit = false;
        if (response != null) {
            try {
                JSONObject object = new JSONObject(response);
                int code = object.optInt("code");
                String message = object.optString("msg", "");
                Looper.prepare();
                if (code == 1) {
                    Logger.log("submit code 发成功" + AppConstants.taskTypeActivate);
                    BackgroundRunner.execute(new ReportTask(this.owner.context, this.offerId, AppConstants.taskTypeActivate, this.info.getFrom(), this.info.getPackageName()));
                    this.submitInfo.setSubmitted(true);
                } else {
                    Logger.log("submit code 发失败" + AppConstants.taskTypeRegister);
                    BackgroundRunner.execute(new ReportTask(this.owner.context, this.offerId, AppConstants.taskTypeRegister, message, this.info.getFrom(), this.info.getPackageName() ));
                    this.submitInfo.setSubmitted(false);
                }
                Looper.loop();
            } catch (JSONException e) {
                e.printStackTrace();
                BackgroundRunner.execute(new ReportTask(this.owner.context, this.offerId, AppConstants.taskTypeRegister, e.toString(), this.info.getFrom(), this.info.getPackageName()));
            }

        }
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onComplete() {
        this.owner.pendingSubmit = false;
        BackgroundRunner.execute(new ReportTask(this.owner.context, this.offerId, AppConstants.taskTypeRegister, "onFailure", this.info.getPackageName()));
        Looper.prepare();
        ToastUtils.show(this.owner.context, "网络异常，请稍后查看");
        this.submitInfo.setSubmitted(false);
        Looper.loop();
    }
}
