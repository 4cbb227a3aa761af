package com.drabevia.sdk.mduisdk;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;
import com.drabevia.sdk.mduisdk.util.Logger;
import com.drabevia.sdk.mduisdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * 判断前端运行的APP包名，并上报
 */
public final class ForegroundAppTask extends TimerTask {
    private static String topPackageName = "";
    private static String topClassName = "";
    private static String currentClassName = "";
    private ActivityManager activityManager;// Context.getSystemService(Context.ACTIVITY_SERVICE)
    private boolean finished = false;
    private int lookbackSeconds = 5;
    Context context;
    boolean pendingSubmit;
    private long lastCheckMillis;
    private String topPackage = "";
    private UsageStatsManager usageStatsManager;


    public ForegroundAppTask(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void run() {
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topPackageName = AppState.foregroundPackage;
            topClassName = AppState.foregroundClass;
            currentClassName = AppState.foregroundClass;
        } else {
            runningTaskInfos = activityManager.getRunningTasks(1);
            ComponentName componentInfo = runningTaskInfos.get(0).topActivity;
            topPackageName = componentInfo.getPackageName();
            topClassName = componentInfo.getClassName();
            currentClassName = componentInfo.getClassName();
        }
        String topPackage = getForegroundPackage(this.context);
        DeviceUtils infoObject = AppState.getState();
        if (!TextUtils.isEmpty(topPackage)){  //获取到栈顶进程
            this.topPackage = topPackage;
        }

        long current = System.currentTimeMillis();
        if(infoObject.getPackageName().equals(this.topPackage)) {  //正在运行目标进程
            if(AppState.getState().getElapsed() > 3) {  //当前时长
                this.pendingSubmit = true;
            }
        }

        long diff = (current - this.lastCheckMillis);

        if(this.pendingSubmit && diff > 10000 && !TextUtils.isEmpty(infoObject.getPackageName()) && !infoObject.getPackageName().equals(this.topPackage)){
            this.pendingSubmit = false;
            this.lastCheckMillis = current;
            ToastUtils.show(this.context, ThemeConstants.leftAppTip());
        }

        if (!TextUtils.isEmpty(infoObject.getPackageName()) && infoObject.getPackageName().equals(this.topPackage)) {
            Map taskInfo = (Map) AdManager.getInstance(this.context).getCompletedTasks().get(infoObject.getPackageName());
            String offerId = (String) taskInfo.get("id");
            float time = 3;
            AppState.getState().setElapsed(AppState.getState().getElapsed() + time);
            if(AppState.getState().getReady() && offerId !=null) {  //准备提交
                AppState.getState().setReady(false);
                Logger.log("submit code 打开" + AppConstants.taskTypeReward);
                ToastUtils.show(this.context, infoObject.getTipText());
                BackgroundRunner.execute(
                        new ReportTask(this.context, offerId, AppConstants.taskTypeReward,
                                infoObject.getFrom(), infoObject.getPackageName(), infoObject.getTaskType()));
            }
            if(AppState.getState().getDuration() <= AppState.getState().getElapsed()){  //当前时间超过任务所需时间
                finished = true;
            }

            if(finished){
                finished = false;
                if(this.context != null) {  //去除提交记录，避免重复提交
                    DeviceUtils state = new DeviceUtils();
                    state.setTaskId(infoObject.getTaskId());
                    state.setPrice(infoObject.getPrice());
                    state.setPackageName("");
                    AppState.setState(state);
                    if(!TextUtils.isEmpty(offerId)) {
                        BackgroundRunner.execute(
                                new ReportTask(this.context, offerId, "1",
                                        new SubmitCallback(this, offerId, infoObject, state), infoObject.getTaskType(), infoObject.getFrom(), infoObject.getPackageName()));
                    }
                    return;
                }
            }
        }
    }

    private String getForegroundPackage(Context appContext) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // below android 5.0
            ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            if (taskList != null && !taskList.isEmpty()) {
                return taskList.get(0).topActivity.getPackageName();
            }
        } else {
            // above android 5.0
            long endTime = System.currentTimeMillis();
            long beginTime = endTime - lookbackSeconds * 1000;
            if (usageStatsManager == null) {
                usageStatsManager = (UsageStatsManager) appContext.getSystemService(Context.USAGE_STATS_SERVICE);
            }
            String result = "";
            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents usageEvents = usageStatsManager.queryEvents(beginTime, endTime);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    result = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }
}
