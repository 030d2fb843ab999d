/*
 * Saving works by plan id. An existing plan is replaced in place, listeners get onPlanDetached
 * with the new plan at once, and PlanSavedRunnable is posted. An unknown id is appended and
 * PlanAddedRunnable is posted. Null listener entries are pruned whenever the list is walked.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import android.app.Activity;
import android.content.Context;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener2.PlanListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;
import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;

import com.c3733.sdk.core.toolbox.autoclick.listener.ProgressListener;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton that stores plans per package name through PlanStorage and notifies PlanListener
 * instances.
 */
public class PlanStore {

    private static PlanStore instance;
    /**
     * Package-visible so the plan runnables can walk and prune it; it has no locking.
     */
    final List<PlanListener> listeners = new ArrayList<>();

    public static PlanStore getInstance() {
        synchronized (PlanStore.class) {
            if (instance == null) {
                instance = new PlanStore();
            }
        }
        return instance;
    }

    /**
     * Reads storage on every call, keyed by the context's package name.
     */
    public static List<FloatingPointPlanBean> loadPlans(Context _ctx) {
        return PlanStorage.getInstance().loadPlans(_ctx.getPackageName());
    }


    /**
     * Returns the first plan with the id, or null when storage is empty or has no match.
     */
    public static FloatingPointPlanBean findPlanById(Context context, int _id) {
        List<FloatingPointPlanBean> plans = PlanStorage.getInstance().loadPlans(context.getPackageName());
        if (plans == null || plans.isEmpty()) return null;
        for (FloatingPointPlanBean plan : plans) {
            if (plan.getPlanId() == _id) return plan;
        }
        return null;
    }


    private void notifyPlanDetached(FloatingPointPlanBean b) {
        Iterator<PlanListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            PlanListener listener = iterator.next();
            if (listener != null) {
                listener.onPlanDetached(b);
            } else {
                iterator.remove();
            }
        }
    }

    public final void savePlan(Activity _act, FloatingPointPlanBean _info) {
        // A null plan is ignored, with no logging or saving.
        if (_info == null) return;
        ProxyUtils.logError("保存方案 -> " + _info.getPlanId());
        List<FloatingPointPlanBean> plans = PlanStore.loadPlans(_act);
        boolean serialized = false;
        // Null entries are skipped. add(i) followed by remove(i + 1) keeps the position: with ids
        // [1, 2, 3], saving id 2 gives [1, new 2, old 2, 3], then [1, new 2, 3].
        for (int i = 0; i < plans.size(); i++) {
            FloatingPointPlanBean spb = plans.get(i);
            if (spb == null) continue;
            if (spb.getPlanId() == _info.getPlanId()) {
                plans.add(i, _info);
                plans.remove(i + 1);
                PlanStorage.getInstance().savePlans(_act.getPackageName(), plans);
                notifyPlanDetached(_info);
                serialized = true;
                MainHandler.post(new PlanSavedRunnable(this, _info));
                break;
            }
        }
        // No stored plan had this id, so the plan goes at the end.
        if (!serialized) {
            plans.add(_info);
            PlanStorage.getInstance().savePlans(_act.getPackageName(), plans);
            MainHandler.post(new PlanAddedRunnable(this, _info));
        }
    }


    /* ----------------- 注册监听------------------- */

    /**
     * register {@link PlanListener}, if not exists then add, or else ignore
     */
    public final void addListener(PlanListener _listener) {
        // contains uses equals, so an equal listener is not added twice; a null entry is pruned on
        // the next notification.
        if (!listeners.contains(_listener)) {
            listeners.add(_listener);
        }
    }


    /**
     * unregister {@link PlanListener}
     */
    public final void removeListener(PlanListener listener) {
        listeners.remove(listener);
    }


    /**
     * Tells the host's progress listener, if any, that the tool's state changed (a plan was
     * stored, started or stopped).
     */
    public static void sync() {
        ProgressListener listener = AutoClicker.getInstance().getListener();
        if (listener != null) {
            listener.onStateChanged();
        }
    }
}
