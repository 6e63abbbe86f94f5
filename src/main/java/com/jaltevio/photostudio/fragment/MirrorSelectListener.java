/*
 * Receives the layout number picked from the template grid.
 */
package com.jaltevio.photostudio.fragment;

public interface MirrorSelectListener {
  void onMirrorSelected(int mirrorMode);
}
