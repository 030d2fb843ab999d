package com.c3733.sdk.listener;

public interface OnExitListener {
    /** 确认退出游戏 */
    void onExit();

    /** 返回游戏 */
    void onBackGame();
}
