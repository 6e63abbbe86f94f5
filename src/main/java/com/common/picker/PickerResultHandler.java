/*
 * Turns each PickerStatus message into a UI reaction on the picker's looper: success and
 * cancellation go to the callback, and every other status shows a matching toast.
 */
package com.common.picker;

import android.os.Handler;
import android.os.Message;

import com.common.d.StringRes;
import com.common.d.ToastUtil;

class PickerResultHandler implements Handler.Callback {

    final ImagePicker picker;

    PickerResultHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            // Progress is hidden for every outcome, including failures sent before any progress
            // was shown; an exception here must not stop the status being delivered.
            picker.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PickerStatus status = (PickerStatus) message.obj;
        switch (status) {
            case NONE:
                // imagePath is the output file path by now, set by ImageResultTask before saving.
                picker.callback.onImageSelected(picker.imagePath);
                break;
            case NO_CAMERA_DEVICE:
                ToastUtil.showToast(picker.getActivity(), StringRes.msg_no_camera);
                break;
            case NO_CAMERA_APP_FOUND:
                ToastUtil.showToast(picker.getActivity(), StringRes.msg_no_camera_app);
                break;
            case NO_ALBUM_APP_FOUND:
                ToastUtil.showToast(picker.getActivity(), StringRes.msg_no_album_app);
                break;
            case SAVE_IMAGE_FAILED:
                ToastUtil.showToast(picker.getActivity(), StringRes.msg_save_image_error);
                break;
            case CANCEL:
                picker.callback.onCancelled();
                break;
            case FORMAT_NOT_SUPPORT:
                ToastUtil.showToast(picker.getActivity(), StringRes.msg_format_not_support);
                break;
        }
        return true;
    }
}
