/*
 * Holds the single HotDataCache instance, created when this class is first initialized.
 */
package com.jaltevio.promotion;

class HotDataHolder {
  public static HotDataCache instance = new HotDataCache();
}
