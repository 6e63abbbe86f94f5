/*
 * Receives clicks on the promotion button through ButterKnife's debouncing base class and forwards
 * each to EditorActivity.onClick, which opens the promotion screen.
 */
package com.jaltevio.photostudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorPromotionClickListener extends DebouncingOnClickListener {
  final EditorActivity$$ViewBinder binder;
  final EditorActivity activity;

  EditorPromotionClickListener(EditorActivity$$ViewBinder binder, EditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
