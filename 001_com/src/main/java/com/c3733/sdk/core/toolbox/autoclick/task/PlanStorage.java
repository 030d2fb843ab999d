/*
 * Persists click plans for each package name as one JSON array string in a private
 * SharedPreferences file, and stores a few boolean flags there too. savePlans flattens each
 * FloatingPointPlanBean into a JSON object; plans with a start delay of 0 also get their
 * FloatingTargetBeans. loadPlans reads the string back, and parsePlans rebuilds the beans, filling
 * in defaults for missing keys. The preferences are opened lazily from AutoClicker's activity, so
 * that activity must exist before the first read or write. All writes go through apply.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanStorage {
    /**
     * Opened once by getPreferences, then reused for all reads and edits.
     */
    private SharedPreferences preferences;
    private static volatile PlanStorage sInstance = null;

    public static PlanStorage getInstance() {
        if (null == sInstance) {
            synchronized (PlanStorage.class) {
                sInstance = new PlanStorage();
            }
        }
        return sInstance;
    }

    /**
     * Opens the preferences file on first use, from the activity held by AutoClicker, so that
     * activity must exist by then. With suffix null the file name is just
     * "vs_float_CommonPreferences".
     */
    private SharedPreferences getPreferences() {
        if (preferences == null) {
            Context context = AutoClicker.getInstance().getActivity();
            if (context == null) {
                context = AutoClicker.getInstance().getActivity();
            }
            AutoClicker.getInstance();
            String suffix = null;
            preferences = context.getSharedPreferences("vs_float_CommonPreferences"
                    + (TextUtils.isEmpty(suffix) ? "" : "_" + suffix), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * A null or empty name maps to "default_key_point_plan_bean", and "abc" maps to
     * "abc_key_point_plan_bean". loadPlans returns early for an empty name, so it never reads the
     * "default" key.
     */
    private static String planKey(final String pkgName) {
        return String.format("%s_key_point_plan_bean", TextUtils.isEmpty(pkgName) ? "default" : pkgName);
    }

    /**
     * A null list is ignored and the stored value stays. Any other list, even an empty one giving
     * "[]", replaces everything stored for that package.
     */
    public final void savePlans(final String pkgName, final List<FloatingPointPlanBean> plans) {
        if (null == plans) {
            return;
        }
        List<JSONObject> jsonObjectList = new ArrayList<>();
        for (int index = 0; index < plans.size(); index++) {
            FloatingPointPlanBean dataBean = plans.get(index);
            JSONObject storageJsonObject = null;
            try {
                storageJsonObject = new JSONObject();
                // These keys are the stored format and must match parsePlans. Several differ from
                // the bean's names: planType holds getStartDelay, elapsedTimeInMilliseconds holds
                // getSortIndex, and recordPlanData holds getEndTime.
                storageJsonObject.put("mIds", dataBean.getPlanId());
                storageJsonObject.put("planName", dataBean.planName);
                storageJsonObject.put("looperType", dataBean.getLooperType());
                storageJsonObject.put("looperCount", dataBean.getLooperCount());
                storageJsonObject.put("planLooperTime", dataBean.getPlanLooperTime());
                storageJsonObject.put("startMode", dataBean.getStartMode());
                storageJsonObject.put("startTime", dataBean.getStartTime());
                storageJsonObject.put("planType", dataBean.getStartDelay());
                storageJsonObject.put("elapsedTimeInMilliseconds", dataBean.getSortIndex());
                // Plans with a start delay of 0 save their targets. Any other plan saves only its
                // end time under recordPlanData, with no targets.
                if (dataBean.getStartDelay() == 0) {
                    List<FloatingTargetBean> targetBeans = dataBean.targetBeans;
                    List<JSONObject> targetBeanObject = new ArrayList<>();
                    for (FloatingTargetBean targetBean : targetBeans) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mId", targetBean.getId());
                        jsonObject.put("mClickType", targetBean.getClickType());
                        jsonObject.put("mSize", targetBean.getSize());
                        // The int[] location is written as a JSON array of numbers and read back
                        // into an int[] of the same length.
                        jsonObject.put("location", new JSONArray(targetBean.getLocation()));
                        jsonObject.put("mDelayMillis", targetBean.getDelayMillis());
                        jsonObject.put("mDelayTwoMillis", targetBean.getDelayTwoMillis());
                        jsonObject.put("mPressTime", targetBean.getPressTime());
                        jsonObject.put("mClickTimes", targetBean.getClickTimes());
                        jsonObject.put("mClickInterval", targetBean.getClickInterval());
                        jsonObject.put("mClickTwoInterval", targetBean.getClickTwoInterval());
                        jsonObject.put("mRandomOffset", targetBean.getRandomOffset());
                        // Written only when an end location exists. parsePlans sets it only when
                        // the key is present.
                        if (targetBean.getSwipeEndLocation() != null)
                            jsonObject.put("mSwipeEndLocation", new JSONArray(targetBean.getSwipeEndLocation()));
                        jsonObject.put("mMinSwipeDuration", targetBean.getMinSwipeDuration());
                        jsonObject.put("mMaxSwipeDuration", targetBean.getMaxSwipeDuration());
                        targetBeanObject.add(jsonObject);
                    }
                    JSONArray jsonArray = new JSONArray(targetBeanObject);
                    storageJsonObject.put("mTargetBeans", jsonArray);
                } else {
                    storageJsonObject.put("recordPlanData", dataBean.getEndTime());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonObjectList.add(storageJsonObject);
        }
        JSONArray jsonArray = new JSONArray(jsonObjectList);
        String value = jsonArray.toString();
        ProxyUtils.logError("保存数据", value);
        // apply commits to disk in the background. Reads through the same preferences object see
        // the new value immediately.
        getEditor().putString(planKey(pkgName), value).apply();
    }

    public final List<FloatingPointPlanBean> loadPlans(final String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return new ArrayList<>();
        }
        // A missing key yields an empty string, which parsePlans turns into an empty list.
        return parsePlans(getPreferences().getString(planKey(pkgName), ""));
    }

    /**
     * Failures are contained at each level. Unparseable text gives an empty list. A bad plan entry
     * is skipped while the others are kept. A bad target is dropped from its plan only.
     */
    private static List<FloatingPointPlanBean> parsePlans(final String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<>();
        }
        List<FloatingPointPlanBean> planBeans = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int index = 0; index < jsonArray.length(); index++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    FloatingPointPlanBean planBean = new FloatingPointPlanBean();
                    // optInt yields 0 when the key is missing.
                    planBean.setPlanId(jsonObject.optInt("mIds"));
                    planBean.planName = jsonObject.optString("planName");
                    if (jsonObject.has("looperType")) {
                        planBean.setLooperType(jsonObject.optInt("looperType"));
                    } else {
                        planBean.setLooperType(0);
                    }
                    if (jsonObject.has("startTime")) {
                        planBean.setStartTime(jsonObject.optString("startTime"));
                    } else {
                        // A missing start time defaults to "00:00:00".
                        planBean.setStartTime("00:00:00");
                    }
                    if (jsonObject.has("looperCount")) {
                        planBean.setLooperCount(jsonObject.optInt("looperCount"));
                    } else {
                        // A missing count defaults to Integer.MAX_VALUE, so a plan with looper
                        // type 1 practically never reaches it.
                        planBean.setLooperCount(Integer.MAX_VALUE);
                    }
                    if (jsonObject.has("planLooperTime")) {
                        planBean.setPlanLooperTime(jsonObject.optInt("planLooperTime"));
                    } else {
                        planBean.setPlanLooperTime(0);
                    }
                    if (jsonObject.has("startMode")) {
                        planBean.setStartMode(jsonObject.optInt("startMode"));
                    } else {
                        // A missing start mode defaults to 1, which ClickPlayer.start treats as
                        // starting with no delay.
                        planBean.setStartMode(1);
                    }
                    if (jsonObject.has("planType")) {
                        planBean.setStartDelay(jsonObject.optInt("planType"));
                    } else {
                        planBean.setStartDelay(0);
                    }
                    if (jsonObject.has("recordPlanData")) {
                        planBean.setEndTime(jsonObject.optString("recordPlanData"));
                    } else {
                        planBean.setEndTime("");
                    }
                    if (jsonObject.has("elapsedTimeInMilliseconds")) {
                        planBean.setSortIndex(jsonObject.optInt("elapsedTimeInMilliseconds"));
                    } else {
                        planBean.setSortIndex(0);
                    }
                    // When mTargetBeans is missing or not an array, setTargetBeans is never called
                    // and the bean keeps whatever its constructor set.
                    if (jsonObject.has("mTargetBeans")) {
                        JSONArray targetArray = jsonObject.optJSONArray("mTargetBeans");
                        List<FloatingTargetBean> targetBeans = new ArrayList<>();
                        if (targetArray != null) {
                            for (int j = 0; j < targetArray.length(); j++) {
                                try {
                                    // optJSONObject returns null for a non-object entry. The
                                    // resulting exception is caught below, and that entry is
                                    // skipped.
                                    JSONObject jsonObject2 = targetArray.optJSONObject(j);
                                    FloatingTargetBean target = new FloatingTargetBean();
                                    target.setId(jsonObject2.optInt("mId"));
                                    target.setSize(jsonObject2.optInt("mSize"));
                                    target.setClickType(jsonObject2.optInt("mClickType"));
                                    target.setDelayMillis(jsonObject2.optLong("mDelayMillis"));
                                    target.setDelayTwoMillis(jsonObject2.optLong("mDelayTwoMillis"));
                                    target.setPressTime(jsonObject2.optLong("mPressTime"));
                                    target.setClickTimes(jsonObject2.optInt("mClickTimes"));
                                    target.setClickInterval(jsonObject2.optLong("mClickInterval"));
                                    target.setClickTwoInterval(jsonObject2.optLong("mClickTwoInterval"));
                                    target.setRandomOffset(jsonObject2.optInt("mRandomOffset"));
                                    target.setMinSwipeDuration(jsonObject2.optLong("mMinSwipeDuration"));
                                    target.setMaxSwipeDuration(jsonObject2.optLong("mMaxSwipeDuration"));
                                    JSONArray jLocation = jsonObject2.optJSONArray("location");
                                    if (null != jLocation) {
                                        int[] arr = new int[jLocation.length()];
                                        for (int indx = 0; indx < jLocation.length(); indx++) {
                                            arr[indx] = jLocation.getInt(indx);
                                        }
                                        target.setLocation(arr);
                                    }
                                    if (jsonObject2.has("mSwipeEndLocation")) {
                                        JSONArray jSwipeEndLocation = jsonObject2.optJSONArray("mSwipeEndLocation");
                                        if (null != jSwipeEndLocation) {
                                            int[] arr = new int[jSwipeEndLocation.length()];
                                            for (int indx = 0; indx < jSwipeEndLocation.length(); indx++) {
                                                arr[indx] = jSwipeEndLocation.getInt(indx);
                                            }
                                            target.setSwipeEndLocation(arr);
                                        }
                                    }
                                    targetBeans.add(target);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                            planBean.setTargetBeans(targetBeans);
                        }
                    }
                    planBeans.add(planBean);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return planBeans;
    }

    /**
     * Stores a boolean under any key the caller supplies. getFlag returns false for a key that was
     * never set.
     */
    public final void setFlag(final String key, boolean on) {
        getEditor().putBoolean(key, on).apply();
    }

    public final boolean getFlag(final String key) {
        return getPreferences().getBoolean(key, false);
    }

    public final void setTargetPopupShown(final boolean showPopup) {
        getEditor().putBoolean("%s_key_point_target_popup", showPopup).apply();
    }

    /**
     * Returns false for an empty package name without reading. Any other name reads the single
     * popup flag that setTargetPopupShown writes, which is not stored per package.
     */
    public final boolean isTargetPopupShown(final String pkgName) {
        return !TextUtils.isEmpty(pkgName) && getPreferences().getBoolean("%s_key_point_target_popup", false);
    }
}
