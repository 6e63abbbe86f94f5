/*
 * Shows the picker's progress; PickerResultHandler hides it when an outcome arrives.
 */
package com.common.picker;

class PickerStartTask implements Runnable {

    final ImagePicker picker;

    PickerStartTask(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.showProgress();
    }
}
