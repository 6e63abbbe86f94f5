/*
 * Wires MainActivity's views: the app name TextView is assigned to its field, and three buttons
 * get debouncing listeners that forward to target.onClick.
 */
package com.jaltevio.photostudio;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's TextView type, using the id and description
    // if the conversion fails.
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.btn_about, "method 'onClick'");
    view.setOnClickListener(new MainAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_btn_camera, "method 'onClick'");
    view.setOnClickListener(new MainCameraClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_btn_gallery, "method 'onClick'");
    view.setOnClickListener(new MainGalleryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Clears only the bound field; listeners stay attached to their views.
    target.tvAppName = null;
  }
}
