/*
 * Runnable that sends one GET request to the given URL and reports the outcome to a PriceListener.
 * On HTTP 200 the whole body is read line by line and passed to onSuccess. A 401 calls onFailure
 * with the text "401". A missing stream, any other status or any exception calls onComplete
 * instead. The finally block releases whichever of the reader, connection and stream were opened.
 */
package com.drabevia.sdk.mduisdk.util;

import com.drabevia.sdk.mduisdk.PriceListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class ResultTask implements Runnable {
  private PriceListener callback;

  private String        url;



  ResultTask(String url, PriceListener callback) {
    this.url = url;
    this.callback = callback;
  }



  @Override
  public final void run() {
    HttpURLConnection connection = null;
    BufferedReader reader        = null;
    InputStream inStream         = null;
    int responseCode;

    try {
      URL requestUrl = new URL(this.url);
      connection = (HttpURLConnection)requestUrl.openConnection();
      connection.setDoInput(true);
      // Both timeouts are 15000 ms. Exceeding either one throws, and the catch below turns that
      // into an onComplete call.
      connection.setReadTimeout(15000);
      connection.setConnectTimeout(15000);
      connection.setRequestMethod("GET");
      connection.setUseCaches(false);
      connection.setRequestProperty("Connection", "Keep-Alive");
      responseCode = connection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) { // 连接成功
        inStream = connection.getInputStream();

        if (inStream == null ) {
          if (this.callback != null) {
            this.callback.onComplete();
          }
        } else {
          // Each line loses its original terminator and gets "\r\n" appended. A body "a\nb"
          // therefore reaches onSuccess as "a\r\nb\r\n", trailing break included.
          StringBuffer sb = new StringBuffer();
          reader = new BufferedReader(new InputStreamReader(inStream));
          String lineStr;
          while((lineStr = reader.readLine()) != null) {
            sb.append(lineStr).append("\r\n");
          }
          if (this.callback != null) {
            this.callback.onSuccess(sb.toString());
          }
        }
      } else if (responseCode == 401) {
        this.callback.onFailure("401");
      } else {
        if (this.callback != null) {
          this.callback.onComplete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (this.callback != null) {
        this.callback.onComplete();
      }
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException ioe) {
        ioe.printStackTrace();
      }
      if (connection != null) {
        connection.disconnect();
      }
      try {
        if (inStream != null) {
          inStream.close();
        }
      } catch (IOException ioe) {
        ioe.printStackTrace();
      }
    }
  }
}
