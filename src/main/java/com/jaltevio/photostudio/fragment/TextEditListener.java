/*
 * Callback saying whether a text entity was newly added or was edited.
 */
package com.jaltevio.photostudio.fragment;

import com.jaltevio.photostudio.entity.TextEntity;

public interface TextEditListener {
  void onTextAdded(TextEntity textEntity);

  void onTextUpdated(TextEntity textEntity);
}
