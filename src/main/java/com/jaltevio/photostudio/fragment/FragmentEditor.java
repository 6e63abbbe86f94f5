/*
 * Photo editor canvas: loads the source image named by the activity intent into a MirrorView, and
 * stacks movable text and sticker pasters plus an optional frame image over it. Text and sticker
 * additions take one path: inflate the paster, attach a PasterListener, add it hidden to the
 * paster root, post its placement, then deselect the previous paster and make the new one current.
 * currentPaster is what later text updates and deselection act on. captureBitmap renders the
 * combined capture view into a new bitmap.
 */
package com.jaltevio.photostudio.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.entity.TextEntity;
import com.jaltevio.photostudio.layout.LayoutFactory;
import com.jaltevio.photostudio.layout.PhotoLayout;
import com.jaltevio.photostudio.widget.BaseExFrameLayout;
import com.jaltevio.photostudio.widget.ExStickerFrameLayout;
import com.jaltevio.photostudio.widget.ExTextFrameLayout;
import com.jaltevio.photostudio.widget.MirrorView;

public class FragmentEditor extends Fragment implements TextEditListener, FrameSelectListener, StickerSelectListener,
    MirrorSelectListener {
  private MirrorView mirrorView;

  private View captureView;
  private FrameLayout pasterRoot;
  private ImageView frameImage;

  EditorHost editorListener;
  /**
   * The paster that onTextUpdated and deselectPaster act on; set each time a paster is added, null
   * before the first.
   */
  BaseExFrameLayout currentPaster;

  private void bindViews(View v) {
    captureView = v.findViewById(R.id.final_mirror_view);
    mirrorView = (MirrorView) v.findViewById(R.id.mirror_view);
    pasterRoot = (FrameLayout) v.findViewById(R.id.fl_paster_root);
    frameImage = (ImageView) v.findViewById(R.id.img_frame);
  }

  /**
   * The root's size is read now and placement is posted to the new view's queue, so it runs on a
   * later turn of the UI thread, after the view has been added.
   */
  private void placeViewAfterLayout(final View view) {
    final int pasterWidth = pasterRoot.getWidth();
    final int pasterHeight = pasterRoot.getHeight();

    view.post(new PlaceViewRunnable(this, view, pasterWidth, pasterHeight));
  }

  /**
   * The intent's "data" extra is decoded as an image file path; without an intent the activity is
   * finished.
   */
  private void loadSourceBitmap() {
    final Intent intent = getActivity().getIntent();
    if (intent != null) {
      Bitmap bitmap = BitmapFactory.decodeFile(intent.getStringExtra("data"));
      mirrorView.setShowBitmap(bitmap);
    } else {
      getActivity().finish();
    }
  }

  private void addPasterView(View v) {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    pasterRoot.addView(v, params);
  }

  public void deselectPaster() {
    if (currentPaster != null) {
      currentPaster.deselect();
    }
  }

  @Override
  public void onFrameSelected(int id) {
    // frame_1 is handled as no frame: the overlay is hidden and its bitmap cleared.
    if (id == R.drawable.frame_1) {
      frameImage.setVisibility(View.GONE);
      frameImage.setImageBitmap(null);
    } else {
      frameImage.setVisibility(View.VISIBLE);
      frameImage.setImageResource(id);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_editor, container, false);
  }

  @Override
  public void onTextAdded(TextEntity textEntity) {
    // Inflated with no parent, so the WRAP_CONTENT params from addPasterView decide its size; it
    // is added invisible.
    ExTextFrameLayout paster = (ExTextFrameLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(
        R.layout.layout_rotated, null);

    paster.setListener(new PasterListener(this));
    paster.setTextEntity(textEntity);
    paster.setVisibility(View.INVISIBLE);
    addPasterView(paster);
    placeViewAfterLayout(paster);

    // old paster deselect
    if (currentPaster != null) {
      currentPaster.deselect();
    }
    currentPaster = paster;
  }

  public void setEditorListener(EditorHost editorListener) {
    this.editorListener = editorListener;
  }

  /**
   * captureView must already be laid out, since Bitmap.createBitmap throws for a zero width or
   * height. The refresh is queued only after drawing, so it cannot affect the returned bitmap.
   */
  public Bitmap captureBitmap() {
    Bitmap bitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    captureView.draw(canvas);
    getActivity().runOnUiThread(new RefreshRunnable(this));
    return bitmap;
  }

  @Override
  public void onStickerSelected(int id) {
    ExStickerFrameLayout paster = (ExStickerFrameLayout) LayoutInflater.from(getActivity().getApplicationContext())
        .inflate(R.layout.layout_sticker_rotated, null);

    paster.setListener(new PasterListener(this));
    paster.setVisibility(View.INVISIBLE);
    paster.setSticker(id);
    addPasterView(paster);
    placeViewAfterLayout(paster);

    // old paster deselect
    if (currentPaster != null) {
      currentPaster.deselect();
    }
    currentPaster = paster;
  }

  /**
   * Requires currentPaster to be set. Empty text removes the current paster from its parent;
   * otherwise a text paster takes the new entity and any paster is refreshed.
   */
  @Override
  public void onTextUpdated(TextEntity textEntity) {
    if (TextUtils.isEmpty(textEntity.text)) {
      // delete the paster
      ViewGroup parent = (ViewGroup) currentPaster.getParent();
      parent.removeView(currentPaster);
    } else {
      if (currentPaster instanceof ExTextFrameLayout) {
        ((ExTextFrameLayout) currentPaster).setTextEntity(textEntity);
      }
      currentPaster.refresh();
    }
  }

  /**
   * The layout is built from both the view and bitmap sizes, and the mode is stored as the layout
   * index as well as applied.
   */
  @Override
  public void onMirrorSelected(int mirrorMode) {
    final PhotoLayout layout = LayoutFactory.create(mirrorMode, mirrorView.getViewWidth(), mirrorView.getViewHeight(),
        mirrorView.getBitmapWidth(), mirrorView.getBitmapHeight());
    mirrorView.setLayoutIndex(mirrorMode);
    mirrorView.setMirrorMode(layout);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view);
    loadSourceBitmap();
  }
}
