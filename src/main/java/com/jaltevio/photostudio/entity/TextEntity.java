/*
 * Holds the text, colors, shadow and font of one text paster, and can be written to and read from
 * a Parcel. createDefault builds a fresh entity with no text and the default font and colors, and
 * ExTextFrameLayout renders it.
 */
package com.jaltevio.photostudio.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.DefaultValues;

public class TextEntity implements Parcelable {

  /**
   * TextEntityCreator is the Parcelable creator the framework uses to rebuild instances.
   */
  public static final Parcelable.Creator<TextEntity> CREATOR = new TextEntityCreator();

  public String text;
  public int textColor;
  public int shadowColor;
  public int shadowRadius;
  public int shadowDx;
  public int shadowDy;
  public String fontName;

  /**
   * Leaves every field at its Java default: null strings and zero ints.
   */
  public TextEntity() {
  }

  /**
   * Fields are read in exactly the order writeToParcel writes them; changing one order without the
   * other mixes up the values.
   */
  TextEntity(Parcel in) {
    text = in.readString();
    textColor = in.readInt();
    shadowColor = in.readInt();
    shadowRadius = in.readInt();
    shadowDx = in.readInt();
    shadowDy = in.readInt();
    fontName = in.readString();
  }

  public static TextEntity createDefault() {
    TextEntity entity = new TextEntity();
    entity.text = "";
    // Index 5 of the palette is the default text color, and index 0 is the default shadow color.
    entity.textColor = AppConstants.getColor(5);
    entity.shadowColor = AppConstants.getColor(0);
    // The shadow radius and offsets stay 0; a zero radius makes setShadowLayer draw no shadow.
    entity.fontName = DefaultValues.defaultFont;
    return entity;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special contents are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
    dest.writeInt(textColor);
    dest.writeInt(shadowColor);
    dest.writeInt(shadowRadius);
    dest.writeInt(shadowDx);
    dest.writeInt(shadowDy);
    dest.writeString(fontName);
  }
}
