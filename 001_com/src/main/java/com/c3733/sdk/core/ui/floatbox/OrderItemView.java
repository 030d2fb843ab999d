/*
 * Shows one NewsItem as a rounded card. initData lays out a text column from ItemRowFactory and an
 * action button from ActionButtonFactory, and those factories set titleText, subtitleText,
 * detailText, actionContainer and primaryButton on this view. initViews then attaches click
 * handling to the button and the column. bindItem fills the views for each item and restyles the
 * button, and onClick forwards clicks to the ItemActionListener.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItemProvider;

public final class OrderItemView extends ScaledRelativeLayout {
    public OrderItemView(Context context) {
        super(context);
    }

    /**
     * isGift true uses the pressed selector with fixed 0xFFFFFFFF text; false builds state lists
     * in which the enabled look and the other look swap text and fill colours.
     */
    @SuppressLint("ResourceAsColor")
    void applyButtonStyle(boolean isGift) {
        if (isGift) {
            primaryButton.setBackgroundDrawable(DrawableFactory.bluePressedSelector(getPixelWith750(12)));
            primaryButton.setTextColor(0xFFFFFFFF);
        } else {
            // State lists take the first matching entry, so the enabled entry must come first; the
            // empty state set after it matches everything else, which here is the disabled button.
            primaryButton.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_enabled}, new int[0]}, new int[]{0xFFFFFFFF, 0xFF1CCE94}));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_enabled}, DrawableFactory.roundedSolid(0xFF1CCE94, (float) getPixelWith750(28)));
            bg.addState(new int[0], DrawableFactory.roundedSolid(0xFFECFBF4, (float) getPixelWith750(28)));
            primaryButton.setBackgroundDrawable(bg);
        }
    }

    public void bindItem(NewsItem item) {
        // A null item hides the row and keeps the previously bound item.
        if (item == null) {
            setVisibility(View.GONE);
            return;
        }
        this.item = item;
        setVisibility(View.VISIBLE);
        titleText.setText(item.title);
        // An empty subtitle or detail is hidden rather than left blank, so the column shrinks to
        // the lines that have text.
        if (!TextUtils.isEmpty(item.prizesInfo)) {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(item.prizesInfo);
        } else {
            subtitleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.timeText)) {
            detailText.setVisibility(View.VISIBLE);
            detailText.setText(item.timeText);
        } else {
            detailText.setVisibility(View.GONE);
        }
        // Enabled is the negation of canApply(). For the text, a non-empty applyType.typeStr wins;
        // otherwise canApply() picks autoRelease or contactService, so a null applyType with
        // canApply() true reads autoRelease.
        primaryButton.setEnabled(!item.canApply());
        primaryButton.setText(item.applyType != null && !TextUtils.isEmpty(item.applyType.typeStr) ? item.applyType.typeStr :
                item.canApply() ? LocaleStrings.autoRelease : LocaleStrings.contactService);
        // Only applyType.type 4 takes the isGift style; any other type, or a null applyType, takes
        // the other style.
        if (item.applyType != null)
            if (item.applyType.type == 4) applyButtonStyle(true);
            else applyButtonStyle(false);
        else applyButtonStyle(false);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        // Both views are created by the factories in initData, so this relies on initData having
        // run first.
        primaryButton.setOnClickListener(this);
        actionContainer.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData(Context context) {
        // The text column comes first and the button second, so the button sits at the row's right
        // end.
        LinearLayout wrapper = DeviceInfoCollector.buildLinearLayout(context, LinearLayout.HORIZONTAL,
                new LinearItemProvider[]{new ItemRowFactory(this, context), new ActionButtonFactory(this, context)});
        wrapper.setGravity(Gravity.CENTER_VERTICAL);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[0], DrawableFactory.roundedSolid(0xFFFFFFFF, (float) getPixelWith750(16)));
        wrapper.setBackgroundDrawable(bg);
        wrapper.setPadding(getPixelWith750(24), getPixelWith750(40), getPixelWith750(24), getPixelWith750(38));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = getPixelWith750(24);
        lp.leftMargin = getPixelWith750(24);
        lp.topMargin = getPixelWith750(12);
        lp.bottomMargin = getPixelWith750(12);
        addView(wrapper, lp);
    }

    @Override
    protected void initListeners(Context context) {
    }

    @Override
    public void onClick(View v) {
        // Clicks filtered out by isFastClick, or arriving with no listener set, are dropped.
        if (!isFastClick() && listener != null)
            if (v == primaryButton) listener.onPrimaryAction();
            else if (v == actionContainer) listener.onSecondaryAction();
    }

    private NewsItem item;
    TextView titleText;
    TextView subtitleText;
    TextView detailText;
    TextView primaryButton;
    LinearLayout actionContainer;
    private ItemActionListener listener;
}
