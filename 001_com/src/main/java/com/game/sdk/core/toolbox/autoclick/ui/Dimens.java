package com.game.sdk.core.toolbox.autoclick.ui;

import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

/**
 * Pixel sizes are computed once, when the class loads, from DisplayHelper's density, so
 * DisplayHelper must be ready before Dimens is first touched. Later density changes are not
 * followed.
 */
public final class Dimens {
    public static final int dimen1 = DisplayHelper.getInstance().dpToPx(1.0f);
    public static final int dimen2 = DisplayHelper.getInstance().dpToPx(2.0f);
    public static final int dimen4 = DisplayHelper.getInstance().dpToPx(4.0f);
    public static final int dimen5 = DisplayHelper.getInstance().dpToPx(5.0f);
    public static final int dimen6 = DisplayHelper.getInstance().dpToPx(6.0f);
    public static final int dimen7 = DisplayHelper.getInstance().dpToPx(7.0f);
    public static final int dimen8 = DisplayHelper.getInstance().dpToPx(8.0f);
    public static final int dimen10 = DisplayHelper.getInstance().dpToPx(10.0f);
    public static final int dimen13 = DisplayHelper.getInstance().dpToPx(13.0f);
    public static final int dimen14 = DisplayHelper.getInstance().dpToPx(14.0f);
    public static final int dimen15 = DisplayHelper.getInstance().dpToPx(15.0f);
    public static final int dimen16 = DisplayHelper.getInstance().dpToPx(16.0f);
    public static final int dimen17 = DisplayHelper.getInstance().dpToPx(17.0f);
    public static final int dimen18 = DisplayHelper.getInstance().dpToPx(18.0f);
    public static final int dimen20 = DisplayHelper.getInstance().dpToPx(20.0f);
    public static final int dimen22 = DisplayHelper.getInstance().dpToPx(22.0f);
    public static final int dimen25 = DisplayHelper.getInstance().dpToPx(25.0f);
    public static final int dimen30 = DisplayHelper.getInstance().dpToPx(30.0f);
    public static final int dimen35 = DisplayHelper.getInstance().dpToPx(35.0f);
    public static final int dimen34 = DisplayHelper.getInstance().dpToPx(34.0f);
    public static final int dimen40 = DisplayHelper.getInstance().dpToPx(40.0f);
    public static final int dimen45 = DisplayHelper.getInstance().dpToPx(45.0f);
    /**
     * Same dp as dimen34.
     */
    public static final int dimen34Wide = DisplayHelper.getInstance().dpToPx(34.0f);
    public static final int dimen80 = DisplayHelper.getInstance().dpToPx(80.0f);
    public static final int dimen120 = DisplayHelper.getInstance().dpToPx(120.0f);
    public static final int dimen60 = DisplayHelper.getInstance().dpToPx(60.0f);
    public static final int dimen224 = DisplayHelper.getInstance().dpToPx(224.0f);
    public static final int dimen300 = DisplayHelper.getInstance().dpToPx(300.0f);
    public static final int dimenHalf = DisplayHelper.getInstance().dpToPx(0.5f);
    /**
     * This one is not final. dimenMirror and dimenCombined copy its value at class load, so
     * reassigning it later does not change them.
     */
    public static int dimen12 = DisplayHelper.getInstance().dpToPx(12.0f);
    public static final int dimen30Base = DisplayHelper.getInstance().dpToPx(30.0f);
    public static final int dimenMirror = dimen12;
    /**
     * Half of 30 dp plus 12 dp. At 3x density that is 90 / 2 + 36 = 81 px.
     */
    public static int dimenCombined = dimen30Base / 2 + dimenMirror;
    public static int sequenceLimit = 6;

    public static final int itemSpacing = DisplayHelper.getInstance().dpToPx(10.0f);
    public static final int sideMargin = DisplayHelper.getInstance().dpToPx(15.0f);
    public static final int inputPadding = DisplayHelper.getInstance().dpToPx(10.0f);
    public static final int tabVerticalPadding = DisplayHelper.getInstance().dpToPx(5.0f);
    public static final int headerHeight = DisplayHelper.getInstance().dpToPx(45.0f);
    public static final int iconMargin = DisplayHelper.getInstance().dpToPx(10.0f);
    public static final int tabGroupPadding = DisplayHelper.getInstance().dpToPx(1.0f);
    public static final int sectionMargin = DisplayHelper.getInstance().dpToPx(20.0f);
    public static final int buttonRadius = DisplayHelper.getInstance().dpToPx(20.0f);
    public static final int barPaddingVertical = DisplayHelper.getInstance().dpToPx(5.0f);
    public static final int dividerSpacing = DisplayHelper.getInstance().dpToPx(8.0f);
    public static final int dividerHeight = DisplayHelper.getInstance().dpToPx(20.0f);
    public static final int rowPaddingStart = DisplayHelper.getInstance().dpToPx(8.0f);
    public static final int buttonMarginStart = DisplayHelper.getInstance().dpToPx(8.0f);
    /**
     * Range of the pulse animator of a recorded touch spot.
     */
    public static final int spotAnimFrom = DisplayHelper.getInstance().dpToPx(10.0f);
    public static final int spotAnimTo = DisplayHelper.getInstance().dpToPx(20.0f);

    static {
        // 结果未使用
        DisplayHelper.getInstance().dpToPx(24.0f);
        DisplayHelper.getInstance().dpToPx(28.0f);
        DisplayHelper.getInstance().dpToPx(50.0f);
        DisplayHelper.getInstance().dpToPx(52.0f);
        DisplayHelper.getInstance().dpToPx(160.0f);
    }
}
