/*
 * Builds a privacy-policy prompt: a centered white card with a title, HTML text whose agreement
 * and privacy links open web dialogs, and a vertical stack with a confirm button over a plain
 * cancel text. initData creates the views, initViews attaches the clicks and initListeners fills
 * the text, so initData must run before the other two. showDialog wraps the view in a DialogHelper
 * that is made once and reused.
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
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinkTextUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.widget.dialog.DialogHelper;

/**
 * Policy dialog built from a centered white card. Only the confirm button calls
 * listener.onSelect, and every click dismisses the dialog.
 */
public final class PolicyView extends ScaledRelativeLayout {

    /**
     * Supplied by the constructor and possibly null; only onClick reads it.
     */
    private SelectCallback listener;

    private TextView contentText;
    private TextView cancelText;
    private Button confirmButton;

    /**
     * Created by the first showDialog. onClick dismisses through it, so clicks assume the dialog
     * has been shown.
     */
    private DialogHelper dialog;

    public PolicyView(Context context, SelectCallback selectCallback) {
        super(context);
        listener = selectCallback;
    }

    @Override
    protected final void initViews() {
        confirmButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context context) {
        RelativeLayout mContainer = new RelativeLayout(context);
        // 620 scaled units wide and centered, with height from content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getPixelWith750(620), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContainer.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, getPixelWith750(24)));
        addView(mContainer, params);
        TextView title = ViewFactory.createTextView(context, LocaleStrings.privacyPolicyUpdatePrompt, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32));
        // These ids let the RelativeLayout.BELOW rules put contentText under the title and the
        // button stack under contentText; without them the rules could not place the views.
        title.setId(title.hashCode());
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, getPixelWith750(107));
        mContainer.addView(title, titleParams);

        contentText = new TextView(context);
        contentText.setId(contentText.hashCode());
        contentText.setTextColor(Color.BLACK);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(28));
        contentText.setLineSpacing(0.0f, 1.2f);
        contentText.setPadding(getPixelWith750(40), getPixelWith750(10), getPixelWith750(40), getPixelWith750(10));
        RelativeLayout.LayoutParams contentTextParams = new RelativeLayout.LayoutParams(-1, -2);
        contentTextParams.addRule(RelativeLayout.BELOW, title.getId());
        mContainer.addView(contentText, contentTextParams);

        LinearLayout bottomContainer = new LinearLayout(context);
        // Vertical stack with the confirm button on top and the cancel text below, each full width
        // minus 20-unit side margins.
        bottomContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
        containerParams.addRule(RelativeLayout.BELOW, contentText.getId());
        containerParams.bottomMargin = getPixelWith750(20);
        // The 40-unit top margin separates the linked text from the buttons.
        containerParams.topMargin = getPixelWith750(40);
        containerParams.leftMargin = getPixelWith750(20);
        containerParams.rightMargin = getPixelWith750(20);
        mContainer.addView(bottomContainer, containerParams);

        confirmButton = ViewFactory.createPrimaryButton(context, getPixelWith750(10), LocaleStrings.agreeAndEnter, SignInReward.scaleToScreen(30));
        LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(-1, getPixelWith750(80));
        confirmButtonParams.leftMargin = getPixelWith750(20);
        confirmButtonParams.rightMargin = getPixelWith750(20);
        bottomContainer.addView(confirmButton, confirmButtonParams);

        // A plain TextView that still receives clicks through the listener set in initViews.
        cancelText = ViewFactory.createTextView(context, LocaleStrings.disagree, Color.GRAY, Gravity.CENTER, false, getPixelWith750(30));
        LinearLayout.LayoutParams cancelTextParams = new LinearLayout.LayoutParams(-1, getPixelWith750(70));
        cancelTextParams.leftMargin = getPixelWith750(20);
        cancelTextParams.topMargin = getPixelWith750(20);
        cancelTextParams.rightMargin = getPixelWith750(20);
        bottomContainer.addView(cancelText, cancelTextParams);
    }

    public final void showDialog() {
        if (dialog == null) {
            dialog = new DialogHelper(getContext(), false);
            dialog.setMode(0);
        }
        dialog.show(this);
    }

    @Override
    protected final void initListeners(Context context) {
        // privacyPolicyIntro is filled with the agreement URL, then the privacy URL. Html.fromHtml
        // then renders its markup as styled text.
        String title = LocaleStrings.privacyPolicyIntro;
        String agreementUrl = PayChannels.getAgreementUrl();
        String privacyUrl = PayChannels.getPrivacyUrl();
        String format = String.format(title, agreementUrl, privacyUrl);
        contentText.setText(Html.fromHtml(format));
        // Links are drawn in opaque 0xFFFE4A26. privacyUrl goes to PolicyLinkListener, so tapping
        // that link opens with the privacy title and any other link with the agreement title.
        LinkTextUtils.applyLinks(contentText, 0xFFFE4A26, false, new PolicyLinkListener(this, privacyUrl));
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
        // With a null listener, confirm only closes the dialog, the same as cancel.
        if (view == confirmButton) {
            if (listener != null) {
                listener.onSelect();
            }
        }
        // Runs after onSelect, so the callback executes while the dialog is still showing.
        dialog.dismiss();
    }
}
