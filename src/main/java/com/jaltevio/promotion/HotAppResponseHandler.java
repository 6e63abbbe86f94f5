/*
 * Parses the app-list response into HotDataCache and reports the outcome to an optional
 * ResultCallback. It is the only handler whose result reaches the caller of
 * PromotionLauncher.loadPromotionData.
 */
package com.jaltevio.promotion;

import com.jaltevio.promotion.entity.HotAppEntity;
import com.jaltevio.promotion.entity.ResponseResult;
import com.jaltevio.promotion.http.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

final class HotAppResponseHandler implements ResponseCallback {

  final ResultCallback listener;

  HotAppResponseHandler(ResultCallback listener) {this.listener = listener;}

  @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
    try {
      ResponseResult<ArrayList<HotAppEntity>> response = new Gson().fromJson(responseString,
          new HotAppTypeToken(this).getType());
      HotDataCache.getInstance().setHotApps(response.getData());
      // True is reported only if the stored list is non-empty, since hasPromotionData reads the
      // cache; an empty list calls the listener not at all.
      if (PromotionLauncher.hasPromotionData() && listener != null) {
        listener.onResult(true);
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
      if (listener != null) {
        listener.onResult(false);
      }
    }
  }

  /**
   * A network failure reports false, and any apps cached earlier stay in place.
   */
  @Override
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    if (listener != null) {
      listener.onResult(false);
    }
  }
}
