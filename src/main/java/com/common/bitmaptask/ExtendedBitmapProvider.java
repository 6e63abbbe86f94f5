/*
 * BitmapProvider subtype that adds no members of its own.
 */
package com.common.bitmaptask;

public interface ExtendedBitmapProvider extends BitmapProvider {

}
