/*
 * Callback invoked with the TargetView that was clicked.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;

public interface ItemListener {

    void onItemClick(TargetView _item);
}
