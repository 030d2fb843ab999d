/*
 * Holds the auto-clicker's session state as a process-wide singleton: the host activity, the mode
 * (0 for clicking, 1 for recording), and the running and active flags that the tracker and plan
 * list read. attach must come first, because it stores the activity that the orientation,
 * fullscreen and screen-center helpers dereference. It also registers ActivityTracker and shows
 * the runner's first page. startClicking and startRecording set the mode and hand it to
 * ActivityTracker.setMode, which applies it to the runner, and stop tears the runner and plan
 * selection down. The static helpers size the floating panel and expose the runner's step views.
 */
package com.game.sdk.core.toolbox.autoclick;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.listener.ProgressListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui.FloatingController;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.PlanListPage;

import java.util.ArrayList;
import java.util.List;

public class AutoClicker {
    /**
     * Host activity from attach; ActivityTracker.getTopActivity falls back to it.
     */
    private Activity activity;
    /**
     * Public so ActivityTracker can write it on rotation; isLandscape also refreshes it from the
     * activity.
     */
    public boolean landscape = false;
    private boolean fullscreen = true;
    private int status = -1;
    /**
     * 0 means clicking and 1 recording, as set by startClicking and startRecording and read by
     * getModeName.
     */
    private int mode = 0;
    /**
     * Set from outside through setActive and cleared by stop; PlanStartListener refuses to start a
     * plan while it is true.
     */
    private boolean active = false;
    private boolean running;
    private ProgressListener listener;
    /**
     * Creating the tracker here makes sure it exists before attach registers it.
     */
    public AutoClicker(){
        ActivityTracker.getInstance();
    }
    private volatile static AutoClicker instance;
    /**
     * Tells the runner to hide the windows of the given class; both start methods pass the plan
     * list page.
     */
    private static void registerClass(Class<?> clazz) {
        RunnerHolder.getInstance().getRunner().hideWindowOf(clazz);
    }

    public static AutoClicker getInstance() {
        if (instance == null) {
            synchronized (AutoClicker.class) {
                if (instance == null) {
                    instance = new AutoClicker();
                }
            }
        }
        return instance;
    }

    public final void attach(Activity activity, ProgressListener progressListener) {
        this.activity = activity;
        this.listener = progressListener;
        // The tracker follows the host's activities and rotations; removing first keeps one
        // registration however often the tool is opened.
        activity.getApplication().unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
        activity.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        activity.getApplication().unregisterComponentCallbacks(ActivityTracker.getInstance());
        activity.getApplication().registerComponentCallbacks(ActivityTracker.getInstance());
        // After registration, the runner shows its first script page and the stored plans are
        // synced.
        RunnerHolder.getInstance().getRunner().showScriptFirstPage();
        PlanStore.sync();
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Reads the live configuration rather than trusting the cached field, then writes the result
     * back; 2 is Configuration.ORIENTATION_LANDSCAPE.
     */
    public final boolean isLandscape() {
        if (this.activity.getResources().getConfiguration().orientation == 2) {
            this.landscape = true;
        } else {
            this.landscape = false;
        }
        return this.landscape;
    }

    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
    public final boolean isFullscreen() {
        this.fullscreen = (this.activity.getWindow().getAttributes().flags & 1024) == 1024;
        return this.fullscreen;
    }

    /**
     * Unlike startRecording, this also works while a session is running: the runner is first
     * switched to mode 0, and then the same start path runs again.
     */
    public final void startClicking() {
        if (this.running) {
            RunnerHolder.getInstance().getRunner().switchMode(0, false);
        }
        this.mode = 0;
        // running must be true before setMode, because the resume that setMode replays only
        // applies the mode to the runner while isRunning is true.
        this.running = true;
        ActivityTracker.getInstance().setMode(this.mode);
        registerClass(PlanListPage.class);
        if (getInstance().listener != null) {
            getInstance().listener.onStateChanged();
        }
    }

    public final void startRecording() {
        // Any running session, clicking or recording, makes this call do nothing.
        if (!this.running) {
            ProxyUtils.log("打开录制连点器");
            this.mode = 1;
            this.running = true;
            ActivityTracker.getInstance().setMode(this.mode);
            registerClass(PlanListPage.class);

            if (getInstance().listener != null) {
                getInstance().listener.onStateChanged();
            }
        }
    }

    public final int getMode() {
        return this.mode;
    }

    public final void stop() {
        // Runner calls are wrapped so that a failure here still lets stopRunner and the
        // plan-selection reset below run.
        try {
            FloatingController runner = RunnerHolder.getInstance().getRunner();
            if (!(runner == null || runner.getRecordWindow() == null)) {
                // If a record window is open, its plan bar's click handler runs first, before the
                // switch to mode 1.
                runner.getRecordWindow().getPlanBar().performClick();
            }
            RunnerHolder.getInstance().getRunner().switchMode(1, true);
        } catch (Throwable error) {
            error.printStackTrace();
        }
        RunnerHolder.getInstance().stopRunner();
        PlanSelectionManager.getInstance().setRunning(false);
        PlanSelectionManager.getInstance().setCurrentPlan(null, false);
        this.active = false;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final int getStatus() {
        return this.status;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ProgressListener getListener() {
        return this.listener;
    }

    /**
     * True while PlanSelectionManager reports an active plan; PlanStartListener shows its starting
     * message in that case.
     */
    public static boolean isStarting() {
        return PlanSelectionManager.getInstance().isPlanActive();
    }

    /**
     * True while PlanSelectionManager reports it is running; PlanStartListener shows its creating
     * message in that case.
     */
    public static boolean isCreating() {
        return PlanSelectionManager.getInstance().isRunning();
    }

    public final String getModeName() {
        // Returns one label for mode 0 and a recorder label for any other mode; it prefixes the
        // toasts in PlanStartListener.
        return this.mode == 0 ? "连点器" : "录制器";
    }

    /**
     * Returns the integer halves of the default display size; for example, 1080 x 2340 pixels
     * gives {540, 1170}. attach must have run first.
     */
    public static int[] getScreenCenter() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getInstance().activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int[] center = {displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2};
        return center;
    }
    /**
     * In horizontal layout, size[0] is the screen width minus the 65 dp length minus
     * Dimens.dimen30, and size[1] is the 65 dp length. In vertical layout, size[0] is the screen
     * height minus 65 dp and size[1] is 30 dp. Example: if 65 dp is 195 px and the screen is 1080
     * x 2340, vertical gives {2145, 30 dp in px}.
     */
    public static int[] getPanelSize(boolean vertical) {
        int length = DisplayHelper.getInstance().dpToPx(65.0f);

        int[] size = {DisplayHelper.getInstance().getScreenWidth() - length - Dimens.dimen30, length};
        if (vertical) {
            length = DisplayHelper.getInstance().getScreenHeight() - length;
            int thickness = DisplayHelper.getInstance().dpToPx(30.0F);
            size[0] = length;
            size[1] = thickness;
        }
        return size;
    }

    /**
     * Never returns null: when the runner has no items, a new empty list is returned instead.
     */
    public static List<TargetView> getSteps() {
        List<TargetView> list;
        if (RunnerHolder.getInstance().getRunner().getItems() != null) {
            list = RunnerHolder.getInstance().getRunner().getItems();
        } else {
            list = new ArrayList<>();
        }
        return list;
    }
}
