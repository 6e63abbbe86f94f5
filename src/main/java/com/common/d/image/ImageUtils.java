/*
 * Reads image metadata, and decodes, resizes, rotates and saves bitmaps. A gallery Uri yields its
 * file path and orientation through queryImageColumn, and a path yields its EXIF rotation.
 * decodeSampledBitmap, scaleBitmap and rotateBitmap turn a file into a bitmap of the size and
 * angle the caller wants. saveImageToGallery writes a PNG into StorageUtils' Pictures folder
 * through saveBitmapToFile and asks the media scanner to index it. The class keeps no state, and
 * scaleBitmap and rotateBitmap never recycle their input.
 */
package com.common.d.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.common.d.storage.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        // DATA is the media store's file path column. The result is null when the resolver returns
        // no cursor or no row.
        return queryImageColumn(context, uri, MediaStore.Images.Media.DATA);
    }

    public static int getOrientationFromUri(Context context, Uri uri) {
        String orientation = queryImageColumn(context, uri, MediaStore.Images.Media.ORIENTATION);
        // A missing value counts as 0 degrees; a non-numeric value makes parseInt throw
        // NumberFormatException.
        return orientation == null ? 0 : Integer.parseInt(orientation);
    }

    /**
     * Returns the named column of the first row as a string, or null when there is no cursor or
     * the cursor is empty. The finally block closes the cursor on every path.
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the column.
     */
    private static String queryImageColumn(Context context, Uri uri, String column) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * EXIF orientation of the image file in degrees: 0, 90, 180 or 270 (0 when it can't be read).
     */
    public static int getExifRotation(String path) {
        int orientation;
        try {
            // A file without the tag reads as ORIENTATION_NORMAL, which falls to the default case
            // and gives 0.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return 0;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            // Mirrored and transposed orientations also end here as 0, so only pure rotations are
            // reported.
            default:
                return 0;
        }
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least width x height.
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubling stops before either halved side would drop below its target. Example: a
        // 4000x3000 file with a 1000x700 target gives 2000x1500 (passes), then 1000x750 (passes),
        // then 500x375 (fails), so sampleSize ends at 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes with that sample size. A null result here becomes the
        // IOException below.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        return bitmap;
    }

    /**
     * Shrinks the bitmap to fit within width x height, keeping its ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The smaller of the two ratios makes both sides fit. Example: 2000x1000 into 1000x1000
        // gives min(0.5, 1) = 0.5, so the result is 1000x500.
        float scale = Math.min(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());
        // The image is never enlarged; when it already fits, the same instance comes back.
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including 0 and negatives, returns the same instance; every other
        // angle allocates a new bitmap.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees swaps width
        // and height. The final true turns on filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void saveBitmapToPath(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality)
            throws IOException {
        saveBitmapToFile(bitmap, new File(path), format, quality);
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality)
            throws IOException {
        // FileOutputStream creates the file or overwrites an existing one. Its parent folder must
        // already exist.
        FileOutputStream out = new FileOutputStream(file);
        try {
            // compress returns false when it can't encode. For PNG, a lossless format, the quality
            // value has no effect.
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            // The stream is closed whether compress succeeds, fails or throws.
            out.close();
        }
    }

    /**
     * Writes the bitmap as a new PNG in the Pictures folder and registers it with the media store.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String folder) throws IOException {
        // The file name is the current time in milliseconds plus .png. getPicturesFile creates the
        // folder first.
        File file = StorageUtils.getPicturesFile(folder, System.currentTimeMillis() + ".png");
        saveBitmapToFile(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        // The scan runs asynchronously. With a null callback, the caller is not told when the file
        // shows up in the gallery.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"},
                null);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Skipping null and already-recycled bitmaps lets this be called more than once on the
        // same reference.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
