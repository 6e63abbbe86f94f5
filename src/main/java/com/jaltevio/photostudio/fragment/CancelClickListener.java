/*
 * Makes a view's click behave like the Back key by forwarding it to the fragment's activity.
 */
package com.jaltevio.photostudio.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final BaseFragment fragment;

  CancelClickListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // getActivity is null once the fragment is detached, so a click must arrive while it is
    // attached.
    fragment.getActivity().onBackPressed();
  }
}
