/*
 * Receives the chosen save mode; ToggleSchemeListener passes saveType, 0 or 1.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

/**
 * 模式选择监听接口
 */
public interface OnModeSelectedListener {
    void onModeSelected(int mode);
}
