/*
 * Declares an empty public final class with no members.
 */
package com.jaltevio.promotion;

public final class Placeholder {
}
