/*
 * Refreshes the editor's current paster, if there is one, when run.
 */
package com.jaltevio.photostudio.fragment;

class RefreshRunnable implements Runnable {
  final FragmentEditor fragment;

  RefreshRunnable(FragmentEditor fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    // Nothing happens when no paster is selected.
    if (fragment.currentPaster != null) {
      fragment.currentPaster.refresh();
    }
  }
}
