/*
 * Keeps PayDialog's active flag in step with activity lifecycle events: started and resumed set it
 * true, while paused, stopped and destroyed set it false. The activity argument is ignored, so the
 * latest event from any activity the watcher reports decides the flag. PayDialogRunnable reads
 * that flag before resizing.
 */
package com.c3733.sdk.core.ui.pay;

import android.app.Activity;

import com.c3733.sdk.core.reward.callback.ActivityLifecycleAdapter;

final class PayLifecycleCallbacks extends ActivityLifecycleAdapter {

    private PayDialog dialog;

    PayLifecycleCallbacks(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        dialog.active = false;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        dialog.active = false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        dialog.active = true;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        dialog.active = true;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        dialog.active = false;
    }
}
