/*
 * Describes one target of a plan: where to tap or swipe, how long to press, how many times, and
 * the waits around it. The getters for delay, press time, click count, click interval, offset and
 * swipe durations clamp the stored value and write the clamp back, so a clamped field stays
 * clamped. Random coordinates are the base location plus Dimens.dimenCombined plus a signed value
 * from RandomLayoutHelper. Fields travel through a Parcel in one fixed order shared by
 * writeToParcel and the Parcel constructor, and FloatingTargetBeanCreator builds instances on the
 * reading side.
 */
package com.c3733.sdk.core.toolbox.autoclick.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.RandomLayoutHelper;

import java.util.Arrays;

/**
 * 目标参数，包含延迟，时间，坐标，前后顺序等
 *
 */
public final class FloatingTargetBean implements Parcelable {


    private int id; // 唯一标识
    private int clickType; // 点击类型（点击或划动）
    private int size; // 目标图标尺寸
    /**
     * Read as [x, y]; getBaseX and getBaseY index it without a null check, so it must hold two
     * values before any coordinate getter runs.
     */
    private int[] location; // 点击目标位置
    private long delayMillis = 80; // 延迟
    private long delayTwoMillis = 130;
    private long pressTime = 20; // 按压时长
    private int clickTimes = 1; // 点击次数
    private long clickInterval = 100; // 点击间隔
    private long clickTwoInterval = 150;
    private int randomOffset = 5; // 随机范围
    /**
     * May be null; the swipe coordinate getters then use 0 as the base instead of reading it.
     */
    private int[] swipeEndLocation; // 划动结束位置
    private long minSwipeDuration = 1;
    private long maxSwipeDuration = 500;

    /**
     * Not written to the Parcel, so an unparcelled target always starts with false.
     */
    public boolean enabled = false;

    private final int defaultLevel = 1;
    private final int defaultSize = 1;
    private final int defaultType = 1;
    private final int defaultAlpha = 50;
    private final int defaultCount = 1;

    /**
     * Android's Parcelable lookup requires a public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new FloatingTargetBeanCreator();

    public FloatingTargetBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side only shifts every later read.
     */
    protected FloatingTargetBean(Parcel in) {
        id = in.readInt();
        clickType = in.readInt();
        size = in.readInt();
        location = in.createIntArray();
        delayMillis = in.readLong();
        delayTwoMillis = in.readLong();
        pressTime = in.readLong();
        clickTimes = in.readInt();
        clickInterval = in.readLong();
        clickTwoInterval = in.readLong();
        randomOffset = in.readInt();
        swipeEndLocation = in.createIntArray();
        minSwipeDuration = in.readLong();
        maxSwipeDuration = in.readLong();
    }

    /**
     * 唯一标识，同时代表点的执行顺序
     *
     * @return id
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 延迟，单位为ms，最小为1
     *
     * @return 延迟（ms）
     */
    public long getDelayMillis() {
        // Writes the clamp back to the field, so a delay of 0 or less becomes 1, and that 1 is
        // what writeToParcel later sends.
        if (this.delayMillis <= 1) {
            this.delayMillis = 1;
        }
        return delayMillis;
    }

    /**
     * 设置延迟
     *
     * @param delayMillis 延迟
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 目标坐标位置
     *
     * @return 点坐标位置
     */
    public int[] getLocation() {
        return location;
    }

    /**
     * 设置坐标位置，坐标[x,y]
     *
     * @param location 坐标位置
     */
    public void setLocation(int[] location) {
        this.location = location;
    }

    /**
     * 是否是滑动类型
     *
     * @return 是否是滑动类型
     */
    public boolean isSwipeType() {
        // Only clickType 2 counts as a swipe; every other value returns false.
        return clickType == 2;
    }

    /**
     * 尺寸
     *
     * @return 尺寸
     */
    public int getSize() {
        return size;
    }

    /**
     * 设置尺寸
     *
     * @param size 尺寸
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 获取按压时长
     *
     * @return 按压时长
     */
    public long getPressTime() {
        // Same clamp-and-store rule as getDelayMillis, with a floor of 1.
        if (this.pressTime <= 1) {
            this.pressTime = 1;
        }
        return pressTime;
    }

    /**
     * 设置按压时长
     *
     * @param pressTime 按压时长
     */
    public void setPressTime(long pressTime) {
        this.pressTime = pressTime;
    }


    /**
     * 获取点击次数
     *
     * @return 单击（次数 = 1），多击（次数>1）
     */
    public int getClickTimes() {
        // Values of 1 or below are stored back as 1, so one click is the floor.
        if (this.clickTimes <= 1) {
            this.clickTimes = 1;
        }
        return clickTimes;
    }


    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public long getDelayTwoMillis() {
        return delayTwoMillis;
    }

    public void setDelayTwoMillis(long delayTwoMillis) {
        this.delayTwoMillis = delayTwoMillis;
    }

    public int[] getSwipeEndLocation() {
        return swipeEndLocation;
    }

    public void setSwipeEndLocation(int[] swipeEndLocation) {
        this.swipeEndLocation = swipeEndLocation;
    }

