/*
 * Closes the screen when the title bar's arrow is tapped. If the stored context is an Activity it
 * is finished; otherwise the tap does nothing.
 */
package com.drabevia.sdk.mduisdk.customview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  private Context context;

  CloseClickListener(TitleBar bar, Context ctx) {
    this.context = ctx;
  }

  @Override
  public final void onClick(View view) {
    if (this.context instanceof Activity) {
      ((Activity)context).finish();
    }
  }
}
