/*
 * Singleton holding the current plan with its active and running flags, plus static helpers over
 * plans in PlanStore. A plan's start delay acts as its mode: 0 for click plans whose targets come
 * from the floating bar, 1 for recorded plans whose actions are kept as JSON in the end-time
 * field. startPlan marks a plan current, sets the runner's mode, queues target loading for mode 0
 * and resumes the runner; selectPlan instead removes a plan from storage.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import android.app.Activity;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.JsonUtil;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;
import com.c3733.sdk.core.toolbox.autoclick.ui.FloatingOperateBar;

import java.util.List;

public class PlanSelectionManager {

    private static PlanSelectionManager instance;
    private FloatingPointPlanBean currentPlan;
    private boolean running, active;

    public static PlanSelectionManager getInstance() {
        synchronized (PlanSelectionManager.class) {
            if (instance == null) {
                instance = new PlanSelectionManager();
            }
        }
        return instance;
    }

    /**
     * Removes _plan from storage; if it is current, current is first cleared and the runner
     * switched to the plan's mode. A null plan does nothing.
     */
    public static void selectPlan(Activity _acv, FloatingPointPlanBean _plan) {
        if (_plan != null) {
            //检查 _plan 是否是当前被选中的方案
            if (getInstance().currentPlan != null && getInstance().currentPlan.getPlanId() == _plan.getPlanId()) {
                getInstance().setCurrentPlan(null, false);
                RunnerHolder.getInstance().getRunner().switchMode(_plan.getStartDelay(), true);

            }

            final PlanStore store = PlanStore.getInstance();
            MainHandler.post(new PlanDeleteRunnable(store, _acv, _plan));
        }
    }

    /**
     * Exact, case-sensitive name match; an empty store gives false.
     */
    public static boolean hasPlanName(Activity _acv, String _name) {
        //查询是否存在名字为_name的方案，如果存在返回true
        boolean has = false;
        PlanStore.getInstance();
        for (FloatingPointPlanBean b : PlanStore.loadPlans(_acv)) {
            if (b.planName.equals(_name)) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Skips the plan with id _exceptId, so a plan's own name does not count as a clash.
     */
    public static boolean hasPlanNameExcept(Activity _acv, String _name, int _exceptId) {
        //查询是否存在名字为_name的方案，如果存在返回true
        PlanStore.getInstance();
        boolean has = false;
        for (FloatingPointPlanBean b : PlanStore.loadPlans(_acv)) {
            if (_exceptId == b.getPlanId()) continue;
            if (b.planName.equals(_name)) {
                has = true;
                break;
            }
        }

        return has;
    }


    /**
     * For example, id 3 with start delay 0 gives 连点方案3; any other delay gives the 录制方案 form, and
     * null gives an empty string.
     */
    public static String buildPlanTitle(FloatingPointPlanBean _plan) {
        String planTitle = "";
        if (_plan != null) {
            if (_plan.getStartDelay() == 0) {
                planTitle = String.format("连点方案%s", _plan.getPlanId());
            } else {
                planTitle = String.format("录制方案%s", _plan.getPlanId());
            }
        }
        return planTitle;
    }

    /**
     * Raises the id to one above the highest stored id unless it is already higher. For example,
     * with a start of -1 and stored ids 1, 4, 2: -1 becomes 2, then 5, and 2 is skipped, giving 5.
     * With no stored plans only -1 maps to 1. Nothing is saved.
     */
    public static void assignNextIndex(Activity _acv, FloatingPointPlanBean _bn) {
        int index = _bn.getPlanId();
        PlanStore.getInstance();
        List<FloatingPointPlanBean> plans = PlanStore.loadPlans(_acv);

        for (FloatingPointPlanBean b : plans) {
            if (b != null && b.getPlanId() >= index) {
                index = b.getPlanId() + 1;
            }
        }
        if (index == -1) index = 1;
        _bn.setPlanId(index);
    }


    /**
     * 加载步骤
     */
    public static void loadPlanSteps(FloatingPointPlanBean _plan) {
        if (_plan != null) {
            // 0: 连点方案, 1: 录制方案
            if (_plan.getStartDelay() == 0 && RunnerHolder.getInstance().getRunner().getScriptWindow() != null) {
                // A null list is replaced outright; an existing list object is refilled in place,
                // so other holders of it see the new targets.
                if (_plan.targetBeans == null) {
                    // The result is unused, but this call may create the runner as a side effect.
                    RunnerHolder.getInstance().getRunner();
                    _plan.targetBeans = FloatingOperateBar.getUniqueTargets();
                } else {
                    _plan.targetBeans.clear();
                    RunnerHolder.getInstance().getRunner();
                    _plan.targetBeans.addAll(FloatingOperateBar.getUniqueTargets());
                }
            } else if (_plan.getStartDelay() == 1) {
                _plan.setEndTime(JsonUtil.getInstance().toJsonArray(ActionRecorder.getInstance().getRecords()));
            }
        }
    }

    /**
     * 根据传入的plan启动方案
     *
     * @param _plan 方案
     */
    public final void startPlan(FloatingPointPlanBean _plan) {
        if (_plan != null) {
            setCurrentPlan(_plan, true);
            //切换模式为当前方案的模式
            RunnerHolder.getInstance().getRunner().setMode(_plan.getStartDelay());
            // Loading is queued through MainHandler, while onActivityResumed below is called
            // directly.
            if (_plan.getStartDelay() == 0) {
                //执行加载方案的操作
                MainHandler.post(new PlanLoadRunnable(this, _plan));
            }
            ProxyUtils.logError("load", "scriptPlanBean", _plan.getEndTime());
            //加载完成之后正式启动脚本
            RunnerHolder.getInstance().getRunner().onActivityResumed();
        }
    }

    public final void setCurrentPlan(FloatingPointPlanBean currentPlan, boolean active) {
        this.currentPlan = currentPlan;
        this.active = active;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final FloatingPointPlanBean getCurrentPlan() {
        return currentPlan;
    }

    public final boolean isPlanActive() {
        return currentPlan != null && active;
    }

    public final boolean isRunning() {
        return running;
    }
}
