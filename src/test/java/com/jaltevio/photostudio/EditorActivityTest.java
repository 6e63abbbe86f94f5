/*
 * Drives EditorActivity end to end under Robolectric, opened on a 200x100 photo passed through the
 * "data" extra. The helpers click views, pick grid items in panel fragments, dispatch touch drags
 * on the decor view and poll for late results. Each helper drains the main looper afterwards, so
 * fragment changes and redraws land before the asserts. Results are read through
 * FragmentEditor.captureBitmap and compared pixel by pixel with what LayoutFactory draws at the
 * same size.
 */
package com.jaltevio.photostudio;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.jaltevio.photostudio.fragment.FragmentEditor;
import com.jaltevio.photostudio.layout.LayoutFactory;
import com.jaltevio.photostudio.util.PhotoFiles;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    EditorActivity act;
    FragmentEditor editor;
    Intent started;

    @Before
    public void start() throws Exception {
        // Colour bands let single pixels show the crop and the mirroring: rows 0-4 are black, and
        // by column 0-9 are green, 10-99 red, 100-189 blue and 190-199 yellow.
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                photo.setPixel(x, y, y < 5 ? BLACK : x < 10 ? GREEN : x < 100 ? RED : x < 190 ? BLUE : YELLOW);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        // setup runs create, start, resume and visible, so the views are measured before a test
        // reads their sizes.
        act = Robolectric.buildActivity(EditorActivity.class, intent.putExtra("data", f.getPath())).setup().get();
        editor = (FragmentEditor) act.getSupportFragmentManager().findFragmentById(R.id.fragment_editor);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks the item at pos of the gridview inside the given panel fragment, passing pos as both
     * position and id.
     */
    void item(int panel, int pos) {
        GridView grid = (GridView) act.getSupportFragmentManager().findFragmentById(panel).getView()
                .findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        idle();
    }

    // down at (x, y) on the screen, moved by (dx, dy), up
    void drag(float x, float y, float dx, float dy) {
        drag(x, y, dx, dy, 1);
    }

    // the same in as many equal moves
    void drag(float x, float y, float dx, float dy, int moves) {
        // Sends moves + 2 events: a down at the start, then moves steps that each add an equal
        // share, then an up. With moves 5 and dx 90, the moves land at +18, +36 and so on up to
        // +90, and the up repeats +90.
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min holds the up event, at i = moves + 1, at the full offset instead of going
            // past it.
            float part = Math.min(i, moves) / (float) moves;
            act.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, x + part * dx, y + part * dy, 0));
        }
        idle();
    }

    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Fails after 250 polls, which is about 5 seconds with the 20 ms sleeps.
            assertTrue(i < 250);
            Thread.sleep(20);
            idle();
        }
    }

    void compose() {
        // Each row is a toolbar button, its panel fragment and the item to pick: template 1,
        // sticker 0 and frame 1. The button is clicked again after each pick.
        for (int[] use : new int[][]{{R.id.btn_template, R.id.fragment_template, 1},
                {R.id.btn_paster, R.id.fragment_sticker, 0}, {R.id.btn_frame, R.id.fragment_frame, 1}}) {
            click(use[0]);
            item(use[1], use[2]);
            click(use[0]);
        }
    }

    @Test
    public void templatesGiveTheirLayoutsAndDragPansTheCrop() {
        View mirror = act.findViewById(R.id.mirror_view);
        int w = mirror.getWidth(), h = mirror.getHeight();
        List<Bitmap> seen = new ArrayList<>();
        click(R.id.btn_template);
        for (int i = 0; i < 9; i++) {
            if (i > 0) // it starts with the first
                item(R.id.fragment_template, i);
            Bitmap want = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            LayoutFactory.create(i, w, h, 200, 100).draw(new Canvas(want), photo);
            Bitmap got = editor.captureBitmap();
            // Every layout must give a picture unlike each earlier one, so two templates that draw
            // alike fail here.
            for (Bitmap other : seen)
                assertFalse(got.sameAs(other));
            seen.add(got);
            assertTrue("layout " + i, got.sameAs(want));
        }
        item(R.id.fragment_template, 1); // the right half mirrors the left: red, blue | blue, red
        Bitmap half = editor.captureBitmap();
        // One pixel just right of the centre and one near the right edge tell the mirrored order
        // apart.
        assertEquals(BLUE, half.getPixel(w / 2 + 2, h / 2));
        assertEquals(RED, half.getPixel(w - 3, h / 2));

        item(R.id.fragment_template, 0);
        int[] at = new int[2];
        mirror.getLocationOnScreen(at);
        // A 1000 px drag to the right, far wider than the photo, is expected to push the crop to
        // the photo's left edge, so the green band shows at column 0.
        drag(at[0] + 10, at[1] + 10, 1000, 0);
        assertEquals(GREEN, editor.captureBitmap().getPixel(0, h / 2));
        // Then 2000 px to the left carries the crop across to the right edge, where the yellow
        // band shows.
        drag(at[0] + 10, at[1] + 10, -2000, 0);
        assertEquals(YELLOW, editor.captureBitmap().getPixel(w - 1, h / 2));
    }

    @Test
    public void theChosenLayoutStaysWhenTheBannerShows() {
        View mirror = act.findViewById(R.id.mirror_view);
        int before = mirror.getHeight();
        click(R.id.btn_template);
        item(R.id.fragment_template, 1);
        ((AdView) act.findViewById(R.id.adView)).getAdListener().onAdLoaded();
        idle();
        int w = mirror.getWidth(), h = mirror.getHeight();
        // The banner takes room from the mirror view, so its height must drop. The layout must
        // then be rebuilt at the new size with template 1 still chosen.
        assertTrue(h < before);
        Bitmap want = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        LayoutFactory.create(1, w, h, 200, 100).draw(new Canvas(want), photo);
        assertTrue(editor.captureBitmap().sameAs(want));
    }

    @Test
    public void stickerBecomesAPasterThatDragsRotatesScalesAndSelects() {
        click(R.id.btn_paster);
        item(R.id.fragment_sticker, 0);
        ViewGroup root = (ViewGroup) act.findViewById(R.id.fl_paster_root);
        View a = root.getChildAt(0);
        // d is half the paster's width less 8; it is the offset from the centre, along each axis,
        // where the handle drag below starts.
        float d = a.getWidth() / 2f - 8;
        // A new paster starts centred in the root, to within a pixel.
        assertEquals(root.getWidth() / 2f, a.getX() + a.getWidth() / 2f, 1);
        assertEquals(root.getHeight() / 2f, a.getY() + a.getHeight() / 2f, 1);
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        float x = at[0] + root.getWidth() / 2f, y = at[1] + root.getHeight() / 2f;
        drag(x, y, 40, 0);
        assertEquals(root.getWidth() / 2f + 40, a.getX() + a.getWidth() / 2f, 1);
        click(R.id.btn_paster);
        // the handle, from 45 degrees around the centre to 135 degrees and twice as far
        drag(x + 40 + d, y + d, -3 * d, d);
        // Measured from the centre, which moved 40 to the right, the start (d, d) and the end
        // (-2d, 2d) are 90 degrees apart, and the end is twice as far. That gives rotation 90 and
        // scale 2.
        assertEquals(90, a.getRotation(), 0.5);
        assertEquals(2, a.getScaleX(), 0.01);

        click(R.id.btn_paster);
        item(R.id.fragment_sticker, 1);
        View b = root.getChildAt(1);
        assertTrue(b.isSelected() && !a.isSelected());
        drag(x + 100, y, 0, 0); // a tap on the first, beside the second
        assertTrue(a.isSelected() && !b.isSelected());
    }

    @Test
    public void aPasterEndsWhereTheFingerEnds() {
        click(R.id.btn_paster);
        item(R.id.fragment_sticker, 0);
        View a = ((ViewGroup) act.findViewById(R.id.fl_paster_root)).getChildAt(0);
        int[] at = new int[2];
        a.getLocationOnScreen(at);
        float x = a.getX(), y = a.getY();
        // Five moves instead of one: the paster must follow the sum of the steps and end 90 right
        // and 80 up, to within a pixel.
        drag(at[0] + a.getWidth() / 2f, at[1] + a.getHeight() / 2f, 90, -80, 5);
        assertEquals(x + 90, a.getX(), 1);
        assertEquals(y - 80, a.getY(), 1);
    }

    @Test
    public void frameShowsOverThePictureAndFrame1RemovesIt() {
        Bitmap frame = BitmapFactory.decodeResource(act.getResources(), R.drawable.frame_2);
        click(R.id.btn_frame);
        item(R.id.fragment_frame, 1);
        Bitmap framed = editor.captureBitmap();
        // Frame item 1 is frame_2. Its pixel (0, 20) must show at (1, 100) of the capture, while
        // (80, 100) still shows the red band beneath.
        assertEquals(frame.getPixel(0, 20), framed.getPixel(1, 100));
        assertEquals(RED, framed.getPixel(80, 100));
        // Picking the first frame item must remove the frame, so red comes back at the same spot.
        item(R.id.fragment_frame, 0);
        assertEquals(RED, editor.captureBitmap().getPixel(1, 100));
    }

    @Test
    public void saveWritesTheComposedPictureToTheGallery() throws Exception {
        compose();
        click(R.id.btn_save);
        // Polls because the result toast may come only after the click has returned.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(act.getString(R.string.msg_save_successfully), ShadowToast.getTextOfLatestToast());
        // The saved file's path is taken as the first path the media scanner recorded.
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The paster picked in compose is deselected before capturing, because the saved file must
        // equal that capture exactly.
        editor.deselectPaster();
        assertTrue(BitmapFactory.decodeFile(saved).sameAs(editor.captureBitmap()));
    }

    @Test
    public void shareWritesAJpegAndOffersItThroughAChooser() throws Exception {
        compose();
        click(R.id.btn_share);
        // Polls for the next started activity and keeps it in started for the asserts below.
        waitFor(() -> (started = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File file = PhotoFiles.shareFile();
        // The stream must be a file uri for PhotoFiles.shareFile, and decoding only its bounds
        // must report a JPEG.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
    }

    @Test
    public void saveAndShareThatCannotWriteToast() throws Exception {
        // the Pictures folder links to one where no file can be made, even by root
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The Pictures directory is replaced by a symbolic link to /proc, where creating files
        // fails even with root rights. This makes both save and share hit a write error.
        assertTrue(pictures.delete());
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc"));
        click(R.id.btn_save);
        waitFor(() -> act.getString(R.string.msg_save_unsuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.btn_share);
        waitFor(() -> act.getString(R.string.msg_share_unsuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void leavingAsksToConfirmAndBackClosesAPanel() {
        click(R.id.btn_template);
        // The first back press with a panel open only hides that panel, and no dialog appears.
        act.onBackPressed();
        idle();
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.fragment_template).isHidden());
        assertNull(ShadowDialog.getLatestDialog());
        // The second back press, with nothing open, asks for confirmation. Cancel must then close
        // the dialog without finishing the activity.
        act.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing() || act.isFinishing());
        // The home button asks the same way, and yes finishes the activity.
        click(R.id.btn_home);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        idle();
        assertTrue(act.isFinishing());
    }
}
