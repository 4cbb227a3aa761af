/*
 * Builds, entirely in code, one horizontal list row for an ad entry: an icon on the left, a middle
 * column with name, description and a fixed info line, and an action label on the right. The
 * constructor creates every child view with placeholder texts. Callers then fill the texts through
 * the setters and load a picture into the view returned by getIconView, since the row itself never
 * sets an image.
 */
package com.drabevia.sdk.mduisdk.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.util.DeviceUtils;

public final class AdItemView extends LinearLayout {

  private ImageView iconView;

  private TextView  nameView;

  private TextView  descriptionView;

  private TextView  actionView;

  public AdItemView(Context context) {
    super(context);
    this.setOrientation(LinearLayout.HORIZONTAL);
    this.setGravity(Gravity.CENTER_VERTICAL);

    this.iconView = new ImageView(context);
    // The icon is a fixed square of dpToPx(55) on each side. CENTER scale type draws the image
    // unscaled, so a larger picture is cropped and a smaller one leaves empty space around it.
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
      DeviceUtils.dpToPx(context, 55), DeviceUtils.dpToPx(context, 55));
    iconParams.leftMargin = DeviceUtils.dpToPx(context, 12);
    iconView.setLayoutParams(iconParams);
    iconView.setScaleType(ImageView.ScaleType.CENTER);
    addView(iconView);

    LinearLayout titleLayout = new LinearLayout(context);
    // Width 0 with weight 1 gives the text column all the width left after the icon and the action
    // label. Long text is then cut to its line limit instead of pushing the label off the row.
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
      0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    titleParams.topMargin = DeviceUtils.dpToPx(context, 15);
    titleParams.bottomMargin = DeviceUtils.dpToPx(context, 15);
    titleParams.leftMargin = DeviceUtils.dpToPx(context, 15);
    titleLayout.setOrientation(LinearLayout.VERTICAL);

    this.nameView = new TextView(context);
    // Text sizes from spToPx are passed with COMPLEX_UNIT_PX, so TextView uses them as raw pixels
    // and applies no scaling of its own.
    this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.spToPx(context, 11));
    this.descriptionView = new TextView(context);
    this.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.spToPx(context, 9));

    nameView.setText("name");
    this.nameView.setTextColor(Color.parseColor("#333333"));
    nameView.setMaxLines(1);
    this.descriptionView.setTextColor(Color.parseColor("#777777"));
    descriptionView.setText("description");
    descriptionView.setMaxLines(2);

    titleLayout.setLayoutParams(titleParams);
    titleLayout.addView(nameView);
    titleLayout.addView(descriptionView);

    TextView infoView = new TextView(context);
    infoView.setText("无病毒 无广告 已验证");
    infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.spToPx(context, 8));

    titleLayout.addView(infoView);

    addView(titleLayout);

    this.actionView = new TextView(context);
    this.actionView.setText("下载安装");
    LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    actionParams.rightMargin = DeviceUtils.dpToPx(context, 15);
    actionView.setLayoutParams(actionParams);
    addView(actionView);
  }

  /**
   * A null argument is ignored and the earlier text, at first the placeholder, stays in place. The
   * other two setters follow the same rule.
   */
  public final void setName(String name) {
    if (name != null)
      this.nameView.setText(name);
  }

  public final void setDescription(String description) {
    if (description != null)
      this.descriptionView.setText(description);
  }

  public final void setActionText(String text) {
    if (text != null)
      this.actionView.setText(text);
  }

  public final ImageView getIconView() {
    return this.iconView;
  }
}
