/*
 * Callback that LoadMoreView invokes when its error section is tapped.
 */
package com.drabevia.sdk.mduisdk.customview;

public interface OnRetryListener {
  void onRetry();

}
