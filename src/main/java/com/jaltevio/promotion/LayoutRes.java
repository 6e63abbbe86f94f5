package com.jaltevio.promotion;

/**
 * Repeats the module's layout ids under the same names, so code can use them through LayoutRes.
 * Each constant equals its R.layout counterpart, spelling included.
 */
public final class LayoutRes {

  public static final int activity_about                      = R.layout.activity_about;
  public static final int activity_promotion_main             = R.layout.activity_promotion_main;
  public static final int fragment_promotion_hot_apps         = R.layout.fragment_promotion_hot_apps;
  public static final int item_hot_ad                         = R.layout.item_hot_ad;
  public static final int item_hot_ad_viewpager               = R.layout.item_hot_ad_viewpager;
  public static final int item_hot_app                        = R.layout.item_hot_app;
  public static final int item_hot_app_grid                   = R.layout.item_hot_app_grid;
  public static final int layout_viewpager_inticator          = R.layout.layout_viewpager_inticator;
}
