/*
 * Exercises the add-text panel of EditorActivity under Robolectric on a 60x40 blue photo. Each
 * test opens the panel with the text button, sets text and style through the panel's own widgets,
 * and confirms with the done tab; the result is read from the pasters in fl_paster_root.
 * Double-tapping a text paster reopens the panel on its values. Done then updates that same
 * paster, or removes it when the text is empty.
 */
package com.jaltevio.photostudio.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.EditorActivity;
import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.util.TypefaceLoader;
import com.jaltevio.photostudio.widget.ExTextFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentAddTextTest {
    private EditorActivity activity;
    private FragmentAddText panel;
    private FrameLayout pasters;
    private EditText editText;

    @Before
    public void startEditor() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as MainActivity.onImageSelected starts it
        activity = Robolectric.buildActivity(EditorActivity.class,
                new Intent(app, EditorActivity.class).putExtra("data", file.getPath())).setup().get();
        // The panel, the paster root and the text field are found once here and shared by every
        // test through these fields.
        panel = (FragmentAddText) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_add_text);
        pasters = (FrameLayout) activity.findViewById(R.id.fl_paster_root);
        editText = (EditText) activity.findViewById(R.id.et_text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes no view, only the position, which is also used as the id.
     */
    private void pick(int id, int position) {
        ((AdapterView<?>) activity.findViewById(id)).performItemClick(null, position, position);
    }

    /**
     * Renders a laid-out view into a bitmap of its current size, so two views can be compared by
     * how they look.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void doubleTap(View paster) {
        long t = SystemClock.uptimeMillis();
        // Down, up, down, up, 60 ms apart at (5, 5) inside the paster, all with one shared down
        // time, which is well within a double tap's timing.
        for (int i = 0; i < 4; i++) {
            paster.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 60,
                    i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 5, 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void styledTextBecomesAPasterAndDoubleTapEditsIt() {
        click(R.id.btn_text);
        assertTrue(panel.isVisible());
        // the keyboard tab is the selected one, and looks it
        assertFalse(drawn(activity.findViewById(R.id.btn_tab_keyboard))
                .sameAs(drawn(activity.findViewById(R.id.btn_tab_text_font))));
        editText.append("Hi");
        pick(R.id.gridview_text_emoji, 0);
        pick(R.id.lv_text_font, 1);
        pick(R.id.gridview_text_color, 3);
        pick(R.id.gridview_text_shadow_color, 10);
        ((SeekBar) activity.findViewById(R.id.sb_text_shadow_radius)).setProgress(4);
        ((SeekBar) activity.findViewById(R.id.sb_text_shadow_dx)).setProgress(5);
        ((SeekBar) activity.findViewById(R.id.sb_text_shadow_dy)).setProgress(6);
        click(R.id.btn_tab_done);

        assertFalse(panel.isVisible());
        assertEquals(1, pasters.getChildCount());
        ExTextFrameLayout paster = (ExTextFrameLayout) pasters.getChildAt(0);
        assertEquals(View.VISIBLE, paster.getVisibility());
        TextView shown = (TextView) paster.findViewById(R.id.tv_text);
        Spanned text = (Spanned) shown.getText();
        assertEquals("Hi[" + AppConstants.EMOJI_IDS[0] + "]", text.toString());
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The image span starts at index 2, right after Hi, and covers the bracketed emoji id.
        assertEquals(2, text.getSpanStart(spans[0]));
        Paint atari = new Paint(shown.getPaint());
        atari.setTypeface(TypefaceLoader.loadTypeface(activity, "AtariSmall.ttf"));
        // Font 1 is checked by width: Hi must measure the same as it does with AtariSmall.ttf, and
        // differently from the default typeface.
        assertEquals(atari.measureText("Hi"), shown.getPaint().measureText("Hi"), 0);
        atari.setTypeface(Typeface.DEFAULT);
        assertNotEquals(atari.measureText("Hi"), shown.getPaint().measureText("Hi"), 0);
        assertEquals(AppConstants.COLORS[3], shown.getCurrentTextColor());
        assertEquals(AppConstants.COLORS[10], shown.getShadowColor());
        assertEquals(4, shown.getShadowRadius(), 0);
        assertEquals(5, shown.getShadowDx(), 0);
        assertEquals(6, shown.getShadowDy(), 0);

        doubleTap(paster);
        assertTrue(panel.isVisible());
        // The panel must come back with the paster's text, its emoji span, its colour, its font
        // row and its shadow offset.
        assertEquals(text.toString(), editText.getText().toString());
        assertEquals(1, editText.getText().getSpans(0, editText.length(), ImageSpan.class).length);
        assertEquals(AppConstants.COLORS[3], editText.getCurrentTextColor());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_text_font)).getCheckedItemPosition());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.sb_text_shadow_dx)).getProgress());
        pick(R.id.gridview_text_color, 4);
        click(R.id.btn_tab_done);
        assertFalse(panel.isVisible());
        // Editing updates the same paster instead of adding a second one.
        assertEquals(1, pasters.getChildCount());
        assertEquals(AppConstants.COLORS[4], shown.getCurrentTextColor());
    }

    @Test
    public void theKeyboardCoversTheEditorInsteadOfShrinkingIt() {
        click(R.id.btn_text);
        // Only the adjust bits of the soft input mode are compared: the keyboard must pan the
        // window rather than resize it.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, activity.getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void emptyTextAddsNothingOrDeletesThePasterAndRandomRestylesIt() {
        click(R.id.btn_text);
        // Done with no text adds no paster.
        click(R.id.btn_tab_done);
        assertFalse(panel.isVisible());
        assertEquals(0, pasters.getChildCount());

        click(R.id.btn_text);
        editText.append("x");
        click(R.id.btn_tab_done);
        ExTextFrameLayout paster = (ExTextFrameLayout) pasters.getChildAt(0);
        doubleTap(paster);
        Set<Integer> colors = new HashSet<>();
        Set<Integer> shadowColors = new HashSet<>();
        Set<String> fonts = new HashSet<>();
        // Twenty random picks must give more than one text colour, shadow colour and font; a run
        // where every pick came out the same would fail.
        for (int i = 0; i < 20; i++) {
            click(R.id.btn_random);
            colors.add(editText.getCurrentTextColor());
            shadowColors.add(editText.getShadowColor());
            // The font is read from the paster's entity, so random must restyle the entity while
            // the panel is open.
            fonts.add(paster.getTextEntity().fontName);
        }
        assertTrue(colors.size() > 1 && shadowColors.size() > 1 && fonts.size() > 1);
        click(R.id.btn_tab_done);
        TextView shown = (TextView) paster.findViewById(R.id.tv_text);
        // Done copies the field's last random colours onto the shown text.
        assertEquals(editText.getCurrentTextColor(), shown.getCurrentTextColor());
        assertEquals(editText.getShadowColor(), shown.getShadowColor());

        doubleTap(paster);
        // Clearing the text of an existing paster and pressing done deletes that paster.
        editText.setText("");
        click(R.id.btn_tab_done);
        assertEquals(0, pasters.getChildCount());
    }
}
