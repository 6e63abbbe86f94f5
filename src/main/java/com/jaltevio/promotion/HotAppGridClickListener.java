/*
 * Toggles the clicked button's selected state and switches the hot-apps fragment's layout:
 * becoming selected passes false, becoming unselected passes true.
 */
package com.jaltevio.promotion;

import android.view.View;

class HotAppGridClickListener implements View.OnClickListener {

  final PromotionActivity activity;

  HotAppGridClickListener(PromotionActivity activity) {this.activity = activity;}

  @Override public void onClick(View v) {
    if (v.isSelected()) {
      v.setSelected(false);
      activity.hotAppsFragment.switchLayout(true);
    } else {
      v.setSelected(true);
      activity.hotAppsFragment.switchLayout(false);
    }
  }
}
