/*
 * Writes the first provider's bitmap to the file and format that provider names. On success it
 * hands the file to the FileCallback, and on failure it toasts a share error, dismissing the
 * progress dialog either way.
 */
package com.common.bitmaptask;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import com.common.d.StringRes;
import com.common.d.ToastUtil;
import com.common.d.image.ImageUtils;

import java.io.File;

public class ShareBitmapTask extends BaseBitmapTask{
	private FileCallback callback;
	/**
	 * Set on the worker thread in processBitmaps and read in onResult on the UI thread.
	 */
	private File file;
	
	public ShareBitmapTask(AppCompatActivity activity){
		super(activity);
	}
	
	protected Boolean processBitmaps(BitmapProvider ... providers){
		try{
			BitmapProvider bitmapProvider =  providers[0];
			Bitmap bitmap = bitmapProvider.getBitmap();
			// A provider that is not a FileBitmapProvider throws ClassCastException here, which
			// the catch turns into false.
			file = ((FileBitmapProvider)bitmapProvider).getFile();
			if(bitmapProvider instanceof FileBitmapProvider){
				ImageUtils.saveBitmapToFile(bitmap, file, ((FileBitmapProvider) bitmapProvider).getFormat(), 100);
			}else{
				return false;
			}
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	    return true;
	}
	
	public void setCallback(FileCallback callback) {
		this.callback = callback;
	}
	
	@Override
	protected void onResult(Boolean result) {
        if (result) {
        	if(callback != null){
        		callback.onFileReady(file);
        	}
        } else {
        	ToastUtil.showToast(activity, StringRes.msg_share_unsuccessfully);
        }
        if (progressDialog != null) {
        	progressDialog.dismissAllowingStateLoss();
        	progressDialog = null;
        }
    }
}
