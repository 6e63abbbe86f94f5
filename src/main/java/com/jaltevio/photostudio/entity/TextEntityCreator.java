/*
 * Parcelable creator for TextEntity: createFromParcel hands the parcel to the TextEntity(Parcel)
 * constructor, and newArray allocates an empty TextEntity array of the requested size.
 */
package com.jaltevio.photostudio.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class TextEntityCreator implements Parcelable.Creator<TextEntity> {
  public TextEntity readEntity(Parcel in) {
    return new TextEntity(in);
  }

  public TextEntity[] newEntityArray(int size) {
    return new TextEntity[size];
  }

  @Override
  public TextEntity createFromParcel(Parcel source) {
    return readEntity(source);
  }

  @Override
  public TextEntity[] newArray(int size) {
    return newEntityArray(size);
  }
}
