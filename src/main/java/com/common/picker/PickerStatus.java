/*
 * Outcomes sent in Message.obj to PickerResultHandler; NONE means the image was saved.
 */
package com.common.picker;

public enum PickerStatus {
    NONE,
    NO_CAMERA_DEVICE,
    NO_CAMERA_APP_FOUND,
    NO_ALBUM_APP_FOUND,
    SAVE_IMAGE_FAILED,
    CANCEL,
    FORMAT_NOT_SUPPORT,
}
