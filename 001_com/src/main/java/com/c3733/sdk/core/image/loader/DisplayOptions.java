package com.c3733.sdk.core.image.loader;

/**
 * How loaded images are shown: kept in the memory cache, and faded in when they come from the
 * network.
 */
public final class DisplayOptions {
    public boolean cacheInMemory = true;
    public int fadeInMillis = 200;
}
