/*
 * Footer for a paged list that switches between three states: a spinning loading icon, a tappable
 * error section and an empty-result text, all inflated from a layout found by resource name. The
 * view starts hidden. show, showException and showEmpty make it visible with one of the three
 * sections shown, and hide removes it. Taps on the error section reach the listener set by
 * setRetryListener through RetryClickListener.
 */
package com.drabevia.sdk.mduisdk.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

/**
 * @description:加载更多
 */

public final class LoadMoreView extends FrameLayout {
  private TextView emptyView;

  private LinearLayout exceptionLayout;

  private ImageView loadingIcon;

  private RotateAnimation spinAnimation;

  OnRetryListener retryListener;

  public LoadMoreView(@NonNull Context context) {
    super(context);
    View view = View.inflate(context, DeviceUtils.getResourceId(context,"layout","mdtec_load_view_ll"), null);
    addView(view);
    setVisibility(GONE);
    loadingIcon = view.findViewById(DeviceUtils.getResourceId(context, "id","mdtec_iv_loading"));
    exceptionLayout = view.findViewById(DeviceUtils.getResourceId(context,"id","mdtec_ll_exception"));


    // Turns the icon once around its own centre every 3000 ms and repeats without end. The linear
    // interpolator keeps the speed constant, so there is no visible slowdown at each restart.
    spinAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    spinAnimation.setRepeatCount(Animation.INFINITE);
    spinAnimation.setInterpolator(new LinearInterpolator());
    spinAnimation.setDuration(3000);

    exceptionLayout.setOnClickListener(new RetryClickListener(this));


    emptyView = view.findViewById(DeviceUtils.getResourceId(context,"id","mdtec_tv_empty"));

  }


  public final void show() {
    setVisibility(VISIBLE);
    if (spinAnimation != null) {
      loadingIcon.startAnimation(spinAnimation);
      setSectionVisibility(VISIBLE, VISIBLE, GONE, GONE);
    }
  }

  public final void hide() {
    setVisibility(GONE);
    loadingIcon.clearAnimation();
  }

  /**
   * The first argument sets the visibility of the whole footer. The other three set, in this
   * order, the loading icon, the error section and the empty text.
   */
  private void setSectionVisibility(int loadmoreViewVisibility, int progressVisibility, int exceptionVisibility, int emptyVisibility) {
    setVisibility(loadmoreViewVisibility);
    loadingIcon.setVisibility(progressVisibility);
    exceptionLayout.setVisibility(exceptionVisibility);
    emptyView.setVisibility(emptyVisibility);
  }

  public final void showException() {
    // Calling hide first stops the spin animation before the loading icon is hidden.
    // setSectionVisibility then makes the footer visible again.
    hide();
    if (exceptionLayout != null) {
      setSectionVisibility(VISIBLE, GONE, VISIBLE, GONE);
    }

  }


  public final void showEmpty() {
    hide();
    if (emptyView != null) {
      setSectionVisibility(VISIBLE, GONE, GONE, VISIBLE);
    }
  }

  public final void setRetryListener(OnRetryListener listener) {
    retryListener = listener;
  }
}
