package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * Builds the white rounded card, its title and its buttons shared by the small dialogs, in the
 * look of ConfirmDeleteDialog.
 */
final class CardLayout {

    /**
     * Dims the whole dialog and centres a 300 dp card in it; returns the card.
     */
    static LinearLayout attachCard(BaseDialog dialog, Context context, String title) {
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Integer.MIN_VALUE);
        dialog.setOrientation(LinearLayout.VERTICAL);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackground(TouchDispatcher.createBackgroundWithRadius(10.0F));
        card.setPadding(Dimens.dimen20, Dimens.dimen20, Dimens.dimen20, Dimens.dimen20);
        card.setLayoutParams(new LinearLayout.LayoutParams(Dimens.dimen300, -2));
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextColor(-13421773);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        titleText.setTypeface(null, Typeface.BOLD);
        card.addView(titleText);
        dialog.addView(card);
        return card;
    }

    /**
     * Adds a row with a grey cancel button and a green confirm button; returns both.
     */
    static TextView[] addButtons(LinearLayout card, Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        TextView cancel = button(context, "取消", false);
        TextView confirm = button(context, "确定", true);
        row.addView(cancel);
        row.addView(confirm);
        card.addView(row);
        return new TextView[]{cancel, confirm};
    }

    private static TextView button(Context context, String text, boolean primary) {
        TextView button = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
        params.weight = 1.0F;
        params.setMargins(Dimens.dimen10, Dimens.dimen20, Dimens.dimen10, 0);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setPadding(0, Dimens.dimen10, 0, Dimens.dimen10);
        button.setTypeface(null, Typeface.BOLD);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        if (primary) {
            button.setTextColor(-1);
            button.setBackground(TouchDispatcher.createDefaultGradientBackground());
        } else {
            button.setTextColor(-8553091);
            button.setBackground(TouchDispatcher.createGradientBackground(-855310, -855310, Dimens.dimen30));
        }
        return button;
    }
}
