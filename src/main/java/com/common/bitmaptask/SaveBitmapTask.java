/*
 * Saves the first provider's bitmap to the gallery in the background, then toasts success or
 * failure and dismisses the progress dialog.
 */
package com.common.bitmaptask;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import com.common.d.StringRes;
import com.common.d.ToastUtil;
import com.common.d.image.ImageUtils;

public class SaveBitmapTask extends BaseBitmapTask{
	private BitmapCallback callback;
	
	public SaveBitmapTask(AppCompatActivity activity){
		super(activity);
	}
	
	protected Boolean processBitmaps(BitmapProvider ... providers){
		try{
			// Only the first provider is used; an empty array throws here, and the catch turns
			// that into false.
			Bitmap bitmap = providers[0].getBitmap();
			ImageUtils.saveImageToGallery(activity, bitmap,"");
			// This runs on the worker thread, since processBitmaps is called from doInBackground.
			if(callback != null){
				callback.onBitmapReady(bitmap);
			}
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	@Override
	protected void onResult(Boolean result) {
        if (result) {
        	ToastUtil.showToast(activity, StringRes.msg_save_successfully);
        } else {
        	ToastUtil.showToast(activity, StringRes.msg_save_unsuccessfully);
        }
        if (progressDialog != null) {
        	progressDialog.dismissAllowingStateLoss();
        	progressDialog = null;
        }
	}
}
