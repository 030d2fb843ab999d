/*
 * Drives the floating control bar of the auto-clicker: it positions the bar, wires each button to
 * its listener, and keeps the run button and the spacer view in step with the current plan and
 * with AutoClicker's active flag. The listeners read and write currentPlan and tempPlan directly,
 * and PlanChangeListener copies saved edits of the same plan back into currentPlan. A run starts
 * through runPlan or RunClickListener and ends through stopRunningPlan. attachContent must run
 * before any method that touches the buttons, since they stay null until then.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.task.ClickPlayer;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ActionButton;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ControlBar;
import com.c3733.sdk.core.toolbox.autoclick.ui2.DragCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浮窗
 *
 */
public class FloatingOperateBar extends BaseFloatingWindow<ControlBar>
    implements DragCallback {

  private ActionButton runButton;
  ActionButton toggleButton;
  ActionButton tipView;
  private ActionButton addPointButton;
  private ActionButton stopButton;
  private ActionButton settingButton;
  private ActionButton hideButton;

  /**
   * Package-private so the click listeners can read and replace it; null until a plan is set or
   * AddPointClickListener creates one.
   */
  FloatingPointPlanBean currentPlan;
  private long lastClickTime = 0;
  /**
   * Set only by ScriptSettingClickListener, when a stored plan is copied into a new one.
   */
  FloatingPointPlanBean tempPlan;

  public FloatingOperateBar() {
    super(new ControlBar(AutoClicker.getInstance().getActivity()));
    // Replaces the base flags: touches outside the bar reach other windows and are reported as
    // outside touches, while the window still never takes key focus.
    layoutParams.flags =
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_FULLSCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;

  }

  final void setButtonsVisible(boolean visible) {
    addPointButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    settingButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    stopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    hideButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    toggleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    // Hiding uses GONE, so hidden buttons free their space; showing also hides the tip view, while
    // hiding leaves the tip as it was.
    contentView.getBackTarget().setVisibility(visible ? View.VISIBLE : View.GONE);
    if (visible) {
      tipView.setVisibility(View.GONE);
    }
  }

  public static List<FloatingTargetBean> getUniqueTargets() {
    // Keys on the id as a string and keeps the first view seen for each id; ids 1, 2, 1 give two
    // targets, in HashMap order rather than id order.
    Map<String, FloatingTargetBean> uniqueTargets = new HashMap<>();
    List<TargetView> views = RunnerHolder.getInstance().getRunner().getItems();
    for (TargetView view : views) {
      String key = String.valueOf(view.getStep().getId());
      if (!uniqueTargets.containsKey(key)) {
        uniqueTargets.put(key, view.getStep());
      }
    }
    return new ArrayList<>(uniqueTargets.values());
  }

   final void runPlan() {
    // Playback is stopped before every other check, so even a blocked or debounced call halts the
    // player.
    ClickPlayer.getInstance().stop();
    if (AutoClicker.getInstance().isActive()) {
      return;
    }
    if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime < 200) {
      return;
    }
    lastClickTime = System.currentTimeMillis();
     PlanSelectionManager.getInstance().loadPlanSteps(currentPlan);
     List<TargetView> list = RunnerHolder.getInstance().getRunner().getItems();
    // A plan with points that has no stored copy yet goes to save-with-confirm and nothing runs; a
    // stored plan or an empty list goes on to switchMode.
    if (list != null && !list.isEmpty() && currentPlan != null) {
      FloatingPointPlanBean saveBean =
          PlanStore.getInstance()
              .findPlanById(activity, currentPlan.getPlanId());
      if (saveBean == null) {
        RunnerHolder.getInstance()
            .getRunner()
            .savePlanWithConfirm(
                currentPlan, true, new ScriptSettingClickListener(this));
        PlanStore.sync();
        return;
      }
    }
    RunnerHolder.getInstance().getRunner().switchMode(0, true);
    PlanStore.sync();
    ClickPlayer.getInstance().resetLoop();
  }

  /**
   * 更新执行按钮
   */
  final void updateRunButton() {
    ProxyUtils.logStackTrace();
    Log.e("PlanBean4","" +currentPlan);
    // Null until attachContent, so plan changes before that only log.
    if (runButton == null) {
      return;
    }
    if (currentPlan == null) {
      runButton.setLabel("执行");
      return;
    }
    if (AutoClicker.getInstance().isActive()) {
      runButton.setIconAndText("ic_stop_target", "结束");
      // Scheduled modes show their start or end moment and return early; immediate mode and every
      // idle state reach setStartTimeMillis(0).
      if (currentPlan.getStartMode() != 1) {
        if (currentPlan.getStartMode() == 2) {
          contentView.getSpacer().setStartTime(currentPlan.getStartTime());
        } else if (currentPlan.getStartMode() == 3) {
          contentView.getSpacer().setCountdown(currentPlan.getStartTime());
        }
        return;
      }
    } else {
      // Idle: immediate mode reads 执行, and scheduled modes read 定时执行, split onto two lines in
      // portrait.
      if (currentPlan.getStartMode() == 1) {
        runButton.setIconAndText("ic_start_target", "执行");
      } else if (AutoClicker.getInstance().isLandscape()) {
        runButton.setIconAndText("ic_start_target", "定时执行");
      } else {
        runButton.setIconAndText("ic_start_target", "定时\n执行");
      }
    }
    contentView.getSpacer().setStartTimeMillis(0L);
  }

  public final void setCurrentPlan(FloatingPointPlanBean data) {
    this.currentPlan = data;
    Log.e("planBean2","" +currentPlan);
    // A null plan is stored but leaves the buttons and label as they were.
    if (data != null) {
      setButtonsVisible(true);
      updateRunButton();
    }
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void attachContent() {
    // Runs first so this window becomes the view's position listener before the first move.
    super.attachContent();
    ProxyUtils.getInstance()
        .register(
            "FloatingLianDianOperateBar", new PlanChangeListener(this));
    if (AutoClicker.getInstance().isLandscape()) {
      AutoClicker.getInstance();
      // onWindowMoved adds the view through updatePosition, so setWindowManager must already have
      // run. Landscape puts x at the screen centre, 30 dp down; portrait puts it at 1.5 times the
      // centre, 60 dp down, so a centre of 540 gives x 810.
      onWindowMoved(contentView, AutoClicker.getScreenCenter()[0], DisplayHelper.getInstance().dpToPx(30.0F));
    } else {
      AutoClicker.getInstance();
      onWindowMoved(contentView, AutoClicker.getScreenCenter()[0]* 3 /2, DisplayHelper.getInstance().dpToPx(60.0F));
    }
    contentView.setDragCallback(this);

    // 查找按钮并设置点击事件
    runButton = contentView.getStartTarget();
     addPointButton = contentView.getAddTarget();
     settingButton = contentView.getDeleteTarget();
     stopButton = contentView.getSettingTarget();
     hideButton = contentView.getEditTarget();
     tipView = contentView.getEditPlanTarget();

     runButton.setOnClickListener(new RunClickListener(this));
     addPointButton.setOnClickListener(new AddPointClickListener(this));
     settingButton.setOnClickListener(new StartClickListener(this));
     hideButton.setOnClickListener(new ScriptSettingClickListener(this));
     toggleButton = contentView.getShowTarget();
     // Seeds the tag so isExpanded can unbox it; setExpanded later replaces it.
     toggleButton.setTag(Boolean.TRUE);
     toggleButton.setOnClickListener(new ToggleClickListener(this));
     stopButton.setOnClickListener(new AddTriggerClickListener(this));
     contentView.getBackTarget().setOnClickListener(new RefreshClickListener(this));
     tipView.setOnClickListener(new DismissClickListener(this));
    Log.e("PlanBean","" + currentPlan);

  }

  public final void setExpanded(boolean value) {
    toggleButton.setTag(value);
    String str = value ? "ic_show_target" : "ic_hide_target";
    String name = value ? "隐藏" : "显示";
    toggleButton.setIconAndText(str, name);
    // true pairs the show icon with the 隐藏 label, and refreshItems receives the same flag.
    RunnerHolder.getInstance().getRunner().refreshItems(value, null);
  }

  public final boolean isExpanded() {
    return (Boolean) toggleButton.getTag();
  }

  public final boolean stopRunningPlan() {
     // Always stops the player, but only a running plan also clears the active flag and restores
     // the bar; the return value says whether that happened.
     boolean handled = false;
     ClickPlayer.getInstance().stop();
     if (AutoClicker.getInstance().isActive()) {
       AutoClicker.getInstance().setActive(false);
       RunnerHolder.getInstance().getRunner().setHidden(false);
       updateRunButton();
       setButtonsVisible(true);
       RunnerHolder.getInstance().getRunner().refreshItems(true, null);
       handled = true;
     }
    return handled;
  }

  @Override
  public final boolean isBlocked() {
    // Mirrors AutoClicker's active flag for the drag callback.
    return AutoClicker.getInstance().isActive();
  }

  @Override
  public final void onCloseAreaReached() {
    // Dragging into the close area calls runPlan, with its debounce and save check.
    ProxyUtils.logError("浮窗拖动到关闭区域");
    runPlan();
  }
}
