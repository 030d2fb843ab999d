/*
 * Single-method callback that SignGiftReceiver invokes when a matching refresh broadcast arrives.
 */
package com.c3733.sdk.core.ui.gift2;

public interface RefreshCallback {

    void onRefresh();
}
