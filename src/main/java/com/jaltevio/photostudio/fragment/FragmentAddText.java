/*
 * Text editing panel for a TextEntity: an EditText preview plus tabs for the soft keyboard, font
 * list, text color grid, emoji grid and shadow controls. onGlobalLayout infers the keyboard height
 * from the window's visible frame, and each tool panel is sized to that height so a tab switch
 * swaps the keyboard for a panel of the same size. The layout callback, switchTab and
 * restoreTabVisibility share currentTab, keyboardHeight, initial and wasVisible. loadEntity needs
 * onViewCreated to have run; edits then write straight into that entity, and the done button hands
 * it to the TextEditListener according to the EditMode.
 */
package com.jaltevio.photostudio.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.DefaultValues;
import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.adapter.ColorPaletteAdapter;
import com.jaltevio.photostudio.adapter.ColorPickerAdapter;
import com.jaltevio.photostudio.adapter.EmojiAdapter;
import com.jaltevio.photostudio.adapter.FontAdapter;
import com.jaltevio.photostudio.entity.TextEntity;
import com.jaltevio.photostudio.util.EmojiSpanner;
import com.jaltevio.photostudio.util.TypefaceLoader;
import com.common.util.keyboard.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

public class FragmentAddText extends Fragment
    implements View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener,
    AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
  EditText editText;
  private EmojiAdapter emojiAdapter;
  private ColorPickerAdapter colorAdapter;
  private ColorPaletteAdapter shadowColorAdapter;
  private RelativeLayout bottomLayout;
  private ImageView fontButton, emojiButton, colorButton, shadowButton;
  private ImageView keyboardButton, doneButton;
  private ImageView randomButton;
  private ListView fontList;
  private GridView colorGrid, shadowColorGrid, emojiGrid;
  private View spaceView;
  private FontAdapter fontAdapter;
  private View decorView;
  /**
   * Measured keyboard height in pixels; 0 means not yet measured, which makes switchTab return at
   * once and restoreTabVisibility skip hiding panels.
   */
  private int keyboardHeight = 0;
  private TextEntity entity;
  /**
   * Open tab: 0 keyboard, 1 font, 2 color, 3 emoji, 4 shadow; restoreTabVisibility shows the panel
   * for this value once the keyboard is gone.
   */
  private int currentTab = 0;
  private View shadowColorLayout;
  private SeekBar shadowRadiusBar, shadowDxBar, shadowDyBar;
  private EditMode mode = EditMode.ADD_MODE;
  private TextEditListener callback;

  /**
   * True until onGlobalLayout sees the same keyboard height twice in a row; resetState sets it
   * back.
   */
  private boolean initial = true;
  /**
   * Set in onStop from isVisible, and read when the keyboard is found closed while on the keyboard
   * tab.
   */
  boolean wasVisible = false;
  /**
   * Time of the last accepted switchTab, used to drop taps less than 200 ms apart.
   */
  private long lastToggleTime = 0;

  /**
   * Needs bindViews first. Every tab button, list, grid and seek bar reports back to this
   * fragment, which tells them apart by view id.
   */
  private void setupListeners() {

    doneButton.setOnClickListener(this);
    keyboardButton.setOnClickListener(this);
    colorButton.setOnClickListener(this);
    shadowButton.setOnClickListener(this);
    fontButton.setOnClickListener(this);
    emojiButton.setOnClickListener(this);
    randomButton.setOnClickListener(this);

    colorAdapter = new ColorPickerAdapter(getActivity().getApplicationContext());
    shadowColorAdapter = new ColorPaletteAdapter(getActivity().getApplicationContext());
    fontAdapter = new FontAdapter(getActivity().getApplicationContext());
    emojiAdapter = new EmojiAdapter(getActivity().getApplicationContext());
    colorGrid.setAdapter(colorAdapter);
    shadowColorGrid.setAdapter(shadowColorAdapter);
    fontList.setAdapter(fontAdapter);
    emojiGrid.setAdapter(emojiAdapter);

    colorGrid.setOnItemClickListener(this);
    shadowColorGrid.setOnItemClickListener(this);
    fontList.setOnItemClickListener(this);
    emojiGrid.setOnItemClickListener(this);

    editText.setOnTouchListener(this);
    shadowRadiusBar.setOnSeekBarChangeListener(this);
    shadowDxBar.setOnSeekBarChangeListener(this);
    shadowDyBar.setOnSeekBarChangeListener(this);
  }

  /**
   * Gives the spacer and every tool panel the stored keyboard height, so a panel can take the
   * keyboard's place exactly, while the bottom layout grows to the tab bar height plus the
   * estimate passed in. It is called only when that estimate equals keyboardHeight, so both
   * heights agree.
   */
  private void adjustPanelHeight(int estimatedKeyboardHeight) {
    spaceView.getLayoutParams().height = keyboardHeight;
    fontList.getLayoutParams().height = keyboardHeight;
    colorGrid.getLayoutParams().height = keyboardHeight;
    shadowColorLayout.getLayoutParams().height = keyboardHeight;
    emojiGrid.getLayoutParams().height = keyboardHeight;
    spaceView.setVisibility(View.VISIBLE);
    bottomLayout.getLayoutParams().height = (int) (getResources().getDimension(R.dimen.layout_tab_height)
        + estimatedKeyboardHeight);
  }

  private void bindViews(View view) {
    editText = (EditText) view.findViewById(R.id.et_text);
    doneButton = (ImageView) view.findViewById(R.id.btn_tab_done);
    keyboardButton = (ImageView) view.findViewById(R.id.btn_tab_keyboard);
    colorButton = (ImageView) view.findViewById(R.id.btn_tab_text_color);
    shadowButton = (ImageView) view.findViewById(R.id.btn_tab_text_shadow);
    fontButton = (ImageView) view.findViewById(R.id.btn_tab_text_font);
    emojiButton = (ImageView) view.findViewById(R.id.btn_tab_text_emoji);
    randomButton = (ImageView) view.findViewById(R.id.btn_random);

    spaceView = view.findViewById(R.id.space_view);
    fontList = (ListView) view.findViewById(R.id.lv_text_font);
    colorGrid = (GridView) view.findViewById(R.id.gridview_text_color);
    shadowColorGrid = (GridView) view.findViewById(R.id.gridview_text_shadow_color);
    emojiGrid = (GridView) view.findViewById(R.id.gridview_text_emoji);
    bottomLayout = (RelativeLayout) view.findViewById(R.id.layout_bottom);
    // The decor view spans the whole window; it is used to measure the keyboard and as the target
    // when hiding it.
    decorView = getActivity().getWindow().getDecorView();
    shadowColorLayout = view.findViewById(R.id.layout_shadow_color);
    shadowRadiusBar = (SeekBar) view.findViewById(R.id.sb_text_shadow_radius);
    shadowDxBar = (SeekBar) view.findViewById(R.id.sb_text_shadow_dx);
    shadowDyBar = (SeekBar) view.findViewById(R.id.sb_text_shadow_dy);
  }

  /**
   * Every caller passes exactly one true flag. A panel is made visible here only when coming from
   * another panel; when leaving the keyboard tab the panel stays hidden, and restoreTabVisibility
   * shows it once onGlobalLayout finds the keyboard closed.
   */
  private void switchTab(boolean keyboard, boolean font, boolean color, boolean emoji, boolean shadow) {
    if (keyboardHeight == 0) return; // no onGlobalLayout yet
    // Example: an accepted tap at 1000 ms stores 1000, so a tap at 1150 ms (150 < 200) returns
    // here, while one at 1250 ms goes through.
    if (System.currentTimeMillis() - lastToggleTime < 200l)
      return; // ignore double click
    lastToggleTime = System.currentTimeMillis();
    updateTabSelection(keyboard, font, color, emoji, shadow);
    if (keyboard) {
      currentTab = 0;
      editText.requestFocus();
      KeyboardUtils.showKeyboard(getActivity().getApplicationContext(), editText);
    } else {
      KeyboardUtils.hideKeyboard(getActivity().getApplicationContext(), decorView);
      // The spacer, already sized to keyboardHeight, stays visible to hold the area the keyboard
      // occupied.
      spaceView.setVisibility(View.VISIBLE);
    }

    if (font) {
      if (currentTab != 0) {
        fontList.getLayoutParams().height = keyboardHeight;
        fontList.setVisibility(View.VISIBLE);
      }
      currentTab = 1;
    } else {
      fontList.setVisibility(View.INVISIBLE);
    }

    if (color) {
      if (currentTab != 0) {
        colorGrid.getLayoutParams().height = keyboardHeight;
        colorGrid.setVisibility(View.VISIBLE);
      }
      currentTab = 2;
    } else {
      colorGrid.setVisibility(View.INVISIBLE);
    }

    if (emoji) {
      if (currentTab != 0) {
        emojiGrid.getLayoutParams().height = keyboardHeight;
        emojiGrid.setVisibility(View.VISIBLE);
      }
      currentTab = 3;
    } else {
      emojiGrid.setVisibility(View.INVISIBLE);
    }

    if (shadow) {
      if (currentTab != 0) {
        shadowColorLayout.getLayoutParams().height = keyboardHeight;
        shadowColorLayout.setVisibility(View.VISIBLE);
      }
      currentTab = 4;
    } else {
      shadowColorLayout.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * The raw editable text is stored, so emoji are kept as bracketed id tokens that loadEntity
   * turns back into images. In add mode empty text just closes the panel with no callback; in
   * update mode the callback fires even for empty text, which FragmentEditor.onTextUpdated treats
   * as a delete.
   */
  private void commitText() {
    entity.text = editText.getEditableText().toString();
    switch (mode) {
      case ADD_MODE:
        if (TextUtils.isEmpty(entity.text)) {
          getActivity().onBackPressed();
        } else {
          if (callback != null) callback.onTextAdded(entity);
          getActivity().onBackPressed();
        }
        break;
      case UPDATE_MODE:
        if (callback != null) callback.onTextUpdated(entity);
        getActivity().onBackPressed();
        break;
    }
  }

  private void updateTabSelection(boolean keyboard, boolean font, boolean color, boolean emoji, boolean shadow) {
    keyboardButton.setSelected(keyboard);
    fontButton.setSelected(font);
    colorButton.setSelected(color);
    emojiButton.setSelected(emoji);
    shadowButton.setSelected(shadow);
  }

  /**
   * Runs when onGlobalLayout finds no keyboard. With a measured height it first hides the spacer
   * and every panel, then shows only the panel for currentTab at keyboard height. On the keyboard
   * tab it posts a ReattachRunnable if the fragment was visible at its last onStop; otherwise,
   * once a stable height has been seen and the back stack is not empty, it opens the font tab.
   */
  private void restoreTabVisibility() {
    if (keyboardHeight != 0) {
      fontList.setVisibility(View.INVISIBLE);
      colorGrid.setVisibility(View.INVISIBLE);
      shadowColorLayout.setVisibility(View.INVISIBLE);
      spaceView.setVisibility(View.INVISIBLE);
      emojiGrid.setVisibility(View.INVISIBLE);
    }
    switch (currentTab) {
      case 1:
        fontList.getLayoutParams().height = keyboardHeight;
        fontList.setVisibility(View.VISIBLE);
        break;
      case 2:
        colorGrid.getLayoutParams().height = keyboardHeight;
        colorGrid.setVisibility(View.VISIBLE);
        break;
      case 3:
        emojiGrid.getLayoutParams().height = keyboardHeight;
        emojiGrid.setVisibility(View.VISIBLE);
        break;
      case 4:
        shadowColorLayout.getLayoutParams().height = keyboardHeight;
        shadowColorLayout.setVisibility(View.VISIBLE);
        break;
      case 0:
        if (wasVisible) {
          editText.post(new ReattachRunnable(this));
        } else {
          if (!initial && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fontList.getLayoutParams().height = keyboardHeight;
            fontList.setVisibility(View.VISIBLE);
            // currentTab is 0 here, so switchTab only updates the selection and state; the lines
            // above are what show the list. The 200 ms gate can still drop this call.
            switchTab(false, true, false, false, false);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Puts the panel back in its first-open state each time the fragment is shown: every panel
   * collapses to GONE with height 0, keyboardHeight returns to 0 so tab switches wait for a fresh
   * measurement, and the keyboard tab is selected with the keyboard shown.
   */
  private void resetState() {
    wasVisible = false;
    spaceView.setVisibility(View.GONE);
    spaceView.getLayoutParams().height = 0;

    fontList.setVisibility(View.GONE);
    fontList.getLayoutParams().height = 0;

    colorGrid.setVisibility(View.GONE);
    colorGrid.getLayoutParams().height = 0;

    shadowColorLayout.setVisibility(View.GONE);
    shadowColorLayout.getLayoutParams().height = 0;

    emojiGrid.setVisibility(View.GONE);
    emojiGrid.getLayoutParams().height = 0;

    keyboardHeight = 0;
    currentTab = 0;
    initial = true;
    editText.requestFocus();
    KeyboardUtils.showKeyboard(getActivity().getApplicationContext(), editText);
    updateTabSelection(true, false, false, false, false);
  }

  /**
   * Requires setupListeners to have created the adapters. The entity is held by reference, so
   * later edits change the caller's object. Spans leave the characters unchanged, so
   * entity.text.length() is the edit length and the cursor lands at the end, e.g. 7 for "hi[123]".
   */
  public void loadEntity(TextEntity entity) {
    this.entity = entity;
    colorAdapter.setSelectedIndex(AppConstants.colorIndexOf(entity.textColor));
    shadowColorAdapter.setSelectedIndex(AppConstants.colorIndexOf(entity.shadowColor));
    fontAdapter.selectFontByName(entity.fontName);
    fontList.setItemChecked(fontAdapter.getSelectedIndex(), true);
    editText.setText(EmojiSpanner.insertImageSpans(getActivity().getApplicationContext(), entity.text,
        "\\[\\d*\\]"));
    editText.setSelection(entity.text.length());
    editText.setTextColor(entity.textColor);
    editText.setShadowLayer(entity.shadowRadius, entity.shadowDx, entity.shadowDy, entity.shadowColor);
    editText.setTypeface(TypefaceLoader.loadTypeface(getActivity().getApplicationContext(), entity.fontName));
    shadowRadiusBar.setProgress(entity.shadowRadius);
    shadowDxBar.setProgress(entity.shadowDx);
    shadowDyBar.setProgress(entity.shadowDy);
  }

  public void setMode(EditMode mode) {
    this.mode = mode;
  }

  public void setCallback(TextEditListener callback) {
    this.callback = callback;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_random:
        // Random picks replace the colors and font on the entity and the preview; shadow radius
        // and offsets are kept.
        entity.textColor = colorAdapter.pickRandomColor();
        entity.shadowColor = shadowColorAdapter.pickRandomColor();
        entity.fontName = fontAdapter.pickRandomFont();
        editText.setTextColor(entity.textColor);
        editText.setShadowLayer(entity.shadowRadius, entity.shadowDx, entity.shadowDy, entity.shadowColor);
        editText.setTypeface(TypefaceLoader.loadTypeface(getActivity().getApplicationContext(), entity.fontName));
        break;
      case R.id.btn_tab_keyboard:
        switchTab(true, false, false, false, false);
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "btn_tab_keyboard");
        break;
      case R.id.btn_tab_text_font:
        switchTab(false, true, false, false, false);
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "btn_tab_text_font");
        break;
      case R.id.btn_tab_text_color:
        switchTab(false, false, true, false, false);
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "btn_tab_text_color");
        break;
      case R.id.btn_tab_text_emoji:
        switchTab(false, false, false, true, false);
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "btn_tab_text_emoji");
        break;
      case R.id.btn_tab_text_shadow:
        switchTab(false, false, false, false, true);
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "btn_tab_text_shadow");
        break;
      case R.id.btn_tab_done:
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "btn_tab_done");
        commitText();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_text, container, false);
  }

  /**
   * Estimates the keyboard as the gap between the decor view's height and the visible frame's
   * bottom, and counts anything above DefaultValues.maxSize as a keyboard. A new height is stored
   * and the bottom layout grown first; only when a later pass reports the same height is initial
   * cleared and the panels sized.
   */
  @Override
  public void onGlobalLayout() {
    // observe keyboard
    Rect rect = new Rect();
    decorView.getWindowVisibleDisplayFrame(rect);
    // Example: decor height 1920 and visible bottom 1200 give 720; the first pass stores 720, and
    // the next pass with 720 calls adjustPanelHeight(720).
    int estimatedKeyboardHeight = decorView.getHeight() - rect.bottom;

    if (estimatedKeyboardHeight > DefaultValues.maxSize) {
      // likely a keyboard view
      if (keyboardHeight != estimatedKeyboardHeight) {
        keyboardHeight = estimatedKeyboardHeight;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        params.height = (int) (getResources().getDimension(R.dimen.layout_tab_height) + keyboardHeight);
        bottomLayout.setLayoutParams(params);
      } else {
        initial = false;
        adjustPanelHeight(estimatedKeyboardHeight);
      }
    } else {
      // likely not a keyboard view
      restoreTabVisibility();
    }
  }

  /**
   * Hiding closes the keyboard and removes the layout listener; showing registers it again and
   * calls resetState. The listener is added only here, so keyboard tracking starts only after the
   * fragment is shown this way.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      KeyboardUtils.hideKeyboard(getActivity().getApplicationContext(), editText);
      bottomLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    } else {
      bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
      resetState();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (parent.getId()) {
      case R.id.lv_text_font:
        fontAdapter.setSelectedIndex(position);
        entity.fontName = fontAdapter.selectedFontName();
        editText.setTypeface(TypefaceLoader.loadTypeface(getActivity().getApplicationContext(), entity.fontName));
        fontList.setItemChecked(position, true);
        break;
      case R.id.gridview_text_color:
        colorAdapter.setSelectedIndex(position);
        entity.textColor = (Integer) colorAdapter.getItem(position);
        editText.setTextColor(entity.textColor);
        break;
      case R.id.gridview_text_emoji:
        // The emoji item is a drawable resource id: it backs the ImageSpan, and the inserted text
        // is that id in brackets, the same token form EmojiSpanner parses in loadEntity.
        ImageSpan span =
            new ImageSpan(getActivity().getApplicationContext(), (Integer) emojiAdapter.getItem(position));
        String emoji = "[" + emojiAdapter.getItem(position) + "]";
        SpannableString emojiText = new SpannableString(emoji);
        emojiText.setSpan(span, 0, emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = editText.getSelectionStart();
        editText.getEditableText().insert(index, emojiText);
        break;
      case R.id.gridview_text_shadow_color:
        shadowColorAdapter.setSelectedIndex(position);
        entity.shadowColor = (Integer) shadowColorAdapter.getItem(position);
        editText.setShadowLayer(entity.shadowRadius, entity.shadowDx, entity.shadowDy, entity.shadowColor);
        break;
    }
  }

  /**
   * Seek bar progress is used unscaled as the shadow radius or offset, and all four shadow values
   * are applied again on each change, including changes made by setProgress in loadEntity.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    switch (seekBar.getId()) {
      case R.id.sb_text_shadow_radius:
        entity.shadowRadius = progress;
        break;
      case R.id.sb_text_shadow_dx:
        entity.shadowDx = progress;
        break;
      case R.id.sb_text_shadow_dy:
        entity.shadowDy = progress;
        break;
    }
    editText.setShadowLayer(entity.shadowRadius, entity.shadowDx, entity.shadowDy, entity.shadowColor);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  /**
   * The recorded visibility lets restoreTabVisibility tell a return to a shown panel from a fresh
   * start.
   */
  @Override
  public void onStop() {
    editText.clearFocus();
    wasVisible = isVisible();
    super.onStop();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  /**
   * Touching the text while a panel is open switches back to the keyboard and consumes the event;
   * on the keyboard tab it returns false so the EditText handles the touch normally.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean consumed = false;
    if (currentTab != 0) {
      switchTab(true, false, false, false, false);
      consumed = true;
    }
    return consumed;
  }

  /**
   * Views are bound before adapters and listeners, which loadEntity and every callback rely on.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view);
    setupListeners();
  }
}
