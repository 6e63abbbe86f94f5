/*
 * A Robolectric run with no assertions. It starts a promotion server on this machine, passes its
 * base URL through the promotion.server system property, and builds MainActivity. It then waits
 * for promotion data, prints the app name, which home screen views are visible and what was
 * fetched, and saves a drawing of the home screen. The server is stopped in finally even if a step
 * throws.
 */
package com.jaltevio.photostudio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.jaltevio.promotion.HotDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.PromotionServer;

/**
 * The app's start (README): the promotion server's replacement on this machine, then MyApplication and the
 * launcher MainActivity as Android starts them. Prints what the home screen shows and saves target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PromotionServer server = PromotionServer.start(0);
        // Set before the activity is built, so the value is in place when the app starts.
        System.setProperty("promotion.server", server.baseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Polls up to 100 times, 50 ms apart (about 5 seconds), draining the main looper each
            // time. If no ads arrive, it goes on and prints whatever it has.
            for (int i = 0; i < 100 && !HotDataCache.getInstance().hasHotAds(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("App name: " + ((TextView) activity.findViewById(R.id.tv_app_name)).getText());
            for (int id : new int[]{R.id.rl_btn_camera, R.id.rl_btn_gallery, R.id.btn_about, R.id.adView}) {
                View button = activity.findViewById(id);
                System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                        + (button.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
            }
            System.out.println("Promotion: " + HotDataCache.getInstance().getHotApps().size() + " apps, "
                    + HotDataCache.getInstance().getHotAds().size() + " ads from " + server.baseUrl());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, so the PNG lands under target in the working directory.
            File png = new File("target/home-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
