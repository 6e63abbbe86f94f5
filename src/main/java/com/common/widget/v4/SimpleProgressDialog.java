/*
 * Shows a dialog fragment with the dialog_simple_progress layout, no title bar and no way for the
 * user to cancel it. The code that shows it must also dismiss it.
 */
package com.common.widget.v4;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.common.d.R;

/**
 * Progress dialog shown while a picture is being processed.
 */
public class SimpleProgressDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the window gets content. onCreateView comes before the
        // dialog's content view is set, so the title can still be removed here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_simple_progress, container, false);
    }
}
