/*
 * Checks ImageUtils against small images written to the app's cache directory: EXIF orientation
 * read as degrees, sampled decoding, fitting by scale and quarter-turn rotation.
 */
package com.common.d.image;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /**
     * Encodes a blank ARGB bitmap of the given size in the given format at quality 90, and returns
     * the file.
     */
    static File write(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void exifOrientationInDegrees() throws Exception {
        String path = write("e.jpg", 8, 8, Bitmap.CompressFormat.JPEG).getPath();
        assertEquals(0, ImageUtils.getExifRotation(path));
        // Each pair is an EXIF orientation value and the degrees expected from it. A horizontal
        // flip carries no rotation, so it reads as 0.
        int[][] cases = {{ExifInterface.ORIENTATION_ROTATE_90, 90}, {ExifInterface.ORIENTATION_ROTATE_180, 180},
                {ExifInterface.ORIENTATION_ROTATE_270, 270}, {ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 0}};
        for (int[] c : cases) {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + c[0]);
            exif.saveAttributes();
            assertEquals(c[1], ImageUtils.getExifRotation(path));
        }
        // A path that cannot be read gives no rotation instead of throwing.
        assertEquals(0, ImageUtils.getExifRotation(path + ".missing"));
    }

    @Test
    public void sampledDecodeStaysAtLeastTheSizeScaleFitsWithinAndQuarterTurnsSwapSides() throws Exception {
        Bitmap decoded = ImageUtils.decodeSampledBitmap(write("d.png", 1000, 800, Bitmap.CompressFormat.PNG)
                .getPath(), 200, 200);
        // Sampling 1000x800 at a quarter each way gives 250x200, which still covers 200x200; an
        // eighth, 125x100, would fall short.
        assertEquals(250, decoded.getWidth());
        assertEquals(200, decoded.getHeight());
        Bitmap scaled = ImageUtils.scaleBitmap(decoded, 200, 200);
        assertEquals(200, scaled.getWidth());
        // Fitting 250x200 into 200x200 scales both sides by 0.8, which gives 200x160.
        assertEquals(160, scaled.getHeight());
        // A bound larger than the bitmap returns the same instance rather than enlarging it.
        assertSame(decoded, ImageUtils.scaleBitmap(decoded, 800, 800));

        for (int degrees : new int[]{0, 90, 180, 270}) {
            Bitmap rotated = ImageUtils.rotateBitmap(scaled, degrees);
            assertEquals(degrees % 180 == 0 ? 200 : 160, rotated.getWidth());
            assertEquals(degrees % 180 == 0 ? 160 : 200, rotated.getHeight());
        }
    }
}
