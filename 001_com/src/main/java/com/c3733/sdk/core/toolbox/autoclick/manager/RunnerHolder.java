/*
 * Singleton holding the one FloatingController. getRunner creates it on demand, sets its mode and
 * attaches it to AutoClicker's activity, but only while that activity exists, so it can return
 * null. stopRunner pauses and hides it and drops the reference, so the next getRunner builds a
 * fresh one.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.ui.FloatingController;

public class RunnerHolder {

    private static RunnerHolder instance;

    private FloatingController runner;

    public static RunnerHolder getInstance() {
        synchronized (RunnerHolder.class) {
            if (instance == null) {
                instance = new RunnerHolder();
            }
        }
        return instance;
    }

    public final FloatingController getRunner() {
        if (runner == null && AutoClicker.getInstance().getActivity() != null) {
            runner = new FloatingController();
            runner.setMode(AutoClicker.getInstance().getMode());
            runner.attach(AutoClicker.getInstance().getActivity());
        }

        return runner;
    }

    public final void stopRunner() {
        if (runner != null) {
            runner.pauseWindows();
            runner.setHidden(true);
            runner = null;
            AutoClicker.getInstance().setRunning(false);
        }
    }

    /**
     * Keeps the controller and only calls its refreshScript.
     */
    public final void pauseRunner() {
        if (runner != null) {
            runner.refreshScript();
        }
    }


}
