/*
 * Colored top bar built in code, with a tappable arrow image at the left and a centred title text.
 * Every constructor runs setup. setup reads the background color from the app's private
 * preferences, loads the arrow from an asset and wires the arrow to CloseClickListener, so a tap
 * finishes the hosting Activity. setTitle replaces the placeholder title afterwards.
 */
package com.drabevia.sdk.mduisdk.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.AppConstants;
import com.drabevia.sdk.mduisdk.ThemeConstants;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import java.io.IOException;
import java.io.InputStream;

public class TitleBar extends RelativeLayout {

  private TextView titleView;

  public TitleBar(Context context) {
    super(context);
    setup(context);
  }

  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(context);
  }

  public TitleBar(
    Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(context);
  }


  private void setup(Context context) {
    // An empty string, which is also the default when the key is missing, selects the fixed
    // fallback color. Any stored value must be a string Color.parseColor accepts, such as #RRGGBB;
    // otherwise that call throws and the bar is not built.
    SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(AppConstants.configName, Context.MODE_PRIVATE);
    String bgColor = preferences.getString(ThemeConstants.bgColorKey,"");
    if(!TextUtils.isEmpty(bgColor)){
      this.setBackgroundColor(Color.parseColor(bgColor));
    }else{
      this.setBackgroundColor(Color.parseColor("#323BA0"));
    }
    Drawable arrowDrawable = null;
    // try-with-resources closes the asset stream. On IOException the trace is printed and
    // arrowDrawable stays null, so the ImageView is added with no image but still gets the click
    // listener.
    try (InputStream in = DeviceUtils.openAsset(context, "arrow_right.png")) {
      arrowDrawable = PictureDrawable.createFromStream(in, "arrow_right");
    } catch (IOException e) {
      e.printStackTrace();
    }

    int size = DeviceUtils.dpToPx(context, 20);
    // A square of dpToPx(20) pinned to the left edge and centred vertically. The dpToPx(10)
    // margins on each side mean the bar is at least as tall as the arrow plus both vertical
    // margins.
    RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(size, size);
    arrowParams.addRule(ALIGN_PARENT_LEFT);
    arrowParams.topMargin = DeviceUtils.dpToPx(context, 10);
    arrowParams.bottomMargin = DeviceUtils.dpToPx(context, 10);
    arrowParams.leftMargin = DeviceUtils.dpToPx(context, 10);
    arrowParams.rightMargin = DeviceUtils.dpToPx(context, 10);
    ImageView imageView = new ImageView(context);
    if (arrowDrawable !=null) {
      imageView.setImageDrawable(arrowDrawable);
    }
    arrowParams.addRule(CENTER_VERTICAL);
    imageView.setLayoutParams(arrowParams);
    addView(imageView);

    imageView.setOnClickListener(new CloseClickListener(this, context));

    this.titleView = new TextView(context);
    this.titleView.setText("标题");
    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    this.titleView.setTextColor(Color.parseColor("#ffffff"));
    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    titleParams.topMargin = DeviceUtils.dpToPx(context, 10);
    titleParams.bottomMargin = DeviceUtils.dpToPx(context, 10);
    titleParams.addRule(CENTER_IN_PARENT);
    this.titleView.setLayoutParams(titleParams);
    addView(this.titleView);
  }

  public final void setTitle(String title) {
    if (this.titleView != null) {
      this.titleView.setText(title);
    }
  }



}
