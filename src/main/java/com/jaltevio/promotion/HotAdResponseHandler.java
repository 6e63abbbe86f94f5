/*
 * Parses the ad-list response into the shared HotDataCache, and leaves the cache unchanged on
 * failure.
 */
package com.jaltevio.promotion;

import com.jaltevio.promotion.entity.HotAdEntity;
import com.jaltevio.promotion.entity.ResponseResult;
import com.jaltevio.promotion.http.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

final class HotAdResponseHandler implements ResponseCallback {

  @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
    try {
      ResponseResult<ArrayList<HotAdEntity>> response = new Gson().fromJson(responseString,
          new HotAdTypeToken(this).getType());
      HotDataCache.getInstance().setHotAds(response.getData());
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
  }

  /**
   * Network failures are ignored; no one is notified about ads.
   */
  @Override
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
  }
}
