/*
 * Drives picking an image from the gallery or camera: the start methods launch a chooser for a
 * result, handleActivityResult shows progress and hands the returned image to ImageResultTask on a
 * worker thread, and each outcome comes back as a PickerStatus in a Message to
 * PickerResultHandler. That handler runs on the looper of the thread that constructed the picker,
 * hides progress, and calls the callback or shows a toast. imagePath is shared state written by
 * startCamera and the worker and read on success.
 */
package com.common.picker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.common.d.StringRes;
import com.common.d.screen.ScreenUtils;

import java.io.File;

public abstract class ImagePicker {

    protected Message message;
    protected PickerCallback callback;
    protected int outputWidth;
    protected int outputHeight;
    /**
     * Format used to save the processed image; PNG ignores the quality value passed when saving.
     */
    protected Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    String imagePath = "";
    /**
     * Created with the constructing thread's looper, so messages sent from the worker thread are
     * handled there.
     */
    Handler handler = new Handler(new PickerResultHandler(this));

    protected abstract void showProgress();

    protected abstract void hideProgress();

    protected abstract Activity getActivity();

    public void startGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        Intent i = Intent.createChooser(galleryIntent, getActivity().getString(StringRes.str_complete_action_using));
        // When no app can handle the chooser, the outcome is NO_ALBUM_APP_FOUND instead of a
        // launch.
        if (ScreenUtils.isIntentResolvable(getActivity(), i)) {
            // 10087: gallery request code
            getActivity().startActivityForResult(i, 10087);
        } else {
            message = handler.obtainMessage();
            message.obj = PickerStatus.NO_ALBUM_APP_FOUND;
            handler.sendMessage(message);
        }
    }


    public void handleActivityResult(int requestCode, int resultCode, Intent data, File file) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 10087
                    || requestCode == 10086) {
                try {
                    // Handler() throws on a thread without a looper, hence the catch; the progress
                    // task is queued before the worker starts.
                    new Handler().post(new PickerStartTask(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Thread(new ImageResultTask(this,requestCode, data, file)).start();
            }
        } else {
            // Any non-OK result, whatever the request code, reports CANCEL.
            message = handler.obtainMessage();
            message.obj = PickerStatus.CANCEL;
            handler.sendMessage(message);
        }
    }


    public void startCamera(File folder) {

        // folder is the file the camera app writes to; its path is kept so the worker can read the
        // image and its EXIF rotation.
        imagePath = folder.getAbsolutePath();
        if (ScreenUtils.hasSystemFeature(getActivity(), PackageManager.FEATURE_CAMERA)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (ScreenUtils.isIntentResolvable(getActivity(), cameraIntent)) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(folder));
                Intent i = Intent.createChooser(cameraIntent, getActivity().getString(StringRes.str_complete_action_using));
                // 10086: camera request code
                getActivity().startActivityForResult(i, 10086);
            } else {

                message = handler.obtainMessage();
                message.obj = PickerStatus.NO_CAMERA_APP_FOUND;
                handler.sendMessage(message);
            }
        } else {
            message = handler.obtainMessage();
            message.obj = PickerStatus.NO_CAMERA_DEVICE;
            handler.sendMessage(message);
        }

    }

}
