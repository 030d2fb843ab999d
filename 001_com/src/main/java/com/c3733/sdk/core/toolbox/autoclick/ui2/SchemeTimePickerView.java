/*
 * Panel for picking a time of day as hours, minutes and seconds. The constructor builds everything
 * once: a header row with cancel and confirm labels above a row of three non-looping spinners
 * separated by colons, sized from AutoClicker's orientation. Getters expose the buttons and
 * spinners so the caller can attach actions and read selections, and setTime preselects them from
 * an "HH:MM:SS" string. When the orientation flips, onConfigurationChanged resizes the same views
 * instead of rebuilding them.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui2.picker.PickerAdapter;
import com.c3733.sdk.core.toolbox.autoclick.ui2.picker.PickerStyle;
import com.c3733.sdk.core.toolbox.autoclick.ui2.picker.PickerTheme;
import com.c3733.sdk.core.toolbox.autoclick.ui2.picker.StyledSpinner;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案时间选择器视图
 */
public final class SchemeTimePickerView extends BaseDialog {

    private TextView cancelButton;
    private TextView confirmButton;
    private StyledSpinner<String> hourPicker;
    private LinearLayout headerLayout;
    private StyledSpinner<String> minutePicker;
    private LinearLayout pickerRow;
    private StyledSpinner<String> secondPicker;
    /**
     * Holds the zero-padded strings "00" to "23", so a string's index equals its hour, which
     * setTime relies on.
     */
    private List<String> hourItems = new ArrayList<>();
    /**
     * Holds the zero-padded strings "00" to "59"; the minute and second spinners both use this
     * list.
     */
    private List<String> minuteItems = new ArrayList<>();
    /**
     * Filled in buildLayout from the activity's display; its heightPixels sizes the landscape
     * header.
     */
    private DisplayMetrics metrics = new DisplayMetrics();

    public SchemeTimePickerView(Context context) {
        this(context, (AttributeSet) null);
    }

    private SchemeTimePickerView(Context context, AttributeSet attributeSet) {
        this(context, (AttributeSet) null, 0);
    }

