/*
 * Central settings for the promotion module: the site, social and cache values, plus the app-list
 * and ad-list endpoints. Each endpoint has a regional variant picked by AppUtils.isRunInChina.
 */
package com.jaltevio.promotion;

import android.content.Context;

import com.common.d.app.AppUtils;

public class PromotionConfig {

  public static String cacheName   = "PromotionCache";
  public static String version     = "1.0.0";
  /**
   * version and packageName are overwritten by PromotionLauncher.loadPromotionData before it
   * issues requests.
   */
  public static String packageName = "";

  public static String websiteUrl = "http://www.studio.example";
  public static String weiboUrl   = "http://weibo.cn/examplestudio";
  public static String weixinId   = "example-studio";

  private static String appListUrl   = "http://android-app.studio.example/v1/api/applists";
  private static String adListUrl    = "http://android-app.studio.example/v1/api/adlists";
  private static String appListUrlCn = "http://android-app.studio-cn.example/v1/api/applists";
  private static String adListUrlCn  = "http://android-app.studio-cn.example/v1/api/adlists";

  /**
   * Chooses the regional host first, then applies any server override.
   */
  public static String getAppListUrl(Context context) {
    if (AppUtils.isRunInChina(context)) {
      return onServer(appListUrlCn);
    } else {
      return onServer(appListUrl);
    }
  }

  public static String getAdListUrl(Context context) {
    if (AppUtils.isRunInChina(context)) {
      return onServer(adListUrlCn);
    } else {
      return onServer(adListUrl);
    }
  }

  // The system property "promotion.server" (a base URL such as http://127.0.0.1:8080) replaces the server
  private static String onServer(String url) {
    String server = System.getProperty("promotion.server");
    return server == null ? url : server + url.substring(url.indexOf("/v1/"));
  }

}
