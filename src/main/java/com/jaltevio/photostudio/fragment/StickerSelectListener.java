/*
 * Callback for a sticker that has been chosen by its id.
 */
package com.jaltevio.photostudio.fragment;

public interface StickerSelectListener {
  void onStickerSelected(int id);
}
