/*
 * Screen that hosts the hot-apps fragment with a back button and a layout-toggle button.
 * initVariable looks up the fragment before wiring the toggle, since HotAppGridClickListener reads
 * hotAppsFragment on every click.
 */
package com.jaltevio.promotion;

import android.os.Bundle;

import com.jaltevio.promotion.fragment.PromotionHotAppsFragment;
import com.umeng.activity.BaseUmengActivity;

public class PromotionActivity extends BaseUmengActivity {

  /**
   * Package-private so the grid listener can reach it; null until initVariable assigns it.
   */
  PromotionHotAppsFragment hotAppsFragment;

  @Override protected int getContentViewResId() {
    return LayoutRes.activity_promotion_main;
  }

  @Override protected void initVariable(Bundle savedInstanceState) {
    hotAppsFragment = (PromotionHotAppsFragment) getSupportFragmentManager().findFragmentById (
        ViewIds.fragment_hot_apps);
    findViewById(ViewIds.btn_back).setOnClickListener(new PromotionBackListener(this));
    findViewById(ViewIds.btn_hot_app_grids).setOnClickListener(new HotAppGridClickListener(this));
  }
}
