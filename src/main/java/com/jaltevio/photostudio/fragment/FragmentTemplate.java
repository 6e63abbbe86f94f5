/*
 * Shows the layout thumbnails and passes the chosen layout to the editor. A click highlights the
 * item, then reports its position as the mirror mode. setEditorFragment must run before any click.
 */
package com.jaltevio.photostudio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.adapter.BaseSelectAdapter;
import com.jaltevio.photostudio.adapter.TemplateAdapter;

public class FragmentTemplate extends BaseFragment {
  /**
   * The field type is the interface; the setter's FragmentEditor must implement
   * MirrorSelectListener.
   */
  private MirrorSelectListener editorFragment;

  public void setEditorFragment(FragmentEditor editorFragment) {
    this.editorFragment = editorFragment;
  }

  @Override
  protected BaseSelectAdapter createAdapter() {
    return new TemplateAdapter(getActivity());
  }

  @Override
  protected int getTitleResId() {
    return R.string.str_template;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    adapter.setSelectedIndex(position);
    // The position itself is the layout number, matching the index order of
    // TemplateAdapter.templateIds.
    editorFragment.onMirrorSelected(position);
  }
}
