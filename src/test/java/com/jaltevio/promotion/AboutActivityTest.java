/*
 * Robolectric tests of the About screen: reaching it from the home screen, and what each row does
 * under the zh-rCN locale and under the default one. The click helper performs a click, runs any
 * pending main-looper work, and then takes the next activity the application started. The chosen
 * helper unwraps the intent that a chooser offers. The openAbout helper starts the screen through
 * AboutLauncher and builds it from the intent that launcher started.
 */
package com.jaltevio.promotion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaltevio.photostudio.MainActivity;
import com.jaltevio.photostudio.R;
import com.jaltevio.promotion.entity.HotAppEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Work the click posts to the main looper runs before the check, so activity starts made
        // from posted code are seen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click sees only its own
        // start; it gives null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity openAbout() {
        AboutLauncher.openAbout(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(AboutActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    // What the chooser that a click starts offers
    static Intent chosen(Activity activity, int id) {
        return click(activity, id).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aboutFromTheHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's About button is expected to be visible under zh-rCN.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_about).getVisibility());
        Activity about = Robolectric.buildActivity(AboutActivity.class, click(main, R.id.btn_about)).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(ViewIds.tv_app_version)).getText().toString());
        click(about, ViewIds.btn_back);
        // The back button finishes the About activity rather than starting another one.
        assertTrue(about.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void inChina() {
        // HotDataCache is a singleton that outlives a single test, so it is cleared here to test
        // the empty case.
        HotDataCache.getInstance().setHotApps(null);
        Activity about = openAbout();
        assertEquals(Uri.parse(PromotionConfig.websiteUrl), click(about, ViewIds.rl_about_website).getData());
        assertEquals("I am using Photo Studio, try it! " + PromotionConfig.websiteUrl, chosen(about, ViewIds.rl_about_share).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("market://details?id=com.jaltevio.photostudio"), chosen(about, ViewIds.rl_about_rating).getData());
        // With no hot apps, the promotion row starts nothing and shows a toast instead.
        assertNull(click(about, ViewIds.rl_about_promotion));
        assertEquals("No apps to show", ShadowToast.getTextOfLatestToast());
        // A single entity, even an empty one, is enough for the row to open PromotionActivity.
        HotDataCache.getInstance().setHotApps(Collections.singletonList(new HotAppEntity()));
        assertEquals(PromotionActivity.class.getName(), click(about, ViewIds.rl_about_promotion).getComponent().getClassName());
        assertEquals(Uri.parse(PromotionConfig.weiboUrl), click(about, ViewIds.rl_about_weibo).getData());
        // The WeChat row starts no activity; it copies the id to the clipboard and shows a toast.
        click(about, ViewIds.rl_about_weixin);
        assertEquals(PromotionConfig.weixinId, ((ClipboardManager) about.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("WeChat ID copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideChina() {
        // With no locale qualifier, the Weibo and WeChat rows and their divider lines are hidden.
        Activity about = openAbout();
        for (int id : new int[]{ViewIds.rl_about_weibo, ViewIds.rl_about_weixin, ViewIds.view_line_about_weibo, ViewIds.view_line_about_weixin}) {
            assertEquals(View.GONE, about.findViewById(id).getVisibility());
        }
        // Outside China, the share text and the rating both use the https Play Store address
        // instead of a market: URI.
        String store = "https://play.google.com/store/apps/details?id=com.jaltevio.photostudio";
        assertEquals("I am using Photo Studio, try it! " + store, chosen(about, ViewIds.rl_about_share).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse(store), chosen(about, ViewIds.rl_about_rating).getData());
    }
}
