/*
 * Puts focus back on FragmentAddText's edit field and opens the keyboard for it, clearing the
 * fragment's wasVisible flag first.
 */
package com.jaltevio.photostudio.fragment;

import com.common.util.keyboard.KeyboardUtils;

class ReattachRunnable implements Runnable {
  final FragmentAddText fragment;

  ReattachRunnable(FragmentAddText fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.wasVisible = false;
    // The field takes focus before the keyboard opens, because the keyboard attaches to the
    // focused view.
    fragment.editText.requestFocus();
    KeyboardUtils.showKeyboard(fragment.getActivity().getApplicationContext(), fragment.editText);
  }
}
