package com.c3733.sdk.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.floatview.dialog.ConsentView;
import com.c3733.sdk.core.ui.floatview.dialog.SimpleCallback;
import com.game.sdk.core.SdkConfig;

/**
 * Agreement splash at init: the user agreement and privacy policy must be accepted once. Agreeing
 * is stored and hands over to the listener; disagreeing opens the consent view (quit or go back).
 * Once agreed, show() goes straight to the listener.
 */
public final class SplashPresenter extends ScaledRelativeLayout {
    private AlertDialog dialog;
    private SimpleCallback listener;
    Button agreeButton;
    Button disagreeButton;

    public SplashPresenter(Context context) {
        super(context);
    }

    public final SplashPresenter setListener(SimpleCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected final void initData(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, getPixelWith750(24)));
        LayoutParams cardParams = new LayoutParams(getPixelWith750(620), LayoutParams.WRAP_CONTENT);
        cardParams.addRule(CENTER_IN_PARENT);
        addView(card, cardParams);

        card.addView(ViewFactory.createTextView(context, LocaleStrings.serviceAgreementAndPrivacy, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32)),
                LinearLayout.LayoutParams.MATCH_PARENT, getPixelWith750(107));
        TextView content = new TextView(context);
        content.setTextColor(Color.BLACK);
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(26));
        content.setLineSpacing(0f, 1.2f);
        content.setPadding(getPixelWith750(40), 0, getPixelWith750(40), getPixelWith750(30));
        content.setText(Html.fromHtml(String.format(LocaleStrings.privacyPolicyIntro,
                PayChannels.getAgreementUrl(), PayChannels.getPrivacyUrl())));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        card.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(getPixelWith750(20), 0, getPixelWith750(20), getPixelWith750(40));
        card.addView(buttons, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        disagreeButton = ViewFactory.createSecondaryButton(context, getPixelWith750(35), LocaleStrings.disagree, SignInReward.scaleToScreen(26));
        agreeButton = ViewFactory.createPrimaryButton(context, getPixelWith750(35), LocaleStrings.agreeAndEnter, SignInReward.scaleToScreen(26));
        for (Button b : new Button[]{disagreeButton, agreeButton}) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, getPixelWith750(70));
            p.weight = 1;
            p.leftMargin = getPixelWith750(20);
            p.rightMargin = getPixelWith750(20);
            buttons.addView(b, p);
        }
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
    }

    public final void show() {
        if (SdkConfig.isAgreeAgreement()) {
            if (listener != null) {
                listener.onAction();
            }
            return;
        }
        dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == agreeButton) {
            SdkConfig.setAgreeAgreement(true);
            dialog.dismiss();
            if (listener != null) {
                listener.onAction();
            }
        } else if (v == disagreeButton) {
            new ConsentView(getContext()).show();
        }
    }
}
