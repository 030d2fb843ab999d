package com.c3733.sdk.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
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
        LinearLayout card = ViewFactory.addDialogCard(this, LocaleStrings.serviceAgreementAndPrivacy, 620, 32, 107);
        TextView content = new TextView(context);
        content.setTextColor(Color.BLACK);
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(26));
        content.setLineSpacing(0f, 1.2f);
        content.setPadding(getPixelWith750(40), 0, getPixelWith750(40), getPixelWith750(30));
        content.setText(Html.fromHtml(String.format(LocaleStrings.privacyPolicyIntro,
                PayChannels.getAgreementUrl(), PayChannels.getPrivacyUrl())));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        card.addView(content);

        Button[] buttons = ViewFactory.addDialogButtons(this, card, 0, LocaleStrings.disagree, LocaleStrings.agreeAndEnter);
        disagreeButton = buttons[0];
        agreeButton = buttons[1];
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
