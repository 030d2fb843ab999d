package com.game.sdk.core.toolbox.autoclick.support;

/**
 * Work with no arguments and no result. CallbackTask runs it off the main thread.
 */
public interface Action {
    void perform();
}
