/*
 * Hands a file (as an image) or a plain-text string to another app through an ACTION_SEND intent.
 * Both public methods build the intent and pass it to startChooser, so the user always picks the
 * target app from a system chooser.
 */
package com.common.bitmaptask;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.common.d.StringRes;

import java.io.File;

public class ShareHelper {

	public static void shareFile(Activity activity, File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		// The stream is given as a file-scheme Uri built straight from the File path.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		startChooser(activity, intent);
	}

	public static void share(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startChooser(activity, intent);
	}

	private static void startChooser(Activity activity, Intent intent) {
		// Wrapping the intent in a chooser shows the picker every time, titled with the
		// str_complete_action_using string.
		activity.startActivity(Intent.createChooser(intent, activity.getString(StringRes.str_complete_action_using)));
	}
}
