/*
 * Plays back a list of click targets according to a plan, with all touch work posted to a Handler
 * on the main looper. start stores the tasks, plan and callback, resets per-run state and
 * schedules the first ChainRunnable after a delay chosen by the plan's start mode. Each
 * ChainRunnable calls runNextTask, which either closes a pass over the list (counting it, then
 * stopping through the callback or scheduling another pass) or runs the current target through
 * CallbackTask and TaskRunner. doClick performs a target's taps or swipes by sleeping on its
 * calling thread between posts to the main-thread handler, so the posted tasks only interleave
 * with those sleeps when doClick runs off the main thread. The aborted flag, taskIndex and
 * loopCount are shared by all of these paths.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.support.CallbackTask;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.StepListener;
import com.game.sdk.core.toolbox.autoclick.listener.TargetClickListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.session.SessionManager;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;

import java.util.List;

public class ClickPlayer {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so that other threads
     * see a fully built object.
     */
    private static volatile ClickPlayer sInstance = null;

    /**
     * Set when the activity is finishing, when a touch sequence throws, or by abort; only start
     * clears it again. While it is true, runNextTask returns at once and doClick plays nothing.
     */
    boolean aborted = false;
    /**
     * Position in tasks of the target to play next; runNextTask sets it back to 0 when a pass
     * wraps around.
     */
    int taskIndex = 0;
    List<TargetView> tasks;
    private FloatingPointPlanBean plan;
    /**
     * False only when the plan's looper type is 1; only then does runNextTask end the run once
     * loopCount reaches the plan's looper count.
     */
    private boolean looping = true;
    /**
     * Number of completed passes over tasks. While it is nonzero, scheduleRun uses the plan's loop
     * interval instead of the delay passed in. start keeps it unless it has already reached the
     * looper count.
     */
    private int loopCount = 0;
    StepListener callback;
    /**
     * Bound to the main looper, so chained steps and every posted touch task run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds a press at (x, y) for about duration ms. It posts a TapTask, then one RandomTapTask
     * per 10 ms tick, then a TapEndTask, all carrying the same touchDownStartTime, and sleeps the
     * calling thread between posts. For example, a duration of 300 gives 30 ticks of 10 ms each.
     */
    private void performLongClick(final float x, final float y, final long duration) {
        Log.e("longClick=======", x + " " + y + " " + duration);
        try {
            if (!AutoClicker.getInstance().getActivity().isFinishing()) {
                // X and Y go through different ScreenOffset adjustments: removeStatusBarHeight for
                // X and the Inverse variant for Y.
                float pressPlayX = ScreenOffset.getInstance().removeStatusBarHeight((int) x);
                float pressPlayY = ScreenOffset.getInstance().removeStatusBarHeightInverse((int) y);
                long touchDownStartTime = SystemClock.uptimeMillis();
                handler.post(new TapTask(this, pressPlayX, pressPlayY, touchDownStartTime));
                final long tickRate = 10;
                // Integer division: a duration under 10 ms gives 0 ticks, so the loop is skipped
                // and TapEndTask follows TapTask directly.
                int totalTicks = (int) (duration / tickRate);
                long startMillis = System.currentTimeMillis();
                for (int index = 0; index < totalTicks; index++) {
                    handler.post(new RandomTapTask(this, pressPlayX, pressPlayY, touchDownStartTime));
                    // Per-tick share of the duration, again by integer division. With a duration
                    // of 305 there are 30 ticks of 10 ms, and the leftover 5 ms is never slept.
                    long remainingCurrentTime = duration / totalTicks;
                    while (remainingCurrentTime > 20) {
                        Thread.sleep(20);
                        remainingCurrentTime = remainingCurrentTime - 20;
                        if (!AutoClicker.getInstance().isActive()) {
                            break;
                        }
                        handler.post(new RandomClickTask(this, pressPlayX, pressPlayY, touchDownStartTime));
                    }
                    Thread.sleep(remainingCurrentTime);
                    // 循环中断
                    if (!AutoClicker.getInstance().isActive()) {
                        break;
                    }
                    // 延迟补偿
                    long delayTime = System.currentTimeMillis() - startMillis - (index + 1) * (duration / totalTicks);
                    // If the sleeps overran, ticks are skipped so the press still ends near its
                    // requested length. For example, with 10 ms ticks at index 3 and 57 ms
                    // elapsed, the lag is 17 ms, so one tick is skipped.
                    if (duration / totalTicks > 0) {
                        while (delayTime >= duration / totalTicks) {
                            delayTime = delayTime - (duration / totalTicks);
                            ++index;
                        }
                    }
                }
                // Posted after the loop whether the loop ran to the end or broke early because
                // AutoClicker became inactive.
                handler.post(new TapEndTask(this, pressPlayX, pressPlayY, touchDownStartTime));
            } else {
                aborted = true;
            }
        } catch (Exception e) {
            // Any exception, including an InterruptedException from sleep, aborts the player. This
            // stops later doClick and runNextTask work.
            aborted = true;
        }
    }

    /**
     * Posts the next ChainRunnable. While loopCount is 0 the given delay is used, for example the
     * start delay from start. After a completed pass loopCount is nonzero, so the plan's loop
     * interval is used instead.
     */
    private void scheduleRun(long delayMillis) {
        Log.e("doClick======", "runDelayedTask");
        handler.postDelayed(new ChainRunnable(this), (loopCount != 0) ? plan.getPlanLooperTime() : delayMillis);
    }

    // Performs the clicks or swipes of one target, waiting the click interval after each one
    static void doClick(ClickPlayer player, FloatingTargetBean target, TargetClickListener listener) {
        // If the player is already aborted, nothing is played and the flag stays set through the
        // final statement.
        if (!player.aborted) {
            Log.e("doClick======", "doClick");
            int clickTimes = target.getClickTimes();
            // AutoClicker.isActive is checked again before each repetition. A clickTimes of 0 or
            // less plays nothing.
            for (int index = 0; index < clickTimes && AutoClicker.getInstance().isActive(); index++) {
                // On API 33 and later, X and Y use separate convertX and convertY calls. Older
                // releases convert both axes with the same convert method. The points are fetched
                // again on every repetition.
                boolean newApi = Build.VERSION.SDK_INT >= 33;
                int startX;
                int startY;
                if (newApi) {
                    startX = ScreenOffset.getInstance().convertX(target.getRandomX());
                    startY = ScreenOffset.getInstance().convertY(target.getRandomY());
                } else {
                    startX = ScreenOffset.getInstance().convert(target.getRandomX());
                    startY = ScreenOffset.getInstance().convert(target.getRandomY());
                }
                if (target.isSwipeType()) {
                    int endX;
                    int endY;
                    if (newApi) {
                        endX = ScreenOffset.getInstance().convertX(target.getSwipeRandomX());
                        endY = ScreenOffset.getInstance().convertY(target.getSwipeRandomY());
                    } else {
                        endX = ScreenOffset.getInstance().convert(target.getSwipeRandomX());
                        endY = ScreenOffset.getInstance().convert(target.getSwipeRandomY());
                    }
                    Log.e("doClick======", "slide");
                    float fromX = startX;
                    float fromY = startY;
                    float toX = endX;
                    float toY = endY;
                    long swipeDuration = target.getRandomSwipeDuration();
                    Log.e("slide=======", fromX + " " + fromY + " " + swipeDuration);
                    Log.e("slide=======2", toX + " " + toY);
                    try {
                        if (!AutoClicker.getInstance().getActivity().isFinishing()) {
                            float playFromX = ScreenOffset.getInstance().removeStatusBarHeight((int) fromX);
                            float playFromY = ScreenOffset.getInstance().removeStatusBarHeightInverse((int) fromY);
                            float playToX = ScreenOffset.getInstance().removeStatusBarHeight((int) toX);
                            float playToY = ScreenOffset.getInstance().removeStatusBarHeightInverse((int) toY);
                            long touchDownStartTime = SystemClock.uptimeMillis();
                            TouchDispatcher.getInstance()
                                    .dispatchEvent(ProxyUtils.obtainTouchEvent(touchDownStartTime, playFromX, playFromY, 0));
                            int totalSteps;
                            // The number of steps grows with the swipe length: 5000 ms or more
                            // gives 500 steps, 1000 to 4999 ms gives 50, and anything shorter
                            // gives 20. For example, a 2000 ms swipe gets 50 steps of 40 ms.
                            if (swipeDuration >= 5000) {
                                totalSteps = 500;
                            } else if (swipeDuration >= 1000) {
                                totalSteps = 50;
                            } else {
                                totalSteps = 20;
                            }
                            long startMillis = System.currentTimeMillis();
                            for (int step = 0; step < totalSteps; step++) {
                                player.handler.post(new SwipeStepTask(player, playFromX, playFromY, playToX, playToY,
                                        totalSteps, step, touchDownStartTime));
                                long stepDuration = swipeDuration / totalSteps;
                                long remainingCurrentTime = stepDuration;
                                // With a 40 ms step this sleeps 20 ms and posts one
                                // SwipeRepeatTask, then leaves the loop with 20 ms remaining,
                                // which the next sleep covers.
                                while (remainingCurrentTime > 20) {
                                    Thread.sleep(20);
                                    remainingCurrentTime = remainingCurrentTime - 20;
                                    if (!AutoClicker.getInstance().isActive()) {
                                        break;
                                    }
                                    player.handler.post(new SwipeRepeatTask(player, playFromX, playFromY, playToX,
                                            playToY, totalSteps, step, touchDownStartTime));
                                }
                                Thread.sleep(remainingCurrentTime);
                                // 循环中断
                                if (!AutoClicker.getInstance().isActive()) {
                                    break;
                                }
                                // 延迟补偿
                                long delayTime = System.currentTimeMillis() - startMillis - (step + 1) * stepDuration;
                                // A swipe shorter than totalSteps milliseconds gives a step length
                                // of 0, and without this guard the while loop below would never
                                // end.
                                if (stepDuration > 0) {
                                    while (delayTime >= stepDuration) {
                                        delayTime = delayTime - stepDuration;
                                        ++step;
                                    }
                                }
                            }
                            // Posted after the step loop, including after an early break for an
                            // inactive AutoClicker, with the same start points, end points and
                            // touchDownStartTime.
                            player.handler.post(new SwipeEndTask(player, playFromX, playFromY, playToX, playToY,
                                    touchDownStartTime));
                        } else {
                            player.aborted = true;
                        }
                    } catch (Exception e) {
                        player.aborted = true;
                    }
                } else {
                    // Non-swipe targets become a press of getPressTime ms through
                    // performLongClick.
                    player.performLongClick(startX, startY, target.getPressTime());
                }
                if (!AutoClicker.getInstance().isActive()) {
                    return;
                }
                // Listener callbacks fire only for taps, never for swipes, and only while
                // AutoClicker is still active.
                if (listener != null && !target.isSwipeType()) {
                    listener.onTargetClicked(target);
                }
                if (!AutoClicker.getInstance().isActive()) {
                    return;
                }
                // The gap between repetitions is a SessionManager session whose length
                // nextLongInRange picks from the target's two click intervals.
                SessionManager.getInstance()
                        .createSession(RandomLayoutHelper.getInstance().nextLongInRange(target.getClickInterval(), target.getClickTwoInterval()))
                        .pause();
                if (!AutoClicker.getInstance().isActive()) {
                    return;
                }
                if (listener != null && !target.isSwipeType()) {
                    listener.onTargetFinished(target);
                }
            }
            return;
        }
        player.aborted = true;
    }

    public static ClickPlayer getInstance() {
        if (null == sInstance) {
            synchronized (ClickPlayer.class) {
                if (null == sInstance) {
                    sInstance = new ClickPlayer();
                }
            }
        }
        return sInstance;
    }

    /**
     * Removes every queued ChainRunnable and posted touch task, then releases the sessions, then
     * zeroes the loop counter. tasks, taskIndex and aborted are left unchanged.
     */
    public final void stop() {
        handler.removeCallbacksAndMessages(null);
        // 先资源释放和制动再数据归零
        SessionManager.getInstance().releaseAll();
        getInstance().loopCount = 0;
    }

    public final void resetLoop() {
        loopCount = 0;
    }

    /**
     * Does nothing unless both tasks and planBean are non-null. If loopCount was kept nonzero from
     * an earlier run, scheduleRun uses the plan's loop interval instead of the start delay
     * computed here.
     */
    public final void start(List<TargetView> tasks, FloatingPointPlanBean planBean, StepListener callback) {
        if (planBean != null && tasks != null) {
            this.tasks = tasks;
            this.plan = planBean;
            this.callback = callback;

            looping = true;
            taskIndex = 0;
            if (loopCount >= planBean.getLooperCount())
                loopCount = 0;
            aborted = false;
            long delayCountTime = 0;
            if (planBean != null) {
                looping = planBean.getLooperType() != 1;
                // Start mode 1 uses a delay of 0. Mode 2 delays by ProxyUtils.timeDifferenceMillis
                // of the start time. Any other mode delays by ProxyUtils.parseTimeToMillis of it.
                if (planBean.getStartMode() != 1) {
                    if (planBean.getStartMode() == 2) {
                        delayCountTime = ProxyUtils.timeDifferenceMillis(planBean.getStartTime());
                    } else {
                        delayCountTime = ProxyUtils.parseTimeToMillis(planBean.getStartTime());
                    }
                }
            }
            ProxyUtils.logError("play delayCountTime=>", delayCountTime, "planBean.getLooperType()", planBean.getLooperType(), "planBean.getLooperCount()", planBean.getLooperCount(), "planBean.getStartMode()", planBean.getStartMode());
            scheduleRun(delayCountTime);
        }
    }

    /**
     * Runs on the main thread through ChainRunnable. If taskIndex is past the end, the pass is
     * counted and the run either ends or is rescheduled. Otherwise the current target's press icon
     * is refreshed and the target is handed to a CallbackTask wrapping TaskRunner, together with a
     * SingleTaskListener for the view and an ActionNotifier.
     */
    public final void runNextTask() {
        Log.e("doClick======", "executeTaskChain " + tasks.size());
        if (aborted) return;
        // When a pass begins, the last target in the list gets refreshClickIcon.
        if (taskIndex == 0 && !tasks.isEmpty()) {
            tasks.get(tasks.size() - 1).refreshClickIcon();
        }
        int tasksSize = tasks.size();
        // With an empty task list every call lands here and counts one pass.
        if (taskIndex >= tasksSize) {
            loopCount = loopCount + 1;
            // For example, with looper type 1 and a looper count of 3, the third completed pass
            // sets loopCount to 3 and onScriptStop is called. Any other looper type keeps
            // repeating until stop or abort.
            if (!looping && loopCount >= plan.getLooperCount()) {
                callback.onScriptStop();
            } else {
                taskIndex = 0;
                scheduleRun(ProxyUtils.timeDifferenceMillis(plan.getStartTime()));
            }
            return;
        }
        TargetView targetView = null;
        // A failed lookup or icon refresh is only logged, and targetView, possibly null, is still
        // passed to SingleTaskListener.
        try {
            targetView = tasks.get(taskIndex);
            targetView.refreshPressIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int currentTaskIndex = taskIndex;
        SingleTaskListener bridge = new SingleTaskListener(this, targetView);
        ActionNotifier notifier = new ActionNotifier(this);
        Log.e("doClick======", "executeSingleTask");
        new CallbackTask(new TaskRunner(this, bridge, currentTaskIndex, notifier)).execute();
    }

    /**
     * Only sets the flag. Unlike stop, it leaves queued handler posts in place. runNextTask
     * returns at once, and doClick plays nothing on its next call.
     */
    public final void abort() {
        aborted = true;
    }
}
