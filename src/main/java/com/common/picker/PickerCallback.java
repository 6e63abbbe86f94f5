/*
 * Receives the final picker outcome: the saved image path, or cancellation.
 */
package com.common.picker;

public interface PickerCallback {
    void onImageSelected(String path);

    void onCancelled();
}
