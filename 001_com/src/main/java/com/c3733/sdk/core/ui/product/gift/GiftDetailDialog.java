package com.c3733.sdk.core.ui.product.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.widget.dialog.DialogHelper;

/**
 * Details of a claimed gift: its title, code, content and usage, with a button that closes it.
 */
public final class GiftDetailDialog implements View.OnClickListener {

    private final Context context;
    private DialogHelper dialog;

    public GiftDetailDialog(Context context) {
        this.context = context;
    }

    public void show(GiftCard card) {
        int pad = SignInReward.scaleToScreen(40);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, SignInReward.scaleToScreen(24)));
        panel.addView(ViewFactory.createTextView(context, card.title, 0xFF191B1F, Gravity.CENTER, true, SignInReward.scaleToScreen(32)),
                new LinearLayout.LayoutParams(-1, -2));
        addLine(panel, LocaleStrings.giftCode + ": " + card.cardPass, 0xFF3CD279);
        addLine(panel, LocaleStrings.giftContent + ": " + card.cardText, 0xFF60666C);
        if (!TextUtils.isEmpty(card.notes)) {
            addLine(panel, LocaleStrings.usageMethod + ": " + card.notes, 0xFF60666C);
        }
        Button close = ViewFactory.createButton(context, SignInReward.scaleToScreen(40), LocaleStrings.iKnow);
        close.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, SignInReward.scaleToScreen(80));
        params.topMargin = pad;
        panel.addView(close, params);
        dialog = new DialogHelper(context, true);
        dialog.setStyle(1);
        dialog.show(panel);
    }

    private void addLine(LinearLayout panel, String text, int color) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = SignInReward.scaleToScreen(20);
        panel.addView(ViewFactory.createTextView(context, text, color, Gravity.LEFT, false, SignInReward.scaleToScreen(26)), params);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
