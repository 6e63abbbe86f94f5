/*
 * Receives the file a task has finished writing.
 */
package com.common.bitmaptask;

import java.io.File;

public interface FileCallback {
	
	void onFileReady(File file);
}
