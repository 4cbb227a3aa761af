/*
 * Passes text to a shared EventStore that is created lazily from the first non-null context. show
 * returns silently for a null context, and it prints any exception instead of throwing it.
 */
package com.drabevia.sdk.mduisdk.util;

import android.content.Context;

public final class ToastUtils {

  private static EventStore store;

  public static boolean ensureStore(Context context) {
    if (context == null)
      return false;

    if (store == null)
      store = new EventStore(context);

    if (store == null)
      return false;

    return true;
  }

  public synchronized static void show(Context ctx, String data) {
    try {
      if (ctx == null)
        return;

      if (ensureStore(ctx))
        store.show(data);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
