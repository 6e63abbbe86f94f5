/*
 * Worker that turns the picked or captured image into the picker's output file: it finds the
 * source path and rotation, decodes a sampled bitmap, scales and rotates it to the requested size,
 * saves it, and reports a PickerStatus through the picker's handler. Decode failures report
 * FORMAT_NOT_SUPPORT, save failures SAVE_IMAGE_FAILED, and anything else thrown, such as a null
 * Intent or URI scheme, reports CANCEL.
 */
package com.common.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.common.d.image.ImageUtils;

import java.io.File;

class ImageResultTask implements Runnable {

    final ImagePicker picker;
    final Intent data;
    final File file;
    final int requestCode;

    ImageResultTask(ImagePicker picker, int requestCode, Intent data, File file) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.data = data;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            // Stays 0 for file URI gallery picks, whose orientation is not looked up.
            int rotation = 0;

            // 10087: gallery request code
            if (requestCode == 10087) {
                Uri selectedImage = data.getData();
                if (selectedImage == null) {

                    picker.message = picker.handler.obtainMessage();
                    picker.message.obj = PickerStatus.CANCEL;
                    picker.handler.sendMessage(picker.message);
                    return;
                }
                // A file URI already holds the path; other schemes such as content need ImageUtils
                // to resolve the path and read the orientation.
                if (selectedImage.getScheme().compareToIgnoreCase("file") == 0) {
                    picker.imagePath = selectedImage.getPath();
                } else {
                    picker.imagePath = ImageUtils.getRealPathFromUri(picker.getActivity(), selectedImage);
                    rotation = ImageUtils.getOrientationFromUri(picker.getActivity(), selectedImage);
                }
            }

            // 10086: camera request code
            if (requestCode == 10086) {
                // For camera captures imagePath still holds the output path set by startCamera.
                rotation = ImageUtils.getExifRotation(picker.imagePath);
            }

            Bitmap orgBitmap;
            Bitmap resultBitmap;
            try {
                orgBitmap = ImageUtils.decodeSampledBitmap(picker.imagePath, picker.outputWidth, picker.outputHeight);
                orgBitmap = ImageUtils.scaleBitmap(orgBitmap, picker.outputWidth, picker.outputHeight);
                resultBitmap = ImageUtils.rotateBitmap(orgBitmap, rotation);
                // From here imagePath names the destination, which is also the path handed to
                // onImageSelected on success.
                picker.imagePath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                picker.message = picker.handler.obtainMessage();
                picker.message.obj = PickerStatus.FORMAT_NOT_SUPPORT;
                picker.handler.sendMessage(picker.message);
                return;
            }
            try {
                // Quality 100 is the maximum; PNG ignores it.
                ImageUtils.saveBitmapToPath(resultBitmap, picker.imagePath, picker.compressFormat, 100);
                picker.message = picker.handler.obtainMessage();
                picker.message.obj = PickerStatus.NONE;
                picker.handler.sendMessage(picker.message);
            } catch (Exception e) {
                e.printStackTrace();
                picker.message = picker.handler.obtainMessage();
                picker.message.obj = PickerStatus.SAVE_IMAGE_FAILED;
                picker.handler.sendMessage(picker.message);
                return;
            } finally {
                // Recycled whether or not saving succeeded, since the bitmap is not used
                // afterwards.
                ImageUtils.recycleBitmap(resultBitmap);

            }
        } catch (Exception e) {
            e.printStackTrace();
            picker.message = picker.handler.obtainMessage();
            picker.message.obj = PickerStatus.CANCEL;
            picker.handler.sendMessage(picker.message);
        }

    }
}
