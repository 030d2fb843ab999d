/*
 * Callbacks a selection screen uses to start a pick and report its outcome.
 */
package com.game.sdk.core;

import android.app.Activity;
import android.content.Intent;

public interface ImageSelectListener {
    void onStart(Activity activity);
    void onResult(int resultCode, Intent data);
    void onSelectFailed();
}
