/*
 * Checks the crop rectangle a layout picks inside a photo, and how moveBy pans it without leaving
 * the photo.
 */
package com.jaltevio.photostudio.layout;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoLayoutTest {

    @Test
    public void cropCoversTheAreaCentredAndPansOnlyWithinThePhoto() {
        PhotoLayout wide = new SingleLayout(100, 100, 400, 200);
        // The 100x100 area is square, so the largest square in a 400x200 photo is 200x200, centred
        // with 100 spare on each side.
        assertEquals(new Rect(100, 0, 300, 200), wide.cropRect);
        wide.moveBy(-1000, 1000);
        assertEquals(new Rect(0, 0, 200, 200), wide.cropRect);
        wide.moveBy(1000, -1000);
        assertEquals(new Rect(200, 0, 400, 200), wide.cropRect);

        PhotoLayout tall = new HalfMirrorLayout(200, 100, 200, 400); // two halves of 100x100
        // The crop follows one square half, so a 200x400 photo gives 200x200 with 100 spare above
        // and below.
        assertEquals(new Rect(0, 100, 200, 300), tall.cropRect);
        tall.moveBy(1000, 1000);
        assertEquals(new Rect(0, 200, 200, 400), tall.cropRect);
        // The crop spans the full width, so the -30 in x has no room to move it.
        tall.moveBy(-30, -1000);
        assertEquals(new Rect(0, 0, 200, 200), tall.cropRect);
    }
}
