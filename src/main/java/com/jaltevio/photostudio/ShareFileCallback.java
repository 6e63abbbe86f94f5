/*
 * Receives the file produced by the share task started in EditorActivity and passes it, with the
 * activity, to ShareHelper.shareFile.
 */
package com.jaltevio.photostudio;

import com.common.bitmaptask.FileCallback;
import com.common.bitmaptask.ShareHelper;

import java.io.File;

class ShareFileCallback implements FileCallback {
  final EditorActivity activity;

  ShareFileCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override public void onFileReady(File file) {
    ShareHelper.shareFile(activity, file);
  }}
