/*
 * Receives clicks on the home button through ButterKnife's debouncing base class and forwards each
 * to EditorActivity.onClick, which runs the back handling.
 */
package com.jaltevio.photostudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorHomeClickListener extends DebouncingOnClickListener {
  final EditorActivity$$ViewBinder binder;
  final EditorActivity activity;

  EditorHomeClickListener(EditorActivity$$ViewBinder binder, EditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
