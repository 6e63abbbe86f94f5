/*
 * Robolectric tests of the promotion lists, the promotion screen and its links, run against a
 * local PromotionServer. setUp clears the shared HotDataCache, starts the server on a free port
 * and puts its URL in the promotion.server property; tearDown stops it and resets that property.
 * waitFor polls while idling the main looper so that callbacks from HTTP threads can run.
 * openPromotion follows the app's own path: the home screen loads the lists, then a photo opens
 * the editor, and the editor's promotion button opens PromotionActivity.
 */
package com.jaltevio.promotion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ads.PlayStoreLinks;
import com.jaltevio.photostudio.EditorActivity;
import com.jaltevio.photostudio.MainActivity;
import com.jaltevio.promotion.adapter.AppAdapter;
import com.jaltevio.promotion.adapter.BaseHotAdapter;
import com.jaltevio.promotion.entity.HotAdEntity;
import com.jaltevio.promotion.entity.HotAppEntity;
import com.jaltevio.promotion.http.PromotionHttpClient;
import com.jaltevio.promotion.http.ResponseCallback;
import com.loopj.android.http.TextHttpResponseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import cz.msebera.android.httpclient.Header;
import stubs.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    static final String PLAY = "https://play.google.com/store/apps/details?id=";
    /**
     * This is the same singleton the app fills, so setUp clears it to keep lists from an earlier
     * test out of the next one.
     */
    static final HotDataCache cache = HotDataCache.getInstance();
    PromotionServer server;

    @Before
    public void setUp() throws Exception {
        cache.setHotApps(null);
        cache.setHotAds(null);
        // Port 0 lets the system choose a free port, and baseUrl reports the one chosen.
        server = PromotionServer.start(0);
        System.setProperty("promotion.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets the property to the same unanswered address serverDown uses, so nothing later
        // points at the stopped server's port.
        System.setProperty("promotion.server", "http://127.0.0.1:1");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop waits at most 250 × 20 ms, about 5 s, and returns quietly on a timeout, so
        // callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs the callbacks that background work posted to the main thread; without
            // it, nothing delivered through the looper would show up.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent next(Runnable action) throws InterruptedException {
        // A one-element array lets the lambda keep the intent, which getNextStartedActivity
        // removes from the queue once returned.
        Intent[] next = {null};
        action.run();
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // This is null if nothing started within the wait.
        return next[0];
    }

    static Bitmap drawn(View view) {
        // The view must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Home screen (loads the lists), a photo to the editor, its btn_promotion
    static Activity openPromotion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen starts both list loads, and these must finish before the promotion
        // button can find apps.
        waitFor(() -> cache.hasHotApps() && cache.hasHotAds());
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Picking the saved 40x30 PNG starts the editor, which is read back from the home screen's
        // started intents.
        main.onImageSelected(photo.getPath());
        Activity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Intent next = next(editor.findViewById(com.jaltevio.photostudio.R.id.btn_promotion)::performClick);
        // This gives null when the button started nothing, as when no apps could be loaded.
        return next == null ? null : Robolectric.buildActivity(PromotionActivity.class, next).setup().get();
    }

    // Clicks app 1, app 2's "get it", the shown ad
    static List<Intent> clickLinks(Activity promotion) throws Exception {
        // The <fragment> id replaces its RecyclerView's own id
        ViewGroup list = (ViewGroup) promotion.findViewById(ViewIds.fragment_hot_apps);
        // The first child of the list is the ad row that holds the pager.
        ViewGroup pager = (ViewGroup) list.getChildAt(0).findViewById(ViewIds.viewpager_hot_ad);
        View ad = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                ad = pager.getChildAt(i);
            }
        }
        // Each click goes through next, so each one waits for and takes only its own started
        // activity.
        return Arrays.asList(next(list.getChildAt(1)::performClick),
                next(list.getChildAt(2).findViewById(ViewIds.btn_hot_app_get_it)::performClick),
                next(ad::performClick));
    }

    @Test
    public void hotAppsAndAds() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing a package named com.android.vending makes the Play Store links target it
        // directly, as the package checks below expect.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Activity promotion = openPromotion();
        ViewGroup list = (ViewGroup) promotion.findViewById(ViewIds.fragment_hot_apps);
        ViewGroup dots = (ViewGroup) list.getChildAt(0).findViewById(ViewIds.ll_indicator_container);
        // There is one indicator dot for each ad, and the first is selected while the first ad is
        // shown.
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected()); // the shown ad, photoeditor below
        assertFalse(dots.getChildAt(1).isSelected());
        View app = list.getChildAt(1);
        assertEquals("Pixel Paint", ((TextView) app.findViewById(ViewIds.tv_hot_app_name)).getText().toString());
        assertEquals("Color pixel art by numbers.", ((TextView) app.findViewById(ViewIds.tv_hot_app_description)).getText().toString());
        ImageView icon = (ImageView) app.findViewById(ViewIds.img_hot_app_icon);
        // The same image is fetched from the server so the loaded icon can be compared pixel for
        // pixel.
        Bitmap served = BitmapFactory.decodeStream(new URL(server.baseUrl() + "/img/pixel-paint.png").openStream());
        BooleanSupplier shown = () -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(served);
        // Icons load asynchronously, so this waits before asserting.
        waitFor(shown);
        assertTrue(shown.getAsBoolean());

        View grids = promotion.findViewById(ViewIds.btn_hot_app_grids);
        Bitmap listShown = drawn(grids);
        grids.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A different drawing shows that the toggle changes to mark grid mode.
        assertFalse(drawn(grids).sameAs(listShown)); // the toggle shows that the grid is on
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        // In grid mode the ad row keeps the full width, while each app takes about a third of it,
        // within 1 px.
        assertEquals(list.getWidth() / 3f, list.getChildAt(1).getWidth(), 1);
        grids.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second click returns to the list, where an app again fills the width.
        assertEquals(list.getWidth(), list.getChildAt(1).getWidth());

        // The store ids are expected in click order: app 1, app 2's button, then the shown ad.
        String[] ids = {"pixelpaint", "collagemaker", "photoeditor"};
        List<Intent> started = clickLinks(promotion);
        for (int i = 0; i < 3; i++) {
            assertEquals("com.android.vending", started.get(i).getPackage());
            assertEquals(Uri.parse(PLAY + "com.studio.example." + ids[i]), started.get(i).getData());
        }
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void inChinaALinkOpensAChooser() throws Exception {
        // Under zh-rCN each link is the server's short link, offered through a chooser instead of
        // going straight to the store.
        String[] codes = {"pixel-paint", "collage-maker", "photo-editor"};
        List<Intent> started = clickLinks(openPromotion());
        for (int i = 0; i < 3; i++) {
            Intent view = started.get(i).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Uri.parse(server.baseUrl() + "/s/" + codes[i]), view.getData());
        }
    }

    @Test
    public void serverDown() throws Exception {
        // Nothing on this address answers, so the lists stay empty, the promotion button starts
        // nothing, and a toast explains why.
        System.setProperty("promotion.server", "http://127.0.0.1:1");
        assertNull(openPromotion());
        assertEquals("No apps to show", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyOfSixLoadsAtOnceAnswers() throws Exception {
        List<String> answers = new ArrayList<>();
        // Six requests are started together, and a failure is recorded as null so it still counts
        // as an answer.
        for (int i = 0; i < 6; i++) {
            new PromotionHttpClient().get(PromotionConfig.getAppListUrl(RuntimeEnvironment.getApplication()), null,
                    new ResponseCallback() {
                        public void onSuccess(int status, Header[] headers, String body) { answers.add(body); }
                        public void onFailure(int status, Header[] headers, String body, Throwable e) { answers.add(null); }
                    });
        }
        waitFor(() -> answers.size() == 6);
        assertEquals(6, answers.size());
        assertFalse(answers.contains(null));
    }

    @Test
    public void onlyACode200ListFillsTheCache() throws Exception {
        // The handler class is not public, so its first declared constructor is opened by
        // reflection.
        Constructor<?> gate = Class.forName("com.jaltevio.promotion.http.JsonResponseHandler").getDeclaredConstructors()[0];
        gate.setAccessible(true);
        TextHttpResponseHandler handler = (TextHttpResponseHandler) gate.newInstance(null, new HotAppResponseHandler(null));
        // A code of 500, a reply that is not JSON, and a data field that is an object rather than
        // an array must all leave the cache empty.
        for (String reply : new String[]{"{\"code\":500,\"data\":[{}]}", "<html>", "{\"code\":200,\"data\":{}}"}) {
            handler.onSuccess(200, null, reply);
            assertFalse(reply, cache.hasHotApps());
        }
        // Only code 200 with a data array fills the cache.
        handler.onSuccess(200, null, "{\"code\":200,\"data\":[{\"displayName\":\"A\"}]}");
        assertEquals("A", cache.getHotApps().get(0).getDisplayName());
    }

    @Test
    public void theAdPagerComesFirstOnlyWithAds() {
        cache.setHotApps(Arrays.asList(new HotAppEntity(), new HotAppEntity()));
        cache.setHotAds(new ArrayList<>());
        // The adapter is created with null.
        BaseHotAdapter adapter = new AppAdapter(null);
        // With an empty ad list there is no pager row, so the count equals the number of apps.
        assertEquals(2, adapter.getItemCount());
        assertEquals(BaseHotAdapter.TYPE_APP, adapter.getItemViewType(0));
        // The ad is added to the very list the cache returns, and the count changes without any
        // reset of the adapter.
        cache.getHotAds().add(new HotAdEntity());
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseHotAdapter.TYPE_AD, adapter.getItemViewType(0));
        // With ads, the pager takes position 0 and shifts the apps down by one.
        assertEquals(BaseHotAdapter.TYPE_APP, adapter.getItemViewType(2));
    }

    @Test
    public void storeLinks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty URL and an unknown short link each open as a plain ACTION_VIEW with the same
        // URI.
        for (String url : new String[]{"", server.baseUrl() + "/s/unknown"}) {
            Intent view = next(() -> PlayStoreLinks.openStoreLink(app, url));
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(url), view.getData());
        }
        // Without com.android.vending installed here, a Play Store URL ends in a chooser wrapping
        // the view intent, unlike in hotAppsAndAds.
        Intent chooser = next(() -> PlayStoreLinks.openStoreLink(app, PLAY + "x"));
        assertEquals(Uri.parse(PLAY + "x"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
