/*
 * Builds File objects inside the public Pictures directory. getPicturesFile relies on
 * getPicturesDir, which creates the sub-folder first.
 */
package com.common.d.storage;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static File getPicturesDir(String folder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        // mkdirs also creates missing parents; when the folder already exists it changes nothing.
        dir.mkdirs();
        return dir;
    }

    public static File getPicturesFile(String folder, String name) {
        return new File(getPicturesDir(folder), name);
    }
}
