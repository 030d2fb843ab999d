/*
 * Builds the editor card for one click point. A half-transparent backdrop holds a rounded content
 * box with a title, a 250 dp scrolling area, a divider and two buttons of equal width. The
 * scrolling area holds an info text, six SchemeInputView options made by addOption, and a delete
 * button. The panel attaches no click handlers; it keeps the controls in fields and exposes them
 * through getters so that other code fills in values and wires up actions. The content width
 * follows the orientation, both when built and on each configuration change.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

public final class EditPanel extends BaseDialog {
    //选项上方的说明文本
    private TextView infoText;
    //滑动时间文本
    private SchemeInputView slideDurationOption;
    /**
     * Built by addOption at index 1, with its container hidden.
     */
    private SchemeInputView repeatCountOption;
    //点击延时
    private SchemeInputView preDelayOption;
    //点击次数
    private SchemeInputView clickCountOption;
    //间隔区间
    private SchemeInputView intervalOption;
    /**
     * Built by addOption at index 5, with its container hidden.
     */
    private SchemeInputView flagOption;
    //删除当前项
    private TextView deleteButton;
    
    //左边按钮
    private TextView leftButton;
    //右边按钮
    private TextView rightButton;
    //整个内容容器
    private LinearLayout contentLayout;

    public EditPanel(Context context) {
        super(context);
        // The orientation is read once here; after that, onConfigurationChanged tracks changes.
        boolean landscape = AutoClicker.getInstance().isLandscape();
        setOrientation(LinearLayout.VERTICAL);
        // 0x80000000 is black at half alpha, which dims whatever lies behind the card.
        setBackgroundColor(0x80000000);        
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Clears any existing children, so the panel holds only the content built below.
        removeAllViews();
        LinearLayout.LayoutParams params = null;
        this.contentLayout = new LinearLayout(context);
        // In landscape the card's width is DisplayHelper's screen height and its height wraps; in
        // portrait it takes the full width.
        if (landscape) {
        	params = new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -2);
        } else {
        	params = new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().getScreenWidth());
        }
        params.setMargins(Dimens.dimen15, 0, Dimens.dimen15, 0);
        this.contentLayout.setLayoutParams(params);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setGravity(Gravity.CENTER);
        this.contentLayout.setPadding(0, Dimens.dimen20, 0, 0);
        this.contentLayout.setBackground(TouchDispatcher.createBackgroundWithRadius(10.0f));
        
        //顶部标题文本
        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText("");
        this.contentLayout.addView(titleText);
        
        ScrollView scrollView = new ScrollView(context);
        // The fixed 250 dp height keeps the divider and buttons in view however tall the options
        // grow.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().dpToPx(250f)));
        LinearLayout optionLayout = new LinearLayout(context);
        optionLayout.setOrientation(LinearLayout.VERTICAL);
        optionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        optionLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        optionLayout.setPadding(Dimens.dimen14, Dimens.dimen14, Dimens.dimen14, Dimens.dimen18);

        this.infoText = new TextView(context);
        this.infoText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.infoText.setTextColor(Color.BLACK);
        this.infoText.setGravity(Gravity.LEFT);
        this.infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        this.infoText.setText("");
        optionLayout.addView(this.infoText);

        // The call order sets the vertical order of the options: pre-delay, repeat count, slide
        // duration, click count, interval, then flag.
        this.addOption(context, 0, optionLayout);
        this.addOption(context, 1, optionLayout);
        this.addOption(context, 2, optionLayout);
        this.addOption(context, 3, optionLayout);
        this.addOption(context, 4, optionLayout);
        this.addOption(context, 5, optionLayout);

        this.deleteButton = new TextView(context);
        this.deleteButton.setText("删除当前点位");
        this.deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        this.deleteButton.setTextColor(Color.WHITE);
        GradientDrawable deleteBackground = new GradientDrawable();
        deleteBackground.setShape(GradientDrawable.RECTANGLE);
        // The same opaque green as the right button's text.
        deleteBackground.setColor(0xff32B768);
        deleteBackground.setCornerRadius(Dimens.dimen18);
        this.deleteButton.setBackground(deleteBackground);
        params = new LinearLayout.LayoutParams(DisplayHelper.getInstance().dpToPx(224f), DisplayHelper.getInstance().dpToPx(35f));
        params.setMargins(0, Dimens.dimen20, 0, 0);
        this.deleteButton.setLayoutParams(params);
        this.deleteButton.setGravity(Gravity.CENTER);
        optionLayout.addView(this.deleteButton);
        scrollView.addView(optionLayout);
        this.contentLayout.addView(scrollView);
        
        // A full-width view 1 px high serves as the divider line.
        params = new LinearLayout.LayoutParams(-1, 1);
        params.setMargins(0, Dimens.dimen15, 0, 0);
        View divider = new View(context);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(0xffEEEEEE);
        this.contentLayout.addView(divider);
        
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.leftButton = new TextView(context);
        this.leftButton.setText("");
        // styleButton gives each button weight 1 in the horizontal row, so the two split it
        // evenly.
        styleButton(this.leftButton, 0xff999999);
        buttonLayout.addView(this.leftButton);

        this.rightButton = new TextView(context);
        this.rightButton.setText("");
        styleButton(this.rightButton, 0xff32B768);
        buttonLayout.addView(this.rightButton);
        this.contentLayout.addView(buttonLayout);
        
        addView(this.contentLayout);
    }

    /**
     * Makes one option, tags it with its index, applies the labels for that index and stores it in
     * the matching field. An index outside 0 to 5 still adds the view, but no field keeps a
     * reference to it.
     */
    private void addOption(Context context, int index, LinearLayout parent) {
    	SchemeInputView option = new SchemeInputView(context);
        option.setTag(index);
    	
        switch (index) {
        case 0:
        	option.setLabel("");
        	// The container is shown for indices 0, 2 and 4, which also set a second label;
        	// indices 1, 3 and 5 hide it and set no second label.
        	option.setContainerVisible(true);
        	option.setFirstLabel("");
        	option.setSecondLabel("");
        	option.setThirdLabel("上一个点位点击都完成后，在设置的时间范围内延迟开始本点位的点击，防检测");
            this.preDelayOption = option;
            break;
        case 1:
        	option.setLabel("");
        	option.setContainerVisible(false);
        	option.setFirstLabel("");
        	option.setThirdLabel("");
            this.repeatCountOption = option;
            break;
        case 2:
        	option.setLabel("滑动持续时间:");
        	option.setContainerVisible(true);
        	option.setFirstLabel("");
        	option.setSecondLabel("");
        	option.setThirdLabel("");
            this.slideDurationOption = option;
            break;
        case 3:
        	option.setLabel("");
        	option.setContainerVisible(false);
        	option.setFirstLabel("");
        	option.setThirdLabel("表示要点击当前位置多少次，都点击完后才会进行下一个点位的点击");
            this.clickCountOption = option;
            break;
        case 4:
        	option.setLabel("");
        	option.setContainerVisible(true);
        	option.setFirstLabel("");
        	option.setSecondLabel("");
        	option.setThirdLabel("多次点击的点击间隔，在设置的时间范围内随机，防检测");
            this.intervalOption = option;
            break;
        case 5:
        	option.setLabel("");
        	option.setContainerVisible(false);
        	option.setFirstLabel("");
        	option.setThirdLabel("");
            this.flagOption = option;
            break;
        }
        parent.addView(option);
    }

    private static void styleButton(TextView button, int color) {
        // A width of 0 with weight 1 splits the row by weight, not by text length.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
        params.weight = 1.0f;
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTypeface(null, Typeface.BOLD);
        button.setPadding(0, Dimens.dimen15, 0, Dimens.dimen15);
    }
    
    public final TextView getInfoText() {
        return infoText;
    }
    
    //滑动持续时间
    public final SchemeInputView getSlideDurationOption() {
        return slideDurationOption;
    }

    public final SchemeInputView getRepeatCountOption() {
        return repeatCountOption;
    }
    
    //点击延时
    public final SchemeInputView getPreDelayOption() {
        return preDelayOption;
    }
    //点击次数
    public final SchemeInputView getClickCountOption() {
        return clickCountOption;
    }
    //间隔区间
    public final SchemeInputView getIntervalOption() {
        return intervalOption;
    }

    public final SchemeInputView getFlagOption() {
        return flagOption;
    }
    
    //删除当前项
    public final TextView getDeleteButton() {
        return deleteButton;
    }

    //左边按钮
    public final TextView getLeftButton() {
        return leftButton;
    }
    //右边按钮
    public final TextView getRightButton() {
        return rightButton;
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout.LayoutParams params = null;
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean landscape = newConfig.orientation == 2;
        if (landscape) {
        	params = new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -2);
        } else {
        	// In portrait the width fills the parent and the height wraps, with the same side
        	// margins as in landscape.
        	params = new LinearLayout.LayoutParams(-1, -2);
        }
        params.setMargins(Dimens.dimen15, 0, Dimens.dimen15, 0);
        this.contentLayout.setLayoutParams(params);
        this.contentLayout.invalidate();
        this.invalidate();
    }
}
