/*
 * Entry points for the promotion feature. loadPromotionData fetches the app and ad lists into
 * HotDataCache, and openPromotion opens PromotionActivity only once apps are cached.
 * hasPromotionData depends on the app list alone, so the screen can open with no ads loaded.
 */
package com.jaltevio.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaltevio.promotion.http.ImageLoaderHelper;
import com.jaltevio.promotion.http.PromotionHttpClient;
import com.common.d.ToastUtil;
import com.common.d.app.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PromotionLauncher {

  public static void openPromotion(Context context) {
    if (PromotionLauncher.hasPromotionData()) {
      Intent intent = new Intent(context.getApplicationContext(), PromotionActivity.class);
      // Starting an activity from a non-Activity context requires a new task.
      if (!(context instanceof Activity)) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    } else {
      ToastUtil.showToast(context, StringRes.str_no_promotion);
    }
  }

  public static void loadPromotionData(Context context, ResultCallback listener) {
    // Cached apps short-circuit the fetch and report true at once; otherwise the result arrives
    // later through HotAppResponseHandler.
    if (hasPromotionData()) {
      if (listener != null) {
        listener.onResult(true);
      }
    } else {
      ImageLoader.getInstance()
          .init(ImageLoaderHelper.getConfiguration(context));
      // These config values are filled in before any request is sent.
      PromotionConfig.version = AppUtils.getVersionName(context);
      PromotionConfig.packageName = context.getPackageName();
      PromotionHttpClient client = new PromotionHttpClient();
      // Both requests start together; only the app-list handler reports to listener, while the ad
      // list is stored without notice.
      client.get(PromotionConfig.getAppListUrl(context), null, new HotAppResponseHandler(listener));
      client.get(PromotionConfig.getAdListUrl(context), null, new HotAdResponseHandler());
    }
  }

  public static boolean hasPromotionData() {
    return HotDataCache.getInstance().hasHotApps();
  }
}
