/*
 * Runs subclass bitmap work on an AsyncTask worker thread behind a progress dialog. onPreExecute
 * shows the dialog on the UI thread, doInBackground hands the providers to processBitmaps, and
 * onPostExecute passes the Boolean to onResult, which has to dismiss the dialog itself.
 */
package com.common.bitmaptask;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;

import com.common.widget.v4.SimpleProgressDialog;

public abstract class BaseBitmapTask extends
        AsyncTask<BitmapProvider,Void,Boolean> {
	protected SimpleProgressDialog progressDialog = null;
	protected AppCompatActivity activity;
	protected abstract Boolean processBitmaps(BitmapProvider ... providers);
	protected abstract void onResult(Boolean success);
	
	public BaseBitmapTask(AppCompatActivity activity){
		this.activity = activity;
        progressDialog = new SimpleProgressDialog();
    }
	
	/**
	 * Through AsyncTask's default, super.onCancelled(success) calls the no-argument onCancelled
	 * below, which already dismisses and nulls the dialog, so this null check skips a second
	 * dismissal.
	 */
	protected void handleCancelled(Boolean success) {
		super.onCancelled(success);
		if (progressDialog != null) {
			progressDialog.dismissAllowingStateLoss();
			progressDialog = null;
		}
	}

	@Override
	protected Boolean doInBackground(BitmapProvider ...params) {
		return processBitmaps(params);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (progressDialog != null) {
			progressDialog.dismissAllowingStateLoss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCancelled(Boolean success) {
		handleCancelled(success);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        progressDialog.show(activity.getSupportFragmentManager(), null);
	}
}
