/*
 * Keeps at most one paster of a FragmentEditor selected and starts editing when a text paster is
 * double-tapped. It writes the editor's currentPaster field and calls its editorListener directly.
 */
package com.jaltevio.photostudio.fragment;

import com.jaltevio.photostudio.widget.BaseExFrameLayout;
import com.jaltevio.photostudio.widget.ExTextFrameLayout;

public class PasterListener {
  final FragmentEditor fragment;

  PasterListener(FragmentEditor fragment) {
    this.fragment = fragment;
  }

  public void onPasterSelected(BaseExFrameLayout paster) {
    // Deselects the old paster only if a different one was picked, so tapping the current paster
    // again leaves its frame showing.
    if (fragment.currentPaster != null && fragment.currentPaster != paster) {
      fragment.currentPaster.deselect();
    }
    fragment.currentPaster = paster;
  }

  public void onTextDoubleTapped(ExTextFrameLayout paster) {
    onPasterSelected(paster);
    // Selects the paster first, so it becomes currentPaster, then asks the editor to update this
    // paster's own entity.
    fragment.editorListener.onTextEdited(EditMode.UPDATE_MODE, paster.getTextEntity());
  }
}
