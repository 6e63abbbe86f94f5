/*
 * Repeats the module's drawable ids under the same names, so code can refer to them through
 * DrawableRes.
 */
package com.jaltevio.promotion;

public final class DrawableRes {

  public static final int img_non_ad                          = R.drawable.img_non_ad;
  public static final int img_non_app                         = R.drawable.img_non_app;
  public static final int shape_recyclerview_divider_drawable = R.drawable.shape_recyclerview_divider_drawable;
}
