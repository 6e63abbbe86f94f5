/*
 * Declares an empty package-private class with no members.
 */
package com.jaltevio.promotion;

class EmptyHolder {
}
