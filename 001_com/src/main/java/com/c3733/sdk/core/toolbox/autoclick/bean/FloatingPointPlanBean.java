/*
 * Holds one auto-click plan: its identity, loop and start settings, and the ordered list of target
 * points it runs. setTargetBeans keeps that list sorted ascending by target id through
 * TargetIdComparator, and getStartTimes builds a two-slot start/end time pair from startMode and
 * startTime the first time it is read. copy and clone give a shallow copy, so a copy shares the
 * targetBeans list and the startTimes array with the original.
 */
package com.c3733.sdk.core.toolbox.autoclick.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 执行方案（包含执行时机，个数等）
 *
 */
public final class FloatingPointPlanBean implements Cloneable {

    // 方案唯一标识符
    private int planId = -1;
    // 方案名称
    public String planName = "";

    private int looperType = 0; // 循环状态
    private int looperCount = 0; // 循环次数
    private int planLooperTime = 100; // 方案间隔

    private int startMode = 1; // 启动方式
    private String startTime; // 定时执行时刻；结束执行时刻
    private int startDelay = 0; // 延迟执行

    private int sortIndex; // 方案排序

    /**
     * Public, and replaced wholesale by setTargetBeans; writing to it directly skips the id sort.
     */
    public List<FloatingTargetBean> targetBeans = new ArrayList<>(); // 方案包含的点集合

    private String endTime; // 定时结束时刻
    /**
     * Stays null until getStartTimes fills it or setStartTimes sets it; once filled it is not
     * rebuilt when startMode or startTime change.
     */
    private String[] startTimes; // 定时执行时刻

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * 设置点集合并按id排序
     */
    public void setTargetBeans(List<FloatingTargetBean> points) {
        // Stores the caller's list itself and sorts it in place, so the caller sees the new order
        // too; a null list is kept as null and not sorted.
        this.targetBeans = points;
        if (this.targetBeans != null)
            Collections.sort(this.targetBeans, new TargetIdComparator(this));
    }

    public int getLooperType() {
        return looperType;
    }

    public void setLooperType(int looperType) {
        this.looperType = looperType;
    }

    public int getLooperCount() {
        return looperCount;
    }

    public void setLooperCount(int looperCount) {
        this.looperCount = looperCount;
    }


    public int getPlanLooperTime() {
        return planLooperTime;
    }


    public void setPlanLooperTime(int planLooperTime) {
        this.planLooperTime = planLooperTime;
    }


    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setStartTimes(String[] startTimes) {
        this.startTimes = startTimes;
    }

    public String[] getStartTimes() {
        // Built once and cached: mode 1 gives two midnight slots, mode 2 puts startTime in the
        // first slot and mode 3 puts it in the second; any other mode leaves null. Example: mode 3
        // with startTime "08:30:00" yields {"00:00:00", "08:30:00"}.
        if (startTimes == null) {
            if (startMode == 1) {
                startTimes = new String[]{"00:00:00", "00:00:00"};
            } else if (startMode == 2) {
                startTimes = new String[]{startTime, "00:00:00"};
            } else if (startMode == 3) {
                startTimes = new String[]{"00:00:00", startTime};
            }
        }
        return startTimes;
    }


    @Override
    public Object clone() {
        return copy();
    }

    public FloatingPointPlanBean copy() {
        try {
            // Object.clone copies fields only, so the new plan points at the same target list, and
            // changing one plan's points changes the other's.
            return (FloatingPointPlanBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, because the class implements Cloneable.
            throw new AssertionError(); // should not happen
        }
    }

    @Override
    public String toString() {
        return "FloatingPointPlanBean{" +
                "mIds=" + planId +
                ", planName='" + planName + '\'' +
                ", looperType=" + looperType +
                ", looperCount=" + looperCount +
                ", planLooperTime=" + planLooperTime +
                ", startMode=" + startMode +
                ", startTime='" + startTime + '\'' +
                ", mTargetBeans=" + targetBeans +
                '}';
    }
}
