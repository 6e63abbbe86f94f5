/*
 * Wires eight EditorActivity buttons to its onClick method. Each button is looked up as a required
 * view and gets its own debouncing listener that forwards the click to target.onClick, where the
 * switch on the view id decides the action.
 */
package com.jaltevio.photostudio;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EditorActivity$$ViewBinder<T extends EditorActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every one of
    // these ids; the string describes the binding in that failure.
    view = finder.findRequiredView(source, R.id.btn_home, "method 'onClick'");
    view.setOnClickListener(new EditorHomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new EditorSaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new EditorShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_promotion, "method 'onClick'");
    view.setOnClickListener(new EditorPromotionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_template, "method 'onClick'");
    view.setOnClickListener(new EditorTemplateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_paster, "method 'onClick'");
    view.setOnClickListener(new EditorPasterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_text, "method 'onClick'");
    view.setOnClickListener(new EditorTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_frame, "method 'onClick'");
    view.setOnClickListener(new EditorFrameClickListener(this, target));
  }

  /**
   * Nothing to clear, because only listeners were set and no fields of target were assigned.
   */
  @Override public void unbind(T target) {
  }
}
