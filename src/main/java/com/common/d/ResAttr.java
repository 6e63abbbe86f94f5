/*
 * Empty final class with no members.
 */
package com.common.d;

public final class ResAttr {
}
