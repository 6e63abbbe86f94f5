/*
 * Receives clicks on the camera button through ButterKnife's debouncing base class and forwards
 * each to MainActivity.onClick, which starts the camera picker.
 */
package com.jaltevio.photostudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainCameraClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainCameraClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
