/*
 * Icon-and-label row with two looks: mode 1 shows the selected icon and text, and any other mode
 * shows the normal ones. setIcons and setTexts only store the drawables and strings. setMode or
 * toggleMode must be called afterwards for them to appear.
 */
package com.c3733.sdk.core.ui.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.base.layout.BaseLinearLayout;
import com.c3733.sdk.core.reward.SignInReward;

public final class ToggleItemView extends BaseLinearLayout {
    /**
     * Current mode. It starts at 0, and only 1 counts as selected.
     */
    private int                  mode;
    private String               normalText;
    private String               selectedText;
    private Drawable             normalIcon;
    private Drawable             selectedIcon;
    private TextView label;
    private ImageView icon;

    public ToggleItemView(Context context) {
        super(context);
        // Below, -1 is white, 2 is sp units and -2 is WRAP_CONTENT.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        this.icon = new ImageView(context);
        // Icon and label sizes go through SignInReward.scaleToScreen, with a 6-unit gap before the
        // label.
        this.addView(this.icon, new LinearLayout.LayoutParams(SignInReward.scaleToScreen(32), SignInReward.scaleToScreen(32)));
        this.label = new TextView(context);
        this.label.setTextColor(-1);
        this.label.setTextSize(2, 16.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.leftMargin = SignInReward.scaleToScreen(6);
        this.addView(this.label, params);
    }

    /**
     * Switches 1 to 0 and any other mode to 1 (for example, 2 becomes 1), then returns the new
     * mode.
     */
    public final int toggleMode() {
        int result;
        if (this.mode == 1) {
            this.setMode(0);
            result = 0;
        } else {
            this.setMode(1);
            result = 1;
        }

        return result;
    }

    public final void setMode(int mode) {
        this.mode = mode;
        if (this.mode == 1) {
            this.icon.setImageDrawable(this.selectedIcon);
            this.label.setText(this.selectedText);
        } else {
            this.icon.setImageDrawable(this.normalIcon);
            this.label.setText(this.normalText);
        }

    }

    /**
     * The argument order is selected, then normal, the reverse of the field order.
     */
    public final void setIcons(Drawable selected, Drawable normal) {
        this.normalIcon = normal;
        this.selectedIcon = selected;
    }

    public final void setTexts(String selected, String normal) {
        this.selectedText = selected;
        this.normalText = normal;
    }
}
