/*
 * Tracks the host app's activities and passes lifecycle and rotation events to the floating click
 * runner held by RunnerHolder. Each resume attaches the runner to that activity and appends it to
 * a list. When AutoClicker reports a running session, a resume also pushes the current mode and
 * tells the runner to resume. Pauses poll the runner's windows and stops pause it, while destroys
 * remove the activity and stop the runner once no tracked activity is left. AutoClicker.attach
 * registers this one shared instance for both callback kinds, and setMode replays a resume on the
 * top activity so a mode change takes effect at once.
 */
package com.game.sdk.core.toolbox.autoclick;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    private volatile static ActivityTracker instance;
    /**
     * Activities in resume order, possibly repeated; the last entry counts as the top one.
     */
    private List<Activity> activities = new ArrayList<Activity>();

    /**
     * With nothing tracked yet, this falls back to the activity passed to AutoClicker.attach,
     * which is null if attach was never called.
     */
    private Activity getTopActivity() {
        if (this.activities.isEmpty()) {
            return AutoClicker.getInstance().getActivity();
        }
        return this.activities.get(this.activities.size() - 1);
    }

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to threads
     * that skip the lock.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ProxyUtils.log("onActivityCreated SDK : " + bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        if (activity != null) {
            // An activity is added on each resume, so it can appear several times; every
            // occurrence is removed. The runner stops once the list is empty.
            this.activities.removeAll(Collections.singleton(activity));
            RunnerHolder.getInstance().getRunner().resumeWindows();
            if (this.activities.isEmpty()) {

                RunnerHolder.getInstance().stopRunner();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ProxyUtils.log("onActivityPaused SDK : ");
        if (activity != null) {
            RunnerHolder.getInstance().getRunner().pollWindows();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ProxyUtils.log("onActivityResumed SDK : ");
        if (activity != null) {
            RunnerHolder.getInstance().getRunner().attach(activity);
            // The activity is added again on every resume, so it can appear several times;
            // onActivityDestroyed removes all of its copies.
            this.activities.add(activity);
            // The mode is only pushed while a session is running, which is why AutoClicker sets
            // running before it calls setMode.
            if (AutoClicker.getInstance().isRunning()) {
                RunnerHolder.getInstance().getRunner().setMode(AutoClicker.getInstance().getMode());
                RunnerHolder.getInstance().getRunner().onActivityResumed();
            }
        }
    }

    /**
     * Sets the runner's mode, then replays a resume for the top activity. Example: with the list
     * [A] and a running session, setMode(1) leaves the list as [A, A] and makes the runner apply
     * mode 1 and resume on A.
     */
    public final void setMode(int i) {
        RunnerHolder.getInstance().getRunner().setMode(i);
        onActivityResumed(getTopActivity());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ProxyUtils.log("onActivityStarted SDK : ");
    }

    @Override
    public void onActivityStopped(Activity activity) {

        ProxyUtils.log("onActivityStopped SDK : ");
        // This runs for any activity, even null, so the runner pauses whenever an activity leaves
        // the screen.
        RunnerHolder.getInstance().pauseRunner();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

        ProxyUtils.logError("11111111111111111");
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        AutoClicker.getInstance().landscape = configuration.orientation == 2;
        // A rotation is handled as a stop of the top activity, which pauses the runner.
        onActivityStopped(getTopActivity());

        RunnerHolder.getInstance().getRunner();
    }

    @Override
    public void onLowMemory() {
    }
}
