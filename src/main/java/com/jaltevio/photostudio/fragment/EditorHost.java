/*
 * Receives an edited text together with whether it is new or replaces an existing one.
 */
package com.jaltevio.photostudio.fragment;

import com.jaltevio.photostudio.entity.TextEntity;

public interface EditorHost {
  void onTextEdited(EditMode editMode, TextEntity textEntity);
}
