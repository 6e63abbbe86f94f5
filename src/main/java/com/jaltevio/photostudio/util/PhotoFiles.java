/*
 * Fixed PNG locations from StorageUtils.getPicturesFile: the original and share images in one
 * pictures folder, and a cache image in its cache subfolder.
 */
package com.jaltevio.photostudio.util;

import java.io.File;

import com.common.d.storage.StorageUtils;

public class PhotoFiles {
  public static File originalBitmapFile() {
    return StorageUtils.getPicturesFile("PhotoStudio", "originalBitmap.png");
  }

  public static File cacheFile() {
    return StorageUtils.getPicturesFile("PhotoStudio/cache", "cache.png");
  }

  public static File shareFile() {
    return StorageUtils.getPicturesFile("PhotoStudio", "share.png");
  }

}
