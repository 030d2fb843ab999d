/*
 * Supplies one FrameItem on demand, so a view and its params are built where they are added.
 */
package com.c3733.sdk.core.reward;

public interface FrameItemProvider {
    FrameItem createItem();
}
