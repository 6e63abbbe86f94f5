/*
 * Shows the sticker grid and passes each picked sticker to the editor. A click highlights the
 * item, then sends its drawable id to onStickerSelected. setEditorFragment must be called before
 * the user can click.
 */
package com.jaltevio.photostudio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.adapter.BaseSelectAdapter;
import com.jaltevio.photostudio.adapter.StickerAdapter;

public class FragmentSticker extends BaseFragment {
  /**
   * The field type is the interface; the FragmentEditor given to the setter must implement
   * StickerSelectListener.
   */
  private StickerSelectListener editorFragment;

  public void setEditorFragment(FragmentEditor editorFragment) {
    this.editorFragment = editorFragment;
  }

  @Override
  protected BaseSelectAdapter createAdapter() {
    return new StickerAdapter(getActivity());
  }

  @Override
  protected int getTitleResId() {
    return R.string.str_sticker;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    adapter.setSelectedIndex(position);
    // The cast undoes the boxing of StickerAdapter.getItem and yields the sticker's drawable id.
    editorFragment.onStickerSelected((Integer) adapter.getItem(position));
  }
}
