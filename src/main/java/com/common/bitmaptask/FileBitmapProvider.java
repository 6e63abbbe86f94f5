/*
 * BitmapProvider that also names the target file and compression format.
 */
package com.common.bitmaptask;

import android.graphics.Bitmap;

import java.io.File;

public interface FileBitmapProvider extends BitmapProvider {

	File getFile();
	
	Bitmap.CompressFormat getFormat();
}
