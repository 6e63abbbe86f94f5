/*
 * Title-less confirmation dialog whose cancel and yes buttons are both handled by onClick. Any
 * click dismisses the dialog first; only yes then calls onConfirm on the listener, if setListener
 * supplied one.
 */
package com.jaltevio.photostudio.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jaltevio.photostudio.R;

public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

  private ConfirmListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Window features must be requested before the dialog's content is set, so this runs before
    // the layout is inflated.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return inflater.inflate(R.layout.fragment_dialog_confirm, container);
  }

  public void setListener(ConfirmListener listener) {
    this.listener = listener;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view);
  }

  private void bindViews(View view) {
    view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    view.findViewById(R.id.tv_yes).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The listener is a plain field, so a recreated dialog has none until setListener is called
    // again.
    dismissAllowingStateLoss();
    switch (v.getId()) {
      case R.id.tv_yes:
        if (listener != null) {
          listener.onConfirm();
        }
        break;
    }
  }
}
