/*
 * Wraps the process's Instrumentation so that, in small-window mode, an activity pause is held
 * back for 500 ms instead of reaching the activity. If nothing resumes the activity in that time,
 * a FloatWindowTask runs. A resume or start that comes first cancels the task and delivers the
 * held-back pause. Once the task's callback sets restoreRequested, start and stop are swallowed
 * and the next resume closes the window with the game brought back. All other lifecycle calls go
 * straight to the wrapped instrumentation.
 */
package com.c3733.sdk.core.windowhook;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.floatwindow.FloatWindowManager;
import com.c3733.sdk.core.hook.GLSurfaceViewHook;
import com.c3733.sdk.core.hook.SurfaceViewHook;
import com.c3733.sdk.core.gameview.FloatWindowTask;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class WindowInstrumentation extends Instrumentation {


  /**
   * Set through WindowInstrumentationCallback; cleared only by the next resume.
   */
  boolean restoreRequested;

  /**
   * At most one task is pending at a time, because every new pause cancels the previous one first.
   */
  private FloatWindowTask pendingEnterTask;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** The wrapped instrumentation that lifecycle calls are forwarded to. */
  private final Instrumentation originalInstrumentation;

  /**
   * Puts a WindowInstrumentation in front of the app's instrumentation (ActivityThread's
   * mInstrumentation), once, so a pause in small-window mode moves the game into the small window.
   */
  public static void install() {
    try {
      Class<?> threadClass = Class.forName("android.app.ActivityThread");
      Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
      Field field = threadClass.getDeclaredField("mInstrumentation");
      field.setAccessible(true);
      Instrumentation current = (Instrumentation) field.get(thread);
      // Skipping an existing wrapper keeps the instrumentation from being wrapped twice, and the
      // view hooks are applied only when a new wrapper goes in.
      if (current != null && !(current instanceof WindowInstrumentation)) {
        field.set(thread, new WindowInstrumentation(current));
        // Moving the game view into the small window detaches it: these hooks keep its GL thread
        // and surface alive across the move.
        GLSurfaceViewHook.INSTANCE.hookAttach();
        GLSurfaceViewHook.INSTANCE.hookDetach();
        SurfaceViewHook.INSTANCE.hookDestroy();
        SurfaceViewHook.INSTANCE.hookForceScopedDisconnect();
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * @param instrumentation the wrapped instrumentation.
   */
  public WindowInstrumentation(Instrumentation instrumentation) {
      originalInstrumentation = instrumentation;
      // Registers with the manager singleton, replacing any earlier registration.
      FloatWindowManager.getInstance().setWindowInstrumentation(this);
  }

  @Override
  public Activity newActivity(ClassLoader cl, String className,
                              Intent intent)
          throws InstantiationException, IllegalAccessException, ClassNotFoundException {

    Activity o;
    try {
      // If the wrapped instrumentation throws, the activity is created by the base Instrumentation
      // instead.
      o = originalInstrumentation.newActivity(cl, className, intent);
    } catch (Throwable t) {
      t.printStackTrace();
      o = super.newActivity(cl, className, intent);
    }
    return o;
  }

  @Override
  public void callActivityOnCreate(Activity activity, Bundle bundle) {
    originalInstrumentation.callActivityOnCreate(activity, bundle);
  }

  @Override
  public void callActivityOnDestroy(Activity activity) {
    originalInstrumentation.callActivityOnDestroy(activity);
  }

  @Override
  public void callActivityOnPause(Activity activity) {


    if (!SdkConfig.isOpenSmallWindow()) {
      ProxyUtils.logError("callActivityOnPause isOpenSmallWindow false");
      originalInstrumentation.callActivityOnPause(activity);
    } else {
      ProxyUtils.logError("callActivityOnPause isOpenSmallWindow true");
      // Cancelling first delivers any earlier pause that was still held back, so no pause is lost
      // when pauses come one after another.
      cancelEnterFloatWindowTask();
      pendingEnterTask = new FloatWindowTask(activity, new WindowInstrumentationCallback(this));

      // The original onPause is deferred; the task runs unless the activity resumes first
      mainHandler.postDelayed(pendingEnterTask, 500L);
      // The wrapped onPause has not run yet, so mCalled is set for the framework to accept the
      // callback.
      markActivityCalled(activity);
    }
  }

  @Override
  public void callActivityOnPostCreate(Activity activity, Bundle bundle) {
    originalInstrumentation.callActivityOnPostCreate(activity, bundle);
  }

  @Override
  public void callActivityOnRestart(Activity activity) {
    originalInstrumentation.callActivityOnRestart(activity);
  }

  @Override
  public void callActivityOnRestoreInstanceState(Activity activity, Bundle bundle) {
    originalInstrumentation.callActivityOnRestoreInstanceState(activity, bundle);
  }

  @Override
  public void callActivityOnResume(Activity activity) {
    Logger.log("【WindowInstrumentation callActivityOnResume】"
        + (activity == null ? "null" : activity.getClass().getSimpleName()));

    if (SdkConfig.isOpenSmallWindow()) {
      // A resume within the 500 ms delivers the held-back pause before the resume, so the activity
      // still sees pause before resume.
      cancelEnterFloatWindowTask();
    }
    if (restoreRequested) {

      // Cleared before the window is closed; closeFloatWindow(true) dismisses it and shows the
      // game view again.
      restoreRequested = false;
      FloatWindowManager.getInstance().closeFloatWindow(true);
    }

    originalInstrumentation.callActivityOnResume(activity);
  }


  @Override
  public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
    originalInstrumentation.callActivityOnSaveInstanceState(activity, outState);
  }

  @Override
  public void callActivityOnStart(Activity activity) {
    Logger.log("【WindowInstrumentation callActivityOnStart】" + restoreRequested  + ", " + activity);
    // Unlike resume, start always cancels a pending task, whatever the small-window setting.
    cancelEnterFloatWindowTask();

    if (restoreRequested) {
      // While a restore is pending, onStart is not forwarded; only mCalled is set.
      markActivityCalled(activity);
    } else {
      originalInstrumentation.callActivityOnStart(activity);
    }
  }

  // Sets Activity.mCalled so the framework accepts a lifecycle callback that was not forwarded
  private static void markActivityCalled(Activity activity) {
    try {
      Field field = Class.forName("android.app.Activity").getDeclaredField("mCalled");
      if (field != null) {
        field.setAccessible(true);
        field.set(activity, true);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void callActivityOnStop(Activity activity) {
    Logger.log("【WindowInstrumentation callActivityOnStop】" + restoreRequested + ", " + activity);

    if (restoreRequested) {
      // As with start, a pending restore keeps onStop from reaching the activity.
      markActivityCalled(activity);
    } else {
      originalInstrumentation.callActivityOnStop(activity);
    }
  }

  private void cancelEnterFloatWindowTask() {
    Logger.log("【WindowInstrumentation cancelEnterFloatWindowTask】has task: "
               + (pendingEnterTask != null));
    // With no task pending nothing happens; otherwise the task is removed and its activity
    // receives the held-back pause.
    if (pendingEnterTask != null) {
      mainHandler.removeCallbacks(pendingEnterTask);
      invokeOriginalOnPause(pendingEnterTask.getActivity());
      pendingEnterTask = null;
    }
  }


  /**
   * The method is looked up on Instrumentation and dispatched to the wrapped object's override; any
   * failure is printed and the pause is not delivered.
   */
  public void invokeOriginalOnPause(Activity activity) {

    Logger.log("【WindowInstrumentation callOriginalOnPause】"
               + (activity == null ? "null" : activity));

    Class<?> originInstClazz = originalInstrumentation.getClass();
    try {
      // Looking the method up on Instrumentation and invoking it on the wrapped object runs that
      // object's own override, if it has one.
      Method callActivityOnPause = Instrumentation.class.getDeclaredMethod("callActivityOnPause", Activity.class);
      callActivityOnPause.setAccessible(true);
      callActivityOnPause.invoke(originalInstrumentation, activity);

    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
