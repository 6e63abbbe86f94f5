/*
 * Finishes the editor activity when the user confirms the dialog that EditorActivity shows on back
 * press.
 */
package com.jaltevio.photostudio;

import com.jaltevio.photostudio.fragment.ConfirmListener;

class ConfirmDialogCallback implements ConfirmListener {
  final EditorActivity activity;

  ConfirmDialogCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.finish();
  }
}
