/*
 * Starts AboutActivity from any Context, adding FLAG_ACTIVITY_NEW_TASK when the caller is not an
 * Activity, because Android requires a new task in that case.
 */
package com.jaltevio.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AboutLauncher {

  public static void openAbout(Context context) {
    Intent intent = new Intent(context.getApplicationContext(), AboutActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
