/*
 * Receives the boolean outcome of the promotion data load, true when apps are available.
 */
package com.jaltevio.promotion;

public interface ResultCallback {

  void onResult(boolean result);
}
