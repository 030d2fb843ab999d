package com.game.sdk.core.toolbox.autoclick.support;

import android.os.AsyncTask;

/**
 * Runs the action once on AsyncTask's background thread. A null action makes the task do nothing.
 * The result is always null.
 */
public final class CallbackTask extends AsyncTask<Object, Object, Object> {
    private Action callback;

    public CallbackTask(Action action) {
        callback = action;
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] params) {
        if (callback != null) {
            callback.perform();
        }
        return null;
    }
}
