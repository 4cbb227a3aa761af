/*
 * Finishes TipActivity on any touch. Returning false leaves the event unconsumed for the touched
 * view.
 */
package com.drabevia.sdk.mduisdk;

import android.view.MotionEvent;
import android.view.View;

final class TipTouchFinisher implements View.OnTouchListener {
    private TipActivity activity;

    TipTouchFinisher(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.finish();
        return false;
    }
}