    private SchemeTimePickerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        buildLayout(context, AutoClicker.getInstance().isLandscape());
    }

    /**
     * Applies the common look to one spinner. Zero width with weight 1 lets the three spinners
     * share the row's leftover width equally after the colon labels. It also sets five visible
     * rows, no wrap-around, the Holo skin, and a PickerAdapter for item views.
     */
    private static void bindPicker(Context context, StyledSpinner<String> spinner, List<String> list) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0f;
        PickerStyle style = new PickerStyle();
        style.dividerColor = 806490642;
        style.textColor = -15592942;
        style.selectedTextScale = 1.2f;
        style.backgroundColor = -592138;
        style.dividerWidth = 4;
        spinner.setLoopEnabled(false);
        spinner.setVisibleItemCount(5);
        spinner.setStyle(style);
        spinner.setSkin(PickerTheme.Holo);
        spinner.setItems(list);
        spinner.setLayoutParams(layoutParams);
        spinner.setItemAdapter(new PickerAdapter(context));
    }

    /**
     * Builds the view tree; z is true for landscape. The metrics are read first because the
     * landscape header is sized from them. In landscape, the root is as wide as DisplayHelper's
     * screen height and the header is a square of heightPixels. In portrait, the root fills the
     * width and the header wraps its content.
     */
    private void buildLayout(Context context, boolean z) {
        ((WindowManager) AutoClicker.getInstance().getActivity().getSystemService("window")).getDefaultDisplay().getMetrics(this.metrics);
        setOrientation(LinearLayout.VERTICAL);
        // Integer.MIN_VALUE is 0x80000000, which is black at half alpha, so the panel dims what
        // lies behind it.
        setBackgroundColor(Integer.MIN_VALUE);
        // Portrait default for the header (full width, wrapped height); landscape replaces it
        // below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        if (z) {
            setGravity(Gravity.LEFT);
            setLayoutParams(new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -2));
        } else {
            // In portrait the panel sits at the bottom edge.
            setGravity(Gravity.BOTTOM);
            setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().getScreenWidth()));
        }
        this.headerLayout = new LinearLayout(context);
        if (z) {
            layoutParams = new LinearLayout.LayoutParams(this.metrics.heightPixels, this.metrics.heightPixels);
        }
        this.headerLayout.setLayoutParams(layoutParams);
        this.headerLayout.setOrientation(LinearLayout.VERTICAL);
        if (!z) {
            // Centred only in portrait.
            this.headerLayout.setGravity(Gravity.CENTER);
        }
        this.headerLayout.setPadding(0, Dimens.dimen20, 0, 0);
        this.headerLayout.setBackground(TouchDispatcher.createBackgroundWithRadius(10.0f));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        relativeLayout.setPadding(0, 0, 0, Dimens.dimen10);
        this.cancelButton = new TextView(context);
        this.cancelButton.setText("取消");
        this.cancelButton.setTextColor(-6842473);
        this.cancelButton.setTextSize(2, 16.0f);
        this.cancelButton.setPadding(Dimens.dimen20, 0, Dimens.dimen20, Dimens.dimen8);
        this.cancelButton.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        relativeLayout.addView(this.cancelButton);
        this.confirmButton = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // Confirm sits at the right end and cancel at the left.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.confirmButton.setLayoutParams(layoutParams2);
        this.confirmButton.setText("确认");
        this.confirmButton.setTextColor(-16777216);
        this.confirmButton.setTextSize(2, 16.0f);
        this.confirmButton.setPadding(Dimens.dimen20, 0, Dimens.dimen20, Dimens.dimen8);
        relativeLayout.addView(this.confirmButton);
        this.headerLayout.addView(relativeLayout);
        this.pickerRow = new LinearLayout(context);
        this.pickerRow.setGravity(Gravity.CENTER_VERTICAL);
        this.pickerRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -2);
        layoutParams3.weight = 1.0f;
        this.hourPicker = new StyledSpinner<>(context);
        // Builds "00" to "23": values below 10 get a leading zero, so 7 becomes "07" and 15 stays
        // "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                this.hourItems.add(String.format("0%s", i));
            } else {
                this.hourItems.add(String.valueOf(i));
            }
        }
        this.hourPicker.setLoopEnabled(false);
        bindPicker(context, this.hourPicker, this.hourItems);
        this.pickerRow.addView(this.hourPicker);
        TextView textView = new TextView(context);
        textView.setText(":");
        // Raw 20-pixel padding, unlike the Dimens values used elsewhere, so the colon gap does not
        // scale with them.
        textView.setPadding(20, 0, 20, 0);
        textView.setTextColor(-16777216);
        textView.setTextSize(2, 16.0f);
        // Style 1 is Typeface.BOLD; the null family keeps the default typeface.
        textView.setTypeface(null, 1);
        this.pickerRow.addView(textView);
        this.minutePicker = new StyledSpinner<>(context);
        for (int i2 = 0; i2 < 60; i2++) {
            if (i2 < 10) {
                this.minuteItems.add(String.format("0%s", i2));
            } else {
                this.minuteItems.add(String.valueOf(i2));
            }
        }
        bindPicker(context, this.minutePicker, this.minuteItems);
        this.pickerRow.addView(this.minutePicker);
        TextView textView2 = new TextView(context);
        textView2.setText(":");
        textView2.setPadding(20, 0, 20, 0);
        textView2.setTextColor(-16777216);
        textView2.setTextSize(2, 16.0f);
        textView2.setTypeface(null, 1);
        this.pickerRow.addView(textView2);
        this.secondPicker = new StyledSpinner<>(context);
        // The seconds spinner reuses minuteItems because both range from 00 to 59, and setTime
        // looks up seconds in that same list.
        bindPicker(context, this.secondPicker, this.minuteItems);
        this.pickerRow.addView(this.secondPicker);
        this.headerLayout.addView(this.pickerRow);
        addView(this.headerLayout);
    }

    public final TextView getCancelButton() {
        return this.cancelButton;
    }

    /**
     * Expects three colon-separated parts such as "08 : 05 : 30". Removing the spaces gives "08",
     * "05" and "30", which select indexes 8, 5 and 30. A null or empty string leaves every spinner
     * unchanged, and fewer than three parts throws ArrayIndexOutOfBoundsException. A part missing
     * from its list, such as "8" without the zero, gets index -1 from indexOf.
     */
    public final void setTime(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            String[] parts = timeStr.split(":");
            this.hourPicker.setSelection(this.hourItems.indexOf(parts[0].replace(" ", "")));
            this.minutePicker.setSelection(this.minuteItems.indexOf(parts[1].replace(" ", "")));
            this.secondPicker.setSelection(this.minuteItems.indexOf(parts[2].replace(" ", "")));
        }
    }

    public final TextView getConfirmButton() {
        return this.confirmButton;
    }

    public final StyledSpinner<String> getHourPicker() {
        return this.hourPicker;
    }

    public final StyledSpinner<String> getMinutePicker() {
        return this.minutePicker;
    }

    public final StyledSpinner<String> getSecondPicker() {
        return this.secondPicker;
    }

    @Override
    protected final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        boolean z = ((float) configuration.orientation) == 2.0f;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Nothing changes while the header has not been built.
        if (this.headerLayout != null) {
            // In landscape the root fills the screen, and the header and picker row take
            // DisplayHelper's screen height as their width; the header also fills the height.
            if (z) {
                setGravity(Gravity.LEFT);
                setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                layoutParams = new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -1);
                this.pickerRow.setLayoutParams(new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -2));
            } else {
                // Restores the portrait sizing and gravity used at construction, including the
                // centred header.
                setGravity(Gravity.BOTTOM);
                setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().getScreenWidth()));
                this.pickerRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                this.headerLayout.setGravity(Gravity.CENTER);
            }
            this.headerLayout.setLayoutParams(layoutParams);
            this.headerLayout.setPadding(0, Dimens.dimen20, 0, 0);
            invalidate();
        }
    }
}
