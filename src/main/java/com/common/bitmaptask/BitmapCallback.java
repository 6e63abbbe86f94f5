/*
 * Receives a bitmap once a task has it ready.
 */
package com.common.bitmaptask;

import android.graphics.Bitmap;

public interface BitmapCallback {
	
	void onBitmapReady(Bitmap bitmap);
}
