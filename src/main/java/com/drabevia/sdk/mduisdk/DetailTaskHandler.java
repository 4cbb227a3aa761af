/*
 * Handler that drives the detail activity's download button from messages. A message with what 1
 * makes the button clickable, and what 2 marks the task as taken.
 */
package com.drabevia.sdk.mduisdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

final class DetailTaskHandler extends Handler {
    private WallListDetailActivity activity;

    DetailTaskHandler(WallListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1:
                // Both cases act only once the activity's taskReady flag is true; any other what
                // code is ignored.
                if (this.activity.taskReady) {
                    this.activity.downloadButton.setClickable(true);
                }
                break;
            case 2:
                if (this.activity.taskReady) {
                    this.activity.downloadButton.setClickable(false);
                    // Text shown when every place in the task is taken. The button also loses
                    // clickability and turns grey.
                    this.activity.downloadButton.setText("任务被抢完了");
                    this.activity.downloadButton.setBackgroundColor(Color.parseColor("#cccccc"));
                }
                break;
            default:
        }
    }
}
