/*
 * Records touch gestures on an activity as a list of TouchSpotGesture records and replays them as
 * a looping plan. The constructor wraps the window callback so that, while runState is 1, touches
 * reach recordTouch, which feeds a TouchTrackView whose gesture listener is this object;
 * onRecordStep stamps each received gesture with its wait and appends it. For playback,
 * setPlayState posts a PlayRunnable that walks the records through GestureSequence players, gated
 * by canExecute, which enablePlay reopens. runState, records, playIndex, player and currentPlan
 * are package fields that PlayRunnable and the click listeners read and write directly.
 */
package com.c3733.sdk.core.toolbox.autoclick.record;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.window.TaskCallback;
import com.c3733.sdk.core.toolbox.autoclick.listener.window.WindowEventHandler;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;
import com.c3733.sdk.core.toolbox.autoclick.view.TouchTrackView;
import com.c3733.sdk.core.toolbox.autoclick.task.GestureSequence;
import com.c3733.sdk.core.toolbox.autoclick.task.JsonUtil;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;
import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;
import com.c3733.sdk.core.toolbox.autoclick.overlay.DragCloseLayout;
import com.c3733.sdk.core.toolbox.autoclick.overlay.GuideLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionRecorder implements WindowEventHandler {

    /**
     * Bound at construction; getInstance compares it with AutoClicker's current activity to decide
     * when to build a new instance.
     */
    final Activity activity;

    private final ViewGroup contentView;
    /**
     * Null after exitRecording until ensureRecordView creates a new one.
     */
    TouchTrackView recordView;

    //最大触点数
    private int maxTouchPoints = 99;

    private int maxOperations = 100000;

    //当前方案
    FloatingPointPlanBean currentPlan;

    //录制的操作列表
    final List<TouchSpotGesture> records = new ArrayList<>();

    WindowManager windowManager;
    GuideLayout startHintView;

    //引导视图的窗口布局参数
    private WindowManager.LayoutParams layoutParams;

    //录制 - 1  停止 - 2  播放 - 3  暂停 - 4
    int runState;

    /**
     * Base for the next recorded gesture's wait: set to uptime when recording starts, then moved
     * to each recorded gesture's end time.
     */
    private long clickStartTime;
    /**
     * First pointer id seen while recording, -1 until then; events whose first pointer has a
     * different id are dropped.
     */
    private int pointerId = -1;

    //执行录播的参数
    boolean canExecute = true;
    /**
     * Index of the next record PlayRunnable will start; it wraps to 0 after the last record.
     */
    int playIndex = 0;
    private PlayRunnable playRunnable;

    //录制或回放时传入的锚点view
    private View anchorView;

    DragCloseLayout dragCloseView;
    private boolean recordFlag = false;
    GestureSequence player;
    private TaskCallback planPlayer;

    /**
     * Wraps the existing window callback instead of replacing it, so the activity still gets every
     * touch; AutoClicker must already hold an activity.
     */
    public ActionRecorder() {
        activity = AutoClicker.getInstance().getActivity();
        contentView = activity.findViewById(android.R.id.content);

        final Window.Callback callback = activity.getWindow().getCallback();
        activity.getWindow().setCallback(new TouchInterceptCallback(this, callback));

        ensureRecordView();
        startHintView = new GuideLayout(activity);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.flags = 329000;
        layoutParams.systemUiVisibility = 4102;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        windowManager = activity.getWindowManager();
    }

    private static ActionRecorder instance;

    /**
     * Created on first call and bound to the activity AutoClicker holds at that moment. The
     * instance is replaced once AutoClicker holds a different activity.
     */
    public static ActionRecorder getInstance() {
        Activity current = AutoClicker.getInstance().getActivity();
        if (instance == null || (current != null && instance.activity != current)) {
            synchronized (ActionRecorder.class) {
                if (instance == null || (current != null && instance.activity != current)) {
                    instance = new ActionRecorder();
                }
            }
        }
        return instance;
    }

    volatile boolean running = true;

    /**
     * PlayRunnable clears canExecute each time it starts a record, so playback advances one
     * gesture per call to this method.
     */
    @Override
    public final void enablePlay() {
        this.canExecute = true;
    }

    /**
     * From pause (runState 4), play resumes the existing player; otherwise a new PlayRunnable
     * starts from the current playIndex, and with no records runState is left unchanged. Pausing
     * sets runState to 4, which stops PlayRunnable reposting itself.
     */
    public final void setPlayState(int state) {
        //state=0 播放，其他值暂停
        ProxyUtils.logError("\u70b9\u51fb\u64cd\u4f5c\u56de\u653e\u6216\u6682\u505c\u72b6\u6001\u503c\uff1a " + state);
        if (state == 0) {
            recordView.setDrawMode(2);

            if (runState == 4) {
                player.setPlaybackState(3);
            } else {
                if (records.isEmpty()) {
                    return;
                }

                if (planPlayer != null) {
                    // Holds PlayRunnable back until enablePlay, while planPlayer is handed the
                    // first record's wait.
                    canExecute = false;
                    planPlayer.playGesture(records.get(0).getWaitingTimestamp(), this);
                }
                running = true;
                // PlayRunnable reads currentPlan in its constructor, so a plan must be set before
                // playing.
                playRunnable = new PlayRunnable(this);
                MainHandler.post(playRunnable);
            }

            runState = 3;
        } else {
            runState = 4;
            player.setPlaybackState(1);
        }
    }

    /**
     * Clearing running and cancelling the posted runnable both end the playback loop; playIndex
     * returns to 0 so the next play starts at the first record.
     */
    private void stopPlay() {
        ProxyUtils.logError("\ud83d\ude04\u505c\u6b62\u6267\u884c\u65b9\u6848\ud83d\ude04");
        this.running = false;
        MainHandler.cancel(playRunnable);
        this.player = null;
        runState = 2;
        playIndex = 0;
        if (recordView != null) {
            recordView.clearTrack();
        }
    }

    /**
     * Resets to stopped and prepares a GestureSequence for the first record. If a player already
     * exists, it is stopped and then replaced. currentPlan must be non-null, because getEndTime
     * is read at the end.
     */
    public final void startPlay(long waitingTimestamp, TaskCallback taskCallback, boolean z) {
        this.planPlayer = taskCallback;
        runState = 2;

        // z decides whether waitingTimestamp, narrowed to int, becomes the plan's sort index; the
        // callback is marked running either way.
        if (currentPlan != null) {
            if (z) {
                currentPlan.setSortIndex((int) waitingTimestamp);
            }
            taskCallback.setRunning(true);
        } else {
            taskCallback.setRunning(true);
        }

        TouchSpotGesture oprationRecord = null;
        if (!records.isEmpty()) {
            oprationRecord = records.get(0);
        }

        // stopPlay sets player to null, so the new GestureSequence below has to be built after
        // this call.
        if (player != null) {
            player.setPlaybackState(2);
            stopPlay();
        }
        if (oprationRecord != null) {
            this.player = new GestureSequence(this.recordView, oprationRecord);
        }

        if (oprationRecord != null) {
            ProxyUtils.formatDuration(oprationRecord.getWaitingTimestamp());
            taskCallback.start();
        } else {
            ProxyUtils.formatDuration(0);
            taskCallback.start();
        }

        // Mode 1 when the plan has no stored record string (the one loadPlan parses), otherwise
        // mode 2.
        if (TextUtils.isEmpty(currentPlan.getEndTime())) {
            recordView.setDrawMode(1);
        } else {
            recordView.setDrawMode(2);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 录制
    ///////////////////////////////////////////////////////////////////////////

    public final void recordTouch(MotionEvent motionEvent) {
        // Fed by TouchInterceptCallback while recording; does nothing while recordView is null.
        if (recordView != null) {
            // A new spot is refused once spotCount reaches maxTouchPoints
            // (99), but moves and ups of existing spots still pass.
            if (this.recordView.spotCount >= maxTouchPoints && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Toast.makeText(this.activity, "\u6700\u591a\u53ef\u6dfb\u52a0" + maxTouchPoints + "\u4e2a\u89e6\u70b9", Toast.LENGTH_SHORT).show();
            } else {
                if (pointerId == -1) {
                    pointerId = motionEvent.getPointerId(0);
                }
                if (motionEvent.getPointerId(0) != pointerId) {
                    ProxyUtils.logError("\u591a\u6307\u89e6\u78b0\u4e0d\u8bb0\u5f55");
                    return;
                }
                int i = motionEvent.getAction();
                // Second and third pointer down and up actions are skipped, so only single-pointer
                // gestures reach recordView.
                if (i == MotionEvent.ACTION_POINTER_2_DOWN || i == MotionEvent.ACTION_POINTER_2_UP || i == MotionEvent.ACTION_POINTER_3_DOWN || i == MotionEvent.ACTION_POINTER_3_UP) {
                    ProxyUtils.logError("\u4e0d\u8bb0\u5f55");
                } else {
                    recordView.handleTouchEvent(motionEvent);
                }
            }
        }
    }

    //开始录制引导视图
    public final void showStartHint(View view) {
        // Stored even when the hint is skipped, because showDragCloseHint reads the anchor's
        // screen position later.
        this.anchorView = view;

        if (!PlanStorage.getInstance().getFlag("%s_key_show_start_record")) {
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            ProxyUtils.logError(iArr[0] + " ; " + iArr[1]);

            windowManager.addView(startHintView, layoutParams);
            startHintView.showGuide(new StartHintClickListener(this), iArr, view);
        }
    }

    /**
     * Replaces records with the TouchSpotGesture array parsed from the plan's end-time string and
     * leaves runState at stopped.
     */
    public final void loadPlan(FloatingPointPlanBean floatingPointPlanBean) {
        currentPlan = floatingPointPlanBean;
        ensureRecordView();
        recordView.setGestureListener(this);
        recordView.setDrawMode(2);
        // Removing before adding keeps recordView a single child placed last, so it draws above
        // the rest of the content.
        contentView.removeView(recordView);
        contentView.addView(recordView);

        String str = floatingPointPlanBean.getEndTime();
        // 读数据
        records.clear();
        records.addAll(JsonUtil.getInstance().fromJsonArray(str, TouchSpotGesture.class));
        ProxyUtils.log("\u52a0\u8f7d\u542f\u52a8\u5f55\u5236\u65b9\u6848\uff0c\u5f85\u6267\u884c\u64cd\u4f5c\u4e2a\u6570\uff1a " + records.size());
        runState = 2;
    }

    /**
     * While recording, the wait is the gap from the previous gesture's end (or from
     * startRecording) to this gesture's start: from 1000, a gesture spanning 1500 to 1700 waits
     * 500, and one starting at 2100 waits 400. While playing, the current player is stopped and
     * planPlayer is asked to schedule the record at playIndex, the next one PlayRunnable will
     * start.
     */
    @Override
    public final void onRecordStep(TouchSpotGesture operationRecord) {
        ProxyUtils.log(("click start time = " + clickStartTime + " ; onDrawStartTime = " + operationRecord.getStartTimestamp()) + " runstate : " + runState);

        if (runState == 1) {
            long startTimestamp = operationRecord.getStartTimestamp() - clickStartTime;
            clickStartTime = operationRecord.getEndTimestamp();

            operationRecord.setWaitingTimestamp(startTimestamp);
            ProxyUtils.log("\u63a5\u6536\u5230\u5f55\u5236\u8bb0\u5f55 >>>> " + operationRecord);
            records.add(operationRecord);
        } else if (runState == 3) {
            player.setPlaybackState(2);

            if (playIndex != records.size() && planPlayer != null) {
                planPlayer.playGesture(records.get(playIndex).getWaitingTimestamp(), this);
            }
        }
    }

    public final int getRunState() {
        return runState;
    }

    //关闭录制引导视图
    public final void showDragCloseHint() {
        // Needs anchorView set by showStartHint; a new DragCloseLayout is built on each call.
        if (!PlanStorage.getInstance().getFlag("%s_key_show_drag_close_record")) {
            int[] iArr = new int[2];
            dragCloseView = new DragCloseLayout(activity);
            // 获取锚点view所在位置
            anchorView.getLocationOnScreen(iArr);
            windowManager.addView(dragCloseView, layoutParams);
            dragCloseView.showAt(iArr, anchorView, new DragCloseClickListener(this));
        }
    }

    /**
     * runState 1 makes TouchInterceptCallback forward touches, and clickStartTime makes the first
     * gesture's wait count from here. A new plan is registered with PlanSelectionManager; the
     * records list is left as it is.
     */
    public final void startRecording() {
        recordFlag = false;
        ProxyUtils.logError("\u70b9\u51fb\u5f00\u59cb\u5f55\u5236\u8fde\u70b9\u64cd\u4f5c");
        clickStartTime = SystemClock.uptimeMillis();
        runState = 1;
        ensureRecordView();
        this.recordView.setDrawMode(0);

        // A view can have only one parent, so any current parent is detached before the view is
        // added.
        if (recordView.getParent() != null) {
            ((ViewGroup) recordView.getParent()).removeView(recordView);
        }

        contentView.addView(recordView);

        currentPlan = new FloatingPointPlanBean();
        PlanSelectionManager.getInstance().setCurrentPlan(currentPlan, false);
        currentPlan.setStartDelay(1);

        PlanSelectionManager.getInstance();
        PlanSelectionManager.assignNextIndex(activity, currentPlan);
    }

    public final void ensureRecordView() {
        if (recordView == null) {
            this.recordView = new TouchTrackView(activity);
            recordView.setGestureListener(this);
        }
    }

    /**
     * An empty record list is refused. A plan that PlanStore cannot find by id gets an index and a
     * title and is saved as new. For a stored plan, a separate bean with its own index and title,
     * carrying the end-time string and start delay, goes to copyPlan along with the current plan.
     */
    public final void savePlan() {
        if (records.isEmpty()) {
            ToastHelper.getInstance().showMessage(activity, "\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u4e2a\u89e6\u70b9~");
            return;
        }

        PlanSelectionManager.getInstance();
        PlanSelectionManager.loadPlanSteps(currentPlan);

        ProxyUtils.logError("onClickSavePlan", "getRecordPlanData", currentPlan.getEndTime());

        PlanStore.getInstance();
        if (PlanStore.findPlanById(activity, currentPlan.getPlanId()) == null) {
            Log.e("showScriptSettingDlg", " new " + currentPlan);

            if (currentPlan != null) {
                PlanSelectionManager.getInstance();
                PlanSelectionManager.assignNextIndex(activity, currentPlan);

                FloatingPointPlanBean planBean = currentPlan;
                PlanSelectionManager.getInstance();
                planBean.planName = PlanSelectionManager.buildPlanTitle(currentPlan);
            }

            RunnerHolder.getInstance().getRunner().savePlan(currentPlan, false, false);
        } else {
            Log.e("showScriptSettingDlg", " old " + currentPlan);

            FloatingPointPlanBean newPlanBean = new FloatingPointPlanBean();
            PlanSelectionManager.getInstance();
            PlanSelectionManager.assignNextIndex(activity, newPlanBean);
            PlanSelectionManager.getInstance();
            newPlanBean.planName = PlanSelectionManager.buildPlanTitle(newPlanBean);
            newPlanBean.setEndTime(currentPlan.getEndTime());
            newPlanBean.setStartDelay(currentPlan.getStartDelay());

            RunnerHolder.getInstance().getRunner().copyPlan(newPlanBean, currentPlan, true, false, false);
        }
    }

    /**
     * Stops playback, then detaches recordView, drops it and clears records; the next load or
     * recording creates the view again through ensureRecordView.
     */
    public final void exitRecording() {
        ProxyUtils.logError("\u9000\u51fa\u5f55\u5236\u64cd\u4f5c");

        if (player != null) {
            player.setPlaybackState(2);
        }
        stopPlay();
        recordView.clearTrack();
        contentView.removeView(recordView);
        recordView = null;
        records.clear();
    }

    /**
     * The save confirmation appears only for a plan that has records and is not yet in PlanStore,
     * with SaveClickListener as its save action; otherwise switchMode(1, true) is called.
     */
    public final void finishRecording() {
        boolean show = false;

        if (currentPlan != null) {
            PlanStore.getInstance();
            if (PlanStore.findPlanById(activity, currentPlan.getPlanId()) == null && !records.isEmpty()) {
                show = true;
            }
        }

        if (show) {
            PlanSelectionManager.getInstance();
            PlanSelectionManager.loadPlanSteps(currentPlan);
            RunnerHolder.getInstance().getRunner().savePlanWithConfirm(currentPlan, true, new SaveClickListener(this));
            PlanStore.sync();
        } else {
            RunnerHolder.getInstance().getRunner().switchMode(1, true);
        }
    }

    public final List<TouchSpotGesture> getRecords() {
        return records;
    }

    public final FloatingPointPlanBean getPlan() {
        return currentPlan;
    }
}
