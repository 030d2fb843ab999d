/*
 * Coordinates every floating window of the auto-clicker. These are the operate bar or record
 * dialog chosen by mode, the lazily built step menu, one TargetView per click point (two for a
 * swipe step), and the editor dialogs opened through addWindow. attach must run first, because it
 * sets the activity, window manager, swipe offset and guide popup that the other methods use.
 * items and windows are shared with this package's runnables, which are posted to the main thread
 * to create points, hide windows and resize the popup. refreshSteps hands the target views to
 * ClickPlayer, and setHidden aborts that playback.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.PlanSelectListener;
import com.c3733.sdk.core.toolbox.autoclick.listener.RefreshListener;
import com.c3733.sdk.core.toolbox.autoclick.listener.ResultListener;
import com.c3733.sdk.core.toolbox.autoclick.listener.SimpleCallback;
import com.c3733.sdk.core.toolbox.autoclick.listener.StepListener;
import com.c3733.sdk.core.toolbox.autoclick.listener.TimingListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.ClickPlayer;
import com.c3733.sdk.core.toolbox.autoclick.task.ClickState;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;
import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.ui.record.RecordFloatingDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui.record.RecordPanelPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ActionMenuPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.BaseEditorPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ClickPointEditor;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ConfirmPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.DurationPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.PlanListPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.PlanSelectPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptNamePage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptNamePresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptSettingPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptSettingsPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.TextInputPage;
import com.c3733.sdk.core.toolbox.autoclick.overlay.GuideLayout;
import com.c3733.sdk.core.toolbox.autoclick.ui.panel.PlanSelectView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.AddFunctionDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ClickSettingsView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ConfirmDeleteDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.CreatePlanView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.EditPanel;
import com.c3733.sdk.core.toolbox.autoclick.ui2.LongPressDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.PlanSetupView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.SavePlanDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.SchemeTimePickerView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ScriptNameDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ScriptSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FloatingController implements StepListener, RefreshListener {
    /**
     * Target views in creation order. A swipe step contributes two adjacent views that share one
     * bean, so ids repeat here and getUniqueItems dedupes them.
     */
    final List<TargetView> items = new ArrayList<>();
    /**
     * Every window this controller has attached, walked by pauseWindows, resumeWindows and
     * HideWindowRunnable; target views are added here as well as to items.
     */
    final List<BaseFloatingWindow> windows = new ArrayList<>();
    /**
     * Operate bar for mode 0. onActivityResumed creates it and switchMode drops it, so the next
     * resume builds a fresh one.
     */
    FloatingOperateBar scriptWindow;
    RecordFloatingDialog recordWindow;
    OverlayWindow menuWindow;
    Activity activity;
    WindowManager windowManager;
    /**
     * Horizontal pixel distance, 80 dp computed in attach, from a new swipe's start to its default
     * end point.
     */
    int touchOffset;
    /**
     * Time of the last onPlanIndexed report; 0 means none has been sent yet, so the first
     * refreshSteps always reports.
     */
    private long lastCheckTime = 0;
    int clickIndex = 0;
    /**
     * 0 makes onActivityResumed show the operate bar and any other value the record dialog; only
     * setMode changes it, not switchMode.
     */
    private int mode = 0;

    /**
     * Full-screen guide popup built in attach and reused for every long-press hint.
     */
    PopupWindow popup;

    /**
     * Registers a call-state listener on the AutoClicker activity's telephony service; any
     * exception is swallowed, leaving the controller without call handling.
     */
    public FloatingController() {
        Context context = AutoClicker.getInstance().getActivity();
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows the long-press hint pointing at (x, y) in the full-screen popup, closed by a tap or
     * after 5 seconds. It then marks the hint as shown so that showWindow stops offering it.
     */
    private void showTouchPointPicker(View view, int x, int y) {
        ProxyUtils.logError("添加触点" + x + ":" + y);
        final int[] location = new int[2];
        location[0] = x;
        location[1] = y;

        GuideLayout guideLayout = new GuideLayout(activity);
        guideLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guideLayout.setMessage("长按可设置单个触点");
        guideLayout.showLongPressGuide(new DismissCallback(this), location, view);
        popup.setContentView(guideLayout);
        // Closes the popup after 5000 ms if the user has not tapped it; DismissRunnable checks
        // isShowing first.
        new Handler().postDelayed(new DismissRunnable(this), 5000);
        View parent = activity.getWindow().getDecorView();
        popup.showAtLocation(parent, Gravity.FILL, 0, 0);
        // Once the guide layout is laid out, UpdatePopupRunnable re-applies the full-screen size
        // at 0,0 to the showing popup.
        guideLayout.post(new UpdatePopupRunnable(this));
        PlanStorage planStorage = PlanStorage.getInstance();
        activity.getPackageName();
        planStorage.setTargetPopupShown(true);
    }

    /**
     * Sets a swipe step's enabled flag, always true for the start end and the opposite of shown
     * for the other end, then pushes it to the step menu, building the menu if needed.
     */
    private void setItemVisible(FloatingTargetBean step, boolean shown, boolean isStart) {
        ensureMenuWindow();
        if (!isStart) {
            step.enabled = shown ? false : true;
        } else {
            step.enabled = true;
        }
        menuWindow.updateStep(step, isStart);
    }

    /**
     * Common path for every editor dialog: it receives the window manager and activity, builds its
     * content, is tracked in windows and is then positioned through showWindow.
     */
    private void addWindow(BaseEditorPage window, Activity activity) {
        window.setWindowManager(windowManager);
        window.setActivity(activity);
        window.attachContent();
        windows.add(window);
        showWindow(window);
    }

    // Removes the views of the step with the given id and moves the ids of the following steps down by one
    public final void deleteStep(int stepId) {
        // A negative id changes nothing. The first pass removes every view carrying the id, which
        // for a swipe step means both ends, and reports each removal to the menu through
        // refreshItem.
        if (stepId >= 0) {
            Iterator<TargetView> iterator = items.iterator();
            while (iterator.hasNext()) {
                TargetView item = iterator.next();
                if (stepId == item.getStep().getId()) {
                    windows.remove(item);
                    item.removeFromWindow();
                    refreshItem(item.getStep(), true);
                    iterator.remove();
                }
            }
            // lastShifted keeps a shared swipe bean from being decremented twice. Deleting 3 from
            // views with ids 2, 4, 4, 5 turns the first 4 into 3; the next view holds that same
            // bean, now at 3, and is only redrawn; and 5 becomes 4.
            FloatingTargetBean lastShifted = null;
            for (TargetView item : items) {
                if (lastShifted != null && lastShifted.getId() == item.getStep().getId()) {
                    item.refreshView();
                    continue;
                }
                if (stepId < item.getStep().getId()) {
                    lastShifted = item.getStep();
                    item.getStep().decrementId(1);
                    item.refreshView();
                }
            }
        }
    }

    /**
     * Builds the step menu on first use and adds it to windows once; every call then positions it
     * through showWindow.
     */
    final void ensureMenuWindow() {
        if (menuWindow == null) {
            menuWindow = new OverlayWindow();
            menuWindow.setWindowManager(windowManager);
            menuWindow.setActivity(activity);
            menuWindow.attachContent();
            windows.add(menuWindow);
        }
        showWindow(menuWindow);
    }

    public final RecordFloatingDialog getRecordWindow() {
        return recordWindow;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * Tears down one mode's window and state: stops running and clears the current plan. For mode
     * 0 it removes all target views, empties items and the menu, and forgets the operate bar;
     * otherwise it forgets the record dialog and exits recording. The window removal itself is
     * posted, so it happens after this returns.
     */
    public final void switchMode(int mode, boolean isShow) {
        if (mode == 0) {
            hideWindowOf(FloatingOperateBar.class);
        } else {
            hideWindowOf(RecordFloatingDialog.class);
        }
        AutoClicker.getInstance().setRunning(false);
        PlanSelectionManager.getInstance().setCurrentPlan(null, false);
        if (mode == 0) {
            refreshItems(false, null);
            items.clear();
            if (menuWindow != null) {
                menuWindow.clearSteps();
            }
            scriptWindow = null;
        } else {
            recordWindow = null;
            ActionRecorder.getInstance().exitRecording();
        }
        if (isShow) {
            PlanSelectionManager.getInstance().setRunning(false);
        }
    }

    /**
     * Must run before any window is shown. It stores the activity and its window manager, computes
     * touchOffset, and builds the transparent, unclipped, focusable, outside-touchable full-screen
     * popup.
     */
    public final void attach(Activity context) {
        this.activity = context;
        windowManager = this.activity.getWindowManager();
        this.activity = context;
        touchOffset = DisplayHelper.getInstance().dpToPx(80);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup = new PopupWindow(this.activity);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(dw);
        popup.setClippingEnabled(false);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
    }


    public final void addAutoStep(FloatingTargetBean step, TimingListener listener) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ClickPointEditor(new EditPanel(context), step, listener), context);
    }

    /**
     * Passes the step to the menu window's addStep with true, building the menu first if needed;
     * deleteStep calls this for each view it removes.
     */
    public final void refreshItem(FloatingTargetBean step, boolean isStart) {
        ensureMenuWindow();
        menuWindow.addStep(step, true);
    }

    public final void addPoint(FloatingPointPlanBean planBean) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ActionMenuPage(new AddFunctionDialog(context), planBean), context);
    }

    public final void copyPlan(FloatingPointPlanBean startBean, FloatingPointPlanBean endBean, boolean isStart, boolean isDragType, boolean isCanOnlySingle) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ScriptSettingsPresenter(new PlanSetupView(context), startBean, endBean, isStart, isDragType, isCanOnlySingle), context);
    }

    public final void addWait(FloatingPointPlanBean step, PlanSelectListener listener) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new PlanSelectPage(new ScriptSelectDialog(context), step, listener), context);
    }

    public final void savePlanWithConfirm(FloatingPointPlanBean step, boolean isStart, View.OnClickListener listener) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ConfirmPresenter(new SavePlanDialog(context), step, true, listener), context);
    }

    public final void addFindText(FloatingPointPlanBean step, boolean isStart, String name) {
        Activity context = AutoClicker.getInstance().getActivity();
        // A step with a blank planName gets a generated title before the name dialog opens; a null
        // step skips this.
        if (step != null && TextUtils.isEmpty(step.planName)) {
            step.planName = PlanSelectionManager.getInstance().buildPlanTitle(step);
        }
        addWindow(new ScriptNamePresenter(new ScriptNameDialog(context), step, false, name), context);
    }

    public final void savePlan(FloatingPointPlanBean step, boolean isStart, boolean isDragType) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ScriptSettingsPresenter(new PlanSetupView(context), step, null, isStart, isDragType, false), context);
    }

    /**
     * Positions a window unless the activity is finishing. The first TargetView positioned while
     * this package's guide flag is unset also opens the long-press hint at its position. Needs
     * attach to have set activity.
     */
    public final void showWindow(BaseFloatingWindow window, BaseFloatingWindow... windowList) {
        if (window instanceof TargetView) {
            ProxyUtils.logError("showItem", ((TargetView) window).getStep().getId());
        }
        if (activity.isFinishing()) {
            return;
        }
        boolean isShown = PlanStorage.getInstance().isTargetPopupShown(activity.getPackageName());
        window.updatePosition();
        if (!isShown && window instanceof TargetView) {
            //弹出气泡
            showTouchPointPicker(window.contentView, window.getPositionX(), window.getPositionY());
        }
    }

    /**
     * Removal is posted to the main thread, where HideWindowRunnable drops only the first window
     * whose class is exactly windowClass.
     */
    public final void hideWindowOf(Class<?> windowClass) {
        ProxyUtils.log("hhhhh-hideFloatingDlg");
        MainHandler.post(new HideWindowRunnable(this, windowClass));
    }

    public final void addFindImage(String imgPlacePos, ResultListener listener) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ScriptNamePage(new SchemeTimePickerView(context), imgPlacePos, listener), context);
    }

    public final void showConfirmDialog(String imgPlace, SimpleCallback callback) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new TextInputPage(new ConfirmDeleteDialog(context), imgPlace, callback), context);
    }

    /**
     * With false, makes each target view focusable again and, while AutoClicker is active,
     * repositions it. With either value, it aborts ClickPlayer, cancels ClickState and syncs
     * PlanStore; CallStateListener calls it with false when a call rings.
     */
    public final void setHidden(boolean hidden) {
        if (!hidden) {
            for (TargetView targetView : items) {
                targetView.setFocusable(true);
                //恢复显示浮窗
                if (AutoClicker.getInstance().isActive()) {
                    showWindow(targetView);
                }
            }
        }
        ClickPlayer.getInstance().abort();
        ClickState.getInstance().cancel();
        PlanStore.sync();
    }

    public final void refreshAllAsync(boolean hidden, FloatingTargetBean step) {
        MainHandler.post(new StepRunner(this, hidden, step));
    }

    /**
     * Opens the plan list when stored plans exist; with none, it opens the same record panel as
     * showRecordFirstPage.
     */
    public final void showScriptFirstPage() {
        Activity context = AutoClicker.getInstance().getActivity();
        PlanStore.getInstance();
        List<FloatingPointPlanBean> scriptPlanBeans = PlanStore.loadPlans(context);
        ProxyUtils.logError("showScriptFirstPageDlg", "scriptPlanBeans = ", scriptPlanBeans.size());
        if (scriptPlanBeans.isEmpty()) {
            addWindow(new RecordPanelPresenter(new PlanSelectView(context)), context);
        } else {
            addWindow(new PlanListPage(new CreatePlanView(context)), context);
        }
    }

    /**
     * Removes every other target view, keeping the clicked step's views only when the clicked
     * view's index is nonzero; with index 0, all views are removed before showWindow runs on the
     * clicked one. The step is then marked enabled only when the clicked view's index is 1, and
     * the menu is updated.
     */
    @Override
    public void onItemClick(int itemIndex) {
        refreshItems(false, (items.get(itemIndex)).getIndex() != 0 ? (items.get(itemIndex)).getStep() : null);
        if (menuWindow != null) {
            FloatingTargetBean stepItem = items.get(itemIndex).getStep();
            stepItem.enabled = items.get(itemIndex).getIndex() == 1;
            menuWindow.updateStep(stepItem, items.get(itemIndex).getIndex() == 1);
        }
        showWindow(items.get(itemIndex));
    }

    /**
     * Posts creation of the step's target views; isStart becomes CreateItemRunnable's silent flag,
     * which keeps the step's existing id instead of assigning the next one.
     */
    public final void refreshItemAsync(FloatingTargetBean step, boolean isStart) {
        MainHandler.post(new CreateItemRunnable(this, isStart, step));
    }

    public final void addCommand(FloatingPointPlanBean step) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new DurationPage(new LongPressDialog(context), step), context);
    }

    /**
     * With isReset, positions every target view. Otherwise it removes each view whose step id
     * differs from step's, or all views when step is null. Swipe views also refresh their enabled
     * flag in the menu.
     */
    public final void refreshItems(boolean isReset, FloatingTargetBean step) {
        for (TargetView item : items) {
            if (isReset) {
                showWindow(item);
            } else if (step == null || item.getStep().getId() != step.getId()) {
                item.removeFromWindow();
            }
            if (item.getStep().isSwipeType()) {
                setItemVisible(item.getStep(), isReset, item.getIndex() == 1);
            }
        }
    }

    public final void showRecordFirstPage() {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new RecordPanelPresenter(new PlanSelectView(context)), context);
    }

    /**
     * Acts on views matching step by identity or by id: shows them when isRerun is true and
     * removes them otherwise. It updates the menu for every match, swipe or not.
     */
    public final void updateItems(FloatingTargetBean step, boolean isRerun) {
        for (TargetView item : items) {
            if (item.getStep() == step || item.getStep().getId() == step.getId()) {
                if (isRerun) {
                    showWindow(item);
                } else {
                    item.removeFromWindow();
                }
                setItemVisible(item.getStep(), isRerun, item.getIndex() == 1);
            }
        }
    }

    public final void addScroll(FloatingPointPlanBean planBean) {
        Activity context = AutoClicker.getInstance().getActivity();
        addWindow(new ScriptSettingPresenter(new ClickSettingsView(context), planBean), context);
    }

    /**
     * Keeps one bean per id, so a swipe's two views yield one bean: single 1, swipe 2 and single 3
     * give four views but three beans. The HashMap means the result is not ordered by id.
     */
    public final List<FloatingTargetBean> getUniqueItems() {
        Map<String, FloatingTargetBean> uniqueStepsMap = new HashMap<>();
        for (TargetView item : items) {
            String stepId = String.valueOf(item.getStep().getId());
            if (!uniqueStepsMap.containsKey(stepId)) {
                uniqueStepsMap.put(stepId, item.getStep());
            }
        }
        return new ArrayList<>(uniqueStepsMap.values());
    }

    /**
     * Builds the mode's window on first resume and repositions it every time. Mode 0 applies the
     * current plan to a new operate bar only when its startDelay is 0, and repositions the menu if
     * it exists. Other modes start recording, load and play the current plan when its startDelay
     * is 1, and show the start hint 100 ms later.
     */
    public final void onActivityResumed() {
        ProxyUtils.logInfo("FloatingMain", "onActivityResumed " + mode);
        if (mode == 0) {
            FloatingPointPlanBean currentPlan = PlanSelectionManager.getInstance().getCurrentPlan();
            if (scriptWindow == null) {
                scriptWindow = new FloatingOperateBar();
                scriptWindow.setWindowManager(windowManager);
                scriptWindow.setActivity(activity);
                scriptWindow.attachContent();
                if (currentPlan != null) {
                    if (currentPlan.getStartDelay() == 0) {
                        scriptWindow.setCurrentPlan(currentPlan);
                    }
                }
                windows.add(scriptWindow);
            }
            showWindow(scriptWindow);
            if (menuWindow != null) {
                ensureMenuWindow();
            }
        } else {
            FloatingPointPlanBean currentPlan = PlanSelectionManager.getInstance().getCurrentPlan();
            if (recordWindow == null) {
                recordWindow = new RecordFloatingDialog();
                recordWindow.setWindowManager(windowManager);
                recordWindow.setActivity(activity);
                recordWindow.attachContent();
                windows.add(recordWindow);
            }
            showWindow(recordWindow);
            ActionRecorder.getInstance().startRecording();
            if (currentPlan != null) {
                if (currentPlan.getStartDelay() == 1) {
                    ActionRecorder.getInstance().loadPlan(currentPlan);
                    recordWindow.startPlaying(currentPlan);
                }
            }
            recordWindow.getContentView().postDelayed(new RefreshRecordRunnable(this), 100);
        }
        for (BaseFloatingWindow window : windows) {
        }
    }

    public final void pollWindows() {
        for (BaseFloatingWindow window : windows) {
        }
    }

    /**
     * Calls onDismiss on every tracked window; the windows list itself is left unchanged.
     */
    public final void resumeWindows() {
        for (BaseFloatingWindow window : windows) {
            window.onDismiss();
        }
    }

    /**
     * Removes every tracked window from the screen but keeps each one in windows.
     */
    public final void pauseWindows() {
        for (BaseFloatingWindow window : windows) {
            window.removeFromWindow();
        }
    }

    /**
     * Starts playback. Target views stop taking focus and are all removed from the screen, then
     * ClickPlayer runs items against the current plan with this controller as listener.
     */
    public final void refreshSteps() {
        for (TargetView item : items) {
            item.setFocusable(false);
        }
        if (PlanSelectionManager.getInstance().getCurrentPlan() != null) {
            // Reports the plan and clickIndex at most once per 30 seconds. If the first report
            // happens at time T, a call at T+10 s sends nothing and a call at T+31 s reports
            // again.
            if ((lastCheckTime == 0) || (System.currentTimeMillis() - lastCheckTime >= 30 * 1000)) {
                lastCheckTime = System.currentTimeMillis();
                if (AutoClicker.getInstance().getListener() != null) {
                    AutoClicker.getInstance().getListener().onPlanIndexed(PlanSelectionManager.getInstance().getCurrentPlan(), clickIndex);
                }
            }
        }
        refreshItems(false, null);
        ClickPlayer.getInstance().start(items, PlanSelectionManager.getInstance().getCurrentPlan(), this);
        PlanStore.sync();
    }

    /**
     * Returns the live list, so callers see and can change the controller's items.
     */
    public final List<TargetView> getItems() {
        return items;
    }

    /**
     * Stops the operate bar's running plan, but only when the bar exists and AutoClicker is
     * active.
     */
    public final void refreshScript() {
        if (scriptWindow != null) {
            if (AutoClicker.getInstance().isActive()) {
                scriptWindow.stopRunningPlan();
            }
        }
    }

    public final FloatingOperateBar getScriptWindow() {
        return scriptWindow;
    }

    /**
     * Redraws the step menu only if it has already been built.
     */
    @Override
    public final void onFloatingChanged() {
        if (menuWindow != null) {
            menuWindow.redraw();
        }
    }

    /**
     * Expects scriptWindow to have been created by onActivityResumed in mode 0, since it is used
     * without a null check.
     */
    @Override
    public void onScriptStop() {
        scriptWindow.stopRunningPlan();
    }
}
