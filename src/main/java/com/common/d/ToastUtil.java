/*
 * Shows toasts through one shared static Toast, so each new message replaces the one still
 * showing.
 */
package com.common.d;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static  Toast toast = null;
    public static void showToast(Context context, int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }
    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getResources().getText(resId), duration);
    }
    public static void showToast(Context context, CharSequence text,
            int duration) {
    	// Cancelling the previous toast keeps rapid calls from queuing up one after another.
    	if(toast!=null)
    	{
    		toast.cancel();
    	}
    	toast = Toast.makeText(context, text, duration);
        toast.show();
    }
}
