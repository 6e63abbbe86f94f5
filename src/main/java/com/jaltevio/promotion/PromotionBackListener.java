/*
 * Back button handler for PromotionActivity: it triggers back navigation, then logs the
 * btn_hot_apps_back event.
 */
package com.jaltevio.promotion;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PromotionBackListener implements View.OnClickListener {

  final PromotionActivity activity;

  PromotionBackListener(PromotionActivity activity) {this.activity = activity;}

  @Override public void onClick(View v) {
    activity.onBackPressed();
    MobclickAgent.onEvent(activity.getApplicationContext(), "btn_hot_apps_back");
  }
}
