/*
 * Builds a warning card with an option to quit the app or keep going. The card has a title, HTML
 * body text with tappable agreement and privacy links, a closing line whose wording depends on
 * cloud mode, and two equal-width buttons. initData creates the views, initViews wires the clicks
 * and initListeners fills the text, so initData must run before the other two because both
 * dereference its views. show wraps the view in a DialogHelper that is created once and reused.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LinkTextUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.dialog.DialogHelper;

/**
 * Consent dialog shown as a centered card. agreeButton carries the exit text and quits the app,
 * while rejectButton carries "think again" and only closes the dialog.
 */
public final class ConsentView extends ScaledRelativeLayout {

    /**
     * Holds the formatted warning; its hash-code id anchors bottomText below it.
     */
    private TextView contentText;
    private TextView bottomText;
    private TextView titleText;
    private Button agreeButton;
    private Button rejectButton;

    /**
     * Created by the first show(). onClick dereferences it, so clicks assume show() has run.
     */
    private DialogHelper dialog;

    public ConsentView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {
        rejectButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context context) {
        RelativeLayout mContainer = new RelativeLayout(context);
        // The card is 620 scaled units wide and centered, and its height follows its content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getPixelWith750(620), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContainer.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, getPixelWith750(24)));
        addView(mContainer, params);
        titleText = ViewFactory.createTextView(context, LocaleStrings.warmTip, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, getPixelWith750(107));
        mContainer.addView(titleText, titleParams);

        contentText = new TextView(context);
        // RelativeLayout.BELOW rules refer to views by id, so without this id bottomText could not
        // be placed beneath this text.
        contentText.setId(contentText.hashCode());
        contentText.setTextColor(Color.BLACK);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(28));
        contentText.setLineSpacing(0.0f, 1.2f);
        contentText.setPadding(getPixelWith750(40), getPixelWith750(10), getPixelWith750(40), getPixelWith750(10));
        RelativeLayout.LayoutParams contentTextParams = new RelativeLayout.LayoutParams(-1, -2);
        contentTextParams.addRule(RelativeLayout.BELOW, titleText.getId());
        mContainer.addView(contentText, contentTextParams);

        bottomText = ViewFactory.createTextView(context, "", Color.BLACK, Gravity.LEFT, false, getPixelWith750(28));
        // The 50-unit bottom padding separates this text from the button row.
        bottomText.setPadding(getPixelWith750(40), getPixelWith750(10), getPixelWith750(40), getPixelWith750(50));
        bottomText.setLineSpacing(0.0f, 1.2f);
        RelativeLayout.LayoutParams bottomTextParams = new RelativeLayout.LayoutParams(-1, -2);
        bottomTextParams.addRule(RelativeLayout.BELOW, contentText.getId());
        mContainer.addView(bottomText, bottomTextParams);

        // Horizontal row for the two buttons; each has width 0 and weight 1, so they split the row
        // equally.
        LinearLayout bottomContainer = new LinearLayout(context);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
        containerParams.addRule(RelativeLayout.BELOW, bottomText.getId());
        containerParams.bottomMargin = getPixelWith750(40);
        containerParams.leftMargin = getPixelWith750(20);
        containerParams.rightMargin = getPixelWith750(20);
        mContainer.addView(bottomContainer, containerParams);

        // Left slot: a secondary-styled button labelled exit, with 20 units of margin on the outer
        // side and 10 toward the middle.
        agreeButton = ViewFactory.createSecondaryButton(context, getPixelWith750(35), LocaleStrings.exit, SignInReward.scaleToScreen(26));
        LinearLayout.LayoutParams rejectButtonParams = new LinearLayout.LayoutParams(0, getPixelWith750(70));
        rejectButtonParams.weight = 1.0f;
        rejectButtonParams.leftMargin = getPixelWith750(20);
        rejectButtonParams.rightMargin = getPixelWith750(10);
        bottomContainer.addView(agreeButton, rejectButtonParams);

        // Right slot: a primary-styled button labelled think again. Its margins mirror the left
        // button, so the 20-unit gap between the buttons is split 10 and 10.
        rejectButton = ViewFactory.createPrimaryButton(context, getPixelWith750(35), LocaleStrings.thinkAgain, SignInReward.scaleToScreen(26));
        LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(0, getPixelWith750(70));
        confirmButtonParams.weight = 1.0f;
        confirmButtonParams.leftMargin = getPixelWith750(10);
        confirmButtonParams.rightMargin = getPixelWith750(20);
        bottomContainer.addView(rejectButton, confirmButtonParams);
    }

    /**
     * Later calls reuse the same DialogHelper and show this view again.
     */
    public final void show() {
        if (dialog == null) {
            dialog = new DialogHelper(getContext(), false);
            dialog.setMode(0);
        }
        dialog.show(this);
    }

    @Override
    protected final void initListeners(Context context) {
        // disagreeAuthWarning takes the agreement URL, then the privacy URL. Links are colored
        // opaque 0xFF3CD279.
        String privacyContent = LocaleStrings.disagreeAuthWarning;
        String agreementUrl = PayChannels.getAgreementUrl();
        String privacyUrl = PayChannels.getPrivacyUrl();
        // String.format fills placeholders in order: with URLs A and B, A goes into the first
        // placeholder and B into the second.
        String formattedString = String.format(privacyContent, agreementUrl, privacyUrl);
        contentText.setText(Html.fromHtml(formattedString));
        // privacyUrl goes to the link listener, which uses it to choose the web dialog title for
        // each tapped link.
        LinkTextUtils.applyLinks(contentText, 0xFF3CD279, false, new ConsentLinkListener(this, privacyUrl));
        PrefsStore.getInstance();
        // In cloud mode the closing line uses confirmCancelAuthReturn instead of
        // confirmCancelAuthExit; either one is rendered as HTML.
        String formatStr = PrefsStore.isCloudEnabled() ? LocaleStrings.confirmCancelAuthReturn : LocaleStrings.confirmCancelAuthExit;
        bottomText.setText(Html.fromHtml(formatStr));
    }

    /**
     * Casts the context to Activity, so this view must be built with an Activity context.
     */
    @Override
    protected final void onPreInit(Context context) {
        ((Activity) context).setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public final void onClick(View view) {
        // The left button quits the app; both buttons close the dialog
        if (view != rejectButton && view == agreeButton) {
            LaunchRouter.exitApp();
        }
        // Runs for every click, after exitApp when the exit button was tapped.
        dialog.dismiss();
    }
}
