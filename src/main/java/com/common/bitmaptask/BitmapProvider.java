/*
 * Supplies the bitmap a task processes, read on the worker thread.
 */
package com.common.bitmaptask;

import android.graphics.Bitmap;

public interface BitmapProvider {

	Bitmap getBitmap();
}
