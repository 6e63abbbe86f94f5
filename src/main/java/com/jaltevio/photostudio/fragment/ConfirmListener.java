/*
 * Callback with no arguments, run when the user confirms an action.
 */
package com.jaltevio.photostudio.fragment;

public interface ConfirmListener {
  void onConfirm();
}
