/*
 * Forwards taps on LoadMoreView's error section to the owner's retryListener, which is read at
 * click time. The tap does nothing if no listener is set.
 */
package com.drabevia.sdk.mduisdk.customview;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  private LoadMoreView owner;

  RetryClickListener(LoadMoreView view) {
    this.owner = view;
  }

  @Override
  public final void onClick(View view) {
    if (owner.retryListener != null) {
      owner.retryListener.onRetry();
    }
  }
}