    /**
     * 设置点击次数
     *
     * @param clickTimes 点击次数
     */
    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    /**
     * 获取点击次数（多次）之间的延迟
     *
     * @return 点击次数（多次）之间的延迟
     */
    public long getClickInterval() {
        if (this.clickInterval <= 1) {
            this.clickInterval = 1;
        }
        return clickInterval;
    }

    /**
     * 设置点击次数（多次）之间的延迟
     */
    public void setClickInterval(long clickInterval) {
        this.clickInterval = clickInterval;
    }

    public long getClickTwoInterval() {
        return clickTwoInterval;
    }

    public void setClickTwoInterval(long clickTwoInterval) {
        this.clickTwoInterval = clickTwoInterval;
    }


    /**
     * 获取随机偏移范围
     *
     * @return 随机偏移范围，限制在1到50之间
     */
    public int getRandomOffset() {
        // Clamps to the range 1..50 and stores the result: 0 becomes 1, 80 becomes 50, 20 stays
        // 20.
        if (this.randomOffset <= 1) {
            this.randomOffset = 1;
        }
        if (this.randomOffset >= 50) {
            this.randomOffset = 50;
        }
        return randomOffset;
    }

    /**
     * 设置随机偏移范围
     *
     * @param randomOffset 随机偏移范围
     */
    public void setRandomOffset(int randomOffset) {
        this.randomOffset = randomOffset;
    }

    public int getBaseX() {
        // Adds Dimens.dimenCombined to the stored x; getRandomX then adds a signed value from
        // RandomLayoutHelper built from getRandomOffset.
        return location[0] + Dimens.dimenCombined;
    }

    public int getRandomX() {
        return getBaseX() + RandomLayoutHelper.getInstance().nextSignedInt(getRandomOffset());
    }

    public int getBaseY() {
        return location[1] + Dimens.dimenCombined;
    }

    public int getRandomY() {
        return getBaseY() + RandomLayoutHelper.getInstance().nextSignedInt(getRandomOffset());
    }

    public int getSwipeBaseX() {
        // A null end point yields 0 without adding Dimens.dimenCombined, while a set end point
        // gets the same shift as the start point.
        return swipeEndLocation == null ? 0 : swipeEndLocation[0] + Dimens.dimenCombined;
    }

    public int getSwipeRandomX() {
        return getSwipeBaseX() + RandomLayoutHelper.getInstance().nextSignedInt(getRandomOffset());
    }

    public int getSwipeBaseY() {
        return swipeEndLocation == null ? 0 : swipeEndLocation[1] + Dimens.dimenCombined;
    }

    public int getSwipeRandomY() {
        return getSwipeBaseY() + RandomLayoutHelper.getInstance().nextSignedInt(getRandomOffset());
    }

    public long getMinSwipeDuration() {
        if (this.minSwipeDuration <= 1) {
            this.minSwipeDuration = 1;
        }
        return minSwipeDuration;
    }

    public void setMinSwipeDuration(long minSwipeDuration) {
        this.minSwipeDuration = minSwipeDuration;
    }

    public long getMaxSwipeDuration() {
        // Floors rather than caps: any value up to 500, such as 300, becomes 500, so the upper
        // bound is never below 500.
        if (this.maxSwipeDuration <= 500) {
            this.maxSwipeDuration = 500;
        }
        return maxSwipeDuration;
    }

    public void setMaxSwipeDuration(long maxSwipeDuration) {
        this.maxSwipeDuration = maxSwipeDuration;
    }

    public long getRandomSwipeDuration() {
        // Passes the clamped bounds, min at least 1 and max at least 500, to nextLongInRange.
        return RandomLayoutHelper.getInstance().nextLongInRange(getMinSwipeDuration(), getMaxSwipeDuration());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor; fields are written raw, so a value
        // arrives clamped only if its getter ran before this call.
        dest.writeInt(this.id);
        dest.writeInt(this.clickType);
        dest.writeInt(this.size);
        dest.writeIntArray(this.location);
        dest.writeLong(this.delayMillis);
        dest.writeLong(this.delayTwoMillis);
        dest.writeLong(this.pressTime);
        dest.writeInt(this.clickTimes);
        dest.writeLong(this.clickInterval);
        dest.writeLong(this.clickTwoInterval);
        dest.writeInt(this.randomOffset);
        dest.writeIntArray(this.swipeEndLocation);
        dest.writeLong(this.minSwipeDuration);
        dest.writeLong(this.maxSwipeDuration);
    }

    public void decrementId(int newId) {
        // Lowers id by one, which moves this target one place earlier in the id sort that also
        // sets execution order.
        id--;
    }

    @Override
    public String toString() {
        return "FloatingTargetBean{" +
                "mId=" + id +
                ", mClickType=" + clickType +
                ", mSize=" + size +
                ", location=" + Arrays.toString(location) +
                ", mDelayMillis=" + delayMillis +
                ", mDelayTwoMillis=" + delayTwoMillis +
                ", mPressTime=" + pressTime +
                ", mClickTimes=" + clickTimes +
                ", mClickInterval=" + clickInterval +
                ", mClickTwoInterval=" + clickTwoInterval +
                ", mRandomOffset=" + randomOffset +
                ", mSwipeEndLocation=" + Arrays.toString(swipeEndLocation) +
                ", mMinSwipeDuration=" + minSwipeDuration +
                ", mMaxSwipeDuration=" + maxSwipeDuration +
                '}';
    }

}
