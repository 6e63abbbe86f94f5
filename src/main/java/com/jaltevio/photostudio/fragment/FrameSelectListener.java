/*
 * Receives the drawable id of the frame picked from the frame grid.
 */
package com.jaltevio.photostudio.fragment;

public interface FrameSelectListener {
  void onFrameSelected(int id);
}
