package com.c3733.sdk.core.toolbox.autoclick.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.ClickPlayer;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;
import com.c3733.sdk.core.toolbox.autoclick.task.ScreenOffset;
import com.game.sdk.core.toolbox.autoclick.ActivityTracker;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the auto-clicker tests: a fresh game activity and fresh tool singletons. */
final class ClickerTestSupport {
    /** Touches that reached the game's own view: {action, rawX, rawY, uptime at arrival}. */
    static final List<float[]> touches = new ArrayList<>();

    static Activity newGame() {
        // A restart: the old tracker no longer hears the new process's activities.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
        RuntimeEnvironment.getApplication().unregisterComponentCallbacks(ActivityTracker.getInstance());
        Class<?>[] singletons = {AutoClicker.class, ActivityTracker.class, RunnerHolder.class,
                PlanSelectionManager.class, PlanStore.class, PlanStorage.class, ActionRecorder.class,
                ClickPlayer.class, TouchDispatcher.class, DisplayHelper.class, ScreenOffset.class, ProxyUtils.class};
        for (Class<?> c : singletons) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    try {
                        f.setAccessible(true);
                        f.set(null, null);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        touches.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View game = new View(activity);
        game.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                touches.add(new float[]{e.getActionMasked(), e.getRawX(), e.getRawY(), android.os.SystemClock.uptimeMillis()});
                return true;
            }
        });
        activity.setContentView(game, new FrameLayout.LayoutParams(-1, -1));
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static FloatingController runner() {
        return RunnerHolder.getInstance().getRunner();
    }

    /** The last window of the given class the tool has shown and not yet taken off screen. */
    @SuppressWarnings("unchecked")
    static <W extends BaseFloatingWindow> W shown(Class<W> type) {
        W found = null;
        for (BaseFloatingWindow w : runner().windows) {
            if (type.isInstance(w) && w.getContentView().getParent() != null) {
                found = (W) w;
            }
        }
        return found;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The first view under root showing exactly this text (or hint). */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && (text.equals(((android.widget.TextView) root).getText().toString())
                || text.equals(String.valueOf(((android.widget.TextView) root).getHint())))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
