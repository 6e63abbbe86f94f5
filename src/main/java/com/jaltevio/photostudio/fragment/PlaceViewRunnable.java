/*
 * Centres a view inside an area of pasterWidth by pasterHeight and then shows it. It reads the
 * view's size, so it has to run after the view has been measured and laid out.
 */
package com.jaltevio.photostudio.fragment;

import android.view.View;

class PlaceViewRunnable implements Runnable {
  final FragmentEditor fragment;
  final View view;
  final int pasterWidth;
  final int pasterHeight;

  PlaceViewRunnable(FragmentEditor fragment, View view, int pasterWidth, int pasterHeight) {
    this.fragment = fragment;
    this.view = view;
    this.pasterWidth = pasterWidth;
    this.pasterHeight = pasterHeight;
  }

  @Override public void run() {
    // in the middle of the paster root
    view.setTranslationX((pasterWidth - view.getWidth()) / 2f);
    view.setTranslationY((pasterHeight - view.getHeight()) / 2f);
    // The view is shown only after it has been moved, so it never appears at its unmoved position
    // first.
    view.setVisibility(View.VISIBLE);
  }
}
