package com.c3733.sdk.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;

/**
 * Text with a check icon on its left; a tap toggles the selected state, which is the checked value.
 */
public final class CheckBoxView extends TextView implements View.OnClickListener {

    public CheckBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(0xFF757575);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(24));
        setCompoundDrawablePadding(SignInReward.scaleToScreen(10));
        setOnClickListener(this);
        updateIcon();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateIcon();
    }

    @Override
    public void onClick(View v) {
        setSelected(!isSelected());
    }

    private void updateIcon() {
        Drawable icon = ResourceLoader.getDrawable(isSelected() ? "ic_ad_no_tip_checked" : "ic_ad_no_tip_uncheck");
        if (icon != null) {
            int size = SignInReward.scaleToScreen(28);
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawables(icon, null, null, null);
    }
}
