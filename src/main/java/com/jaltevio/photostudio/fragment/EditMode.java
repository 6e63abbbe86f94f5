/*
 * Tells the text editor whether it is creating a new text or changing an existing one.
 */
package com.jaltevio.photostudio.fragment;

public enum EditMode {
  ADD_MODE,
  UPDATE_MODE,
}
