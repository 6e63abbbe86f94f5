/*
 * Shows the frame grid and passes each picked frame to the editor. A click marks the item selected
 * in the adapter, then sends its drawable id to the listener. setEditorFragment must run before
 * the first click.
 */
package com.jaltevio.photostudio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.adapter.BaseSelectAdapter;
import com.jaltevio.photostudio.adapter.FrameAdapter;

public class FragmentFrame extends BaseFragment {
  /**
   * Typed as the listener interface; the setter takes a FragmentEditor, which therefore implements
   * FrameSelectListener.
   */
  private FrameSelectListener editorFragment;

  public void setEditorFragment(FragmentEditor editorFragment) {
    this.editorFragment = editorFragment;
  }

  @Override
  protected BaseSelectAdapter createAdapter() {
    return new FrameAdapter(getActivity());
  }

  @Override
  protected int getTitleResId() {
    return R.string.str_frame;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The grid's highlight is updated before the editor is notified.
    adapter.setSelectedIndex(position);
    // Unboxes the Integer that FrameAdapter.getItem returns, which is the frame's drawable id.
    editorFragment.onFrameSelected((Integer) adapter.getItem(position));
  }
}
