/*
 * Tests MainActivity's home screen, photo picking and ads under Robolectric. A small content
 * provider registered under the media authority answers every query with one row. The install
 * helper adds another app's activity for a given intent filter, so picking can run without real
 * apps. pick clicks a button, answers the chooser it started, then polls the main looper until the
 * editor starts or a toast appears. assertEditsTurnedPhoto then checks the file handed to
 * EditorActivity.
 */
package com.jaltevio.photostudio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.graphics.*;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.common.ads.AdHelper;
import com.common.picker.PickerCallback;
import com.google.android.gms.ads.*;
import com.jaltevio.photostudio.util.PhotoFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The media store: the picked image's path and orientation. */
    public static class Media extends ContentProvider {
        /**
         * The path reported for any query. It is set before a gallery pick that goes through this
         * provider.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            // Orientation is 90 for the row, so a gallery pick through this provider is expected
            // to come back turned a quarter.
            c.addRow(new Object[]{path, 90});
            return c;
        }
        @Override public Bundle call(String m, String a, Bundle e) { return new Bundle(); }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A 1600x1200 photo, red on its left half, blue on its right. */
    static String photo(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the left half keeps the red fill to columns 0-799.
        canvas.clipRect(0, 0, 800, 1200);
        canvas.drawColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** Another app handling the filter's intents, and the media store. */
    static void install(IntentFilter filter) {
        Robolectric.setupContentProvider(Media.class, "media");
        ComponentName app = new ComponentName("other.app", "other.app.Picker");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        pm.addIntentFilterForActivity(app, filter);
    }

    /** Clicks the button, answers its chooser if any, and returns the editor's intent when one follows. */
    static Intent pick(MainActivity activity, int button, int resultCode, Intent data) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        if (chooser != null) {
            // An intent started for a result is also queued as a plain started one. Taking it here
            // leaves only later intents for the loop below.
            shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(chooser.intent, resultCode, data);
        }
        Intent editor = null;
        // Stops at the editor intent, at a new toast, or after 250 polls of 20 ms each. It returns
        // null when no editor started.
        for (int i = 0; i < 250 && editor == null && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            editor = shadowOf(activity).getNextStartedActivity();
        }
        return editor;
    }

    /** The photo is saved within 800x800, turned (red on top), and the editor opens with it. */
    static void assertEditsTurnedPhoto(Intent editor) {
        String path = PhotoFiles.originalBitmapFile().getPath();
        assertEquals(path, editor.getStringExtra("data"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // 1600x1200 fitted within 800x800 is 800x600, and a quarter turn makes it 600x800.
        assertEquals(600, saved.getWidth());
        assertEquals(800, saved.getHeight());
        // A clockwise quarter turn brings the red left half to the top and the blue right half to
        // the bottom. JPEG loss is why the channels are checked against 200 rather than for exact
        // values.
        assertTrue(Color.red(saved.getPixel(300, 20)) > 200);
        assertTrue(Color.blue(saved.getPixel(300, 780)) > 200);
        // Also opens the editor on that intent, which must set up without error.
        Robolectric.buildActivity(EditorActivity.class, editor).setup();
    }

    @Test
    public void homeScreenShowsNameInItsFontAboutInChinaAndLeavesOnSecondBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tv_app_name);
        assertEquals("Photo Studio", name.getText().toString());
        assertSame(Typeface.createFromAsset(activity.getAssets(), "fonts/apple_chancery.ttf"), name.getTypeface());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_about).getVisibility());
        // The first back press only shows a toast; the second one finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.str_photo_studio_double_back_press),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // With a Chinese locale qualifier, a newly built activity shows the about button.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_about).getVisibility());
    }

    @Test
    public void galleryPickIsTurnedByItsMediaStoreOrientation() throws Exception {
        Media.path = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataType("image/*");
        install(filter);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Replaces the picker's callback by reflection, so each call is recorded while the path
        // still goes on to the activity.
        ReflectionHelpers.setField(activity.imagePicker, "callback", new PickerCallback() {
            public void onImageSelected(String path) { calls.add("selected"); activity.onImageSelected(path); }
            public void onCancelled() { calls.add("cancelled"); }
        });
        assertEditsTurnedPhoto(pick(activity, R.id.rl_btn_gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/x/1"))));
        // Waits and drains the looper again, so a late cancel would still be caught.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("selected"), calls); // and no cancel after it
    }

    @Test
    public void cameraPhotoIsTurnedByItsExif() throws Exception {
        // The capture is written straight to PhotoFiles.cacheFile, where the test expects the
        // camera app's output, with EXIF marking it rotate 90.
        ExifInterface exif = new ExifInterface(photo(PhotoFiles.cacheFile()));
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        install(new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        assertEditsTurnedPhoto(pick(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.rl_btn_camera, Activity.RESULT_OK, null));
    }

    @Test
    public void pickErrorsToastAndACancelChangesNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three setups give three toasts: no camera feature, a camera but no app to capture, and
        // no app to pick images.
        pick(activity, R.id.rl_btn_camera, 0, null);
        assertEquals(activity.getString(R.string.msg_no_camera), ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        pick(activity, R.id.rl_btn_camera, 0, null);
        assertEquals(activity.getString(R.string.msg_no_camera_app), ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.rl_btn_gallery, 0, null);
        assertEquals(activity.getString(R.string.msg_no_album_app), ShadowToast.getTextOfLatestToast());

        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataType("image/*");
        install(filter);
        File file = new File(activity.getCacheDir(), "p.jpg");
        try (Writer out = new FileWriter(file)) {
            out.write("not an image");
        }
        Intent picked = new Intent().setData(Uri.fromFile(file));
        // A cancelled pick starts nothing and adds no toast, so the count stays at the three
        // above.
        assertNull(pick(activity, R.id.rl_btn_gallery, Activity.RESULT_CANCELED, picked));
        assertEquals(3, ShadowToast.shownToastCount());
        // A picked file that is not an image gives the format toast.
        pick(activity, R.id.rl_btn_gallery, Activity.RESULT_OK, picked);
        assertEquals(activity.getString(R.string.msg_format_not_support), ShadowToast.getTextOfLatestToast());
        photo(file);
        // A directory at the original bitmap path makes writing the turned copy fail, so a valid
        // photo now gives the save error.
        assertTrue(PhotoFiles.originalBitmapFile().mkdir());
        assertNull(pick(activity, R.id.rl_btn_gallery, Activity.RESULT_OK, picked));
        assertEquals(activity.getString(R.string.msg_save_image_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsOnGooglePlayChannel() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        // set as the request goes out (whether the SDK still counts it as loading depends on its threads)
        assertEquals("BannerAdListener", adView.getAdListener().getClass().getSimpleName());
        InterstitialAd interstitial = ReflectionHelpers.getStaticField(AdHelper.class, "interstitialAd");
        // The interstitial's ad unit id must be the one configured for the app.
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", interstitial.getAdUnitId());
        assertEquals("InterstitialCloseListener", interstitial.getAdListener().getClass().getSimpleName());
        // A banner that has loaded becomes visible.
        adView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, adView.getVisibility());

        // Selecting a photo starts the editor. The editor gets its own banner listener, but no
        // interstitial has been shown yet.
        activity.onImageSelected(photo(new File(activity.getCacheDir(), "p.jpg")));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("BannerAdListener",
                ((AdView) editor.findViewById(R.id.adView)).getAdListener().getClass().getSimpleName());
        assertFalse(EditorActivity.adShown);
    }

    @Test
    public void noAdsOnAnotherChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Changing the channel meta-data before the activity is built turns ads off: there is no
        // banner listener and no interstitial.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "Wandoujia");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(((AdView) activity.findViewById(R.id.adView)).getAdListener());
        assertNull(ReflectionHelpers.getStaticField(AdHelper.class, "interstitialAd"));
    }
}
