/*
 * Adapts ImagePicker to an AppCompatActivity: it supplies the activity, sets the output size and
 * picker callback, and shows or hides a progress dialog when the picker asks.
 */
package com.common.progress;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.common.picker.ImagePicker;
import com.common.picker.PickerCallback;
import com.common.widget.v4.SimpleProgressDialog;

public class ActivityProgressHandler extends ImagePicker {
    private AppCompatActivity activity;
    SimpleProgressDialog progressDialog = null;

    public ActivityProgressHandler(AppCompatActivity activity,
                                   PickerCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Both output dimensions are fixed at 800 for every instance.
        this.outputWidth = 800;
        this.outputHeight = 800;
    }

    @Override
    protected void showProgress() {
        // A fresh dialog is made for each show, since hideProgress drops the reference.
        progressDialog = new SimpleProgressDialog();
        progressDialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }
}
