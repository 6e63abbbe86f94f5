/*
 * Keys for BaseApplication's tracker cache, each selecting one tracker resource id.
 */
package com.common.application;

public enum TrackerId {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
