/*
 * Builds a real-name verification form in a rounded white card. The card has a header with a title
 * and close icon, two instruction texts, a name field, an ID-number field and a submit button.
 * accountInput takes the real name and passwordInput takes the ID number. Submit checks both
 * fields, shows a loading dialog and sends them to ApiClient.certification, whose LoginCallback
 * reports back through showError, listener and dialog. The dialog is created by the first
 * showDialog call and reused afterwards.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ImeSettings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.dialog.CustomDialog;

@SuppressLint("ResourceAsColor")
public final class LoginView extends ThrottledLinearLayout {

    private EditText accountInput;
    private EditText passwordInput;
    private Button submitButton;
    private ImageView closeButton;

    /**
     * Package-visible so LoginCallback can dismiss it after a successful verification; null until
     * showDialog first runs.
     */
    Dialog dialog;
    /**
     * May be null. LoginCallback calls onVerified on success, and onClick calls onClose when the
     * close icon is tapped.
     */
    LoginListener listener;

    public LoginView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {
        // Dereferences views made in initData, so initData must run first.
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final void initData(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, scaleTo750(24)));

        RelativeLayout header = new RelativeLayout(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, scaleTo750(92));
        this.addView(header, headerParams);
        TextView headerTitle = ViewFactory.createTextView(context, LocaleStrings.antiAddictionSystem, Color.BLACK, Gravity.CENTER, true, scaleTo750(32));
        RelativeLayout.LayoutParams headerTitleParams = new RelativeLayout.LayoutParams(-1, scaleTo750(107));
        header.addView(headerTitle, headerTitleParams);
        closeButton = ViewFactory.createImageView(context, "close");
        // 25-unit padding inside a 70-unit box leaves a 20-unit icon area with a larger touch
        // target.
        closeButton.setPadding(scaleTo750(25), scaleTo750(25), scaleTo750(25), scaleTo750(25));
        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(scaleTo750(70), scaleTo750(70));
        // Pins the close icon to the header's right edge, over the full-width centered title.
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        header.addView(closeButton, closeButtonParams);

        TextView tip1 = ViewFactory.createTextView(context, LocaleStrings.realNameInstructions, Color.BLACK, Gravity.LEFT, false, scaleTo750(28));
        LinearLayout.LayoutParams tip1Params = new LinearLayout.LayoutParams(-1, -2);
        tip1Params.setMargins(scaleTo750(40), 0, scaleTo750(40), 0);
        // Adds 8 scaled units of fixed spacing between lines and leaves the multiplier at 1.
        tip1.setLineSpacing(scaleTo750(8), 1.0f);
        this.addView(tip1, tip1Params);
        TextView tip2 = ViewFactory.createTextView(context, LocaleStrings.minorPlayLimits, 0xFF909090, Gravity.LEFT, false, scaleTo750(28));
        LinearLayout.LayoutParams tip2Params = new LinearLayout.LayoutParams(-1, -2);
        tip2Params.setMargins(scaleTo750(40), scaleTo750(20), scaleTo750(40), 0);
        tip2.setLineSpacing(scaleTo750(8), 1.0f);
        this.addView(tip2, tip2Params);

        accountInput = ViewFactory.createEditText(context, LocaleStrings.enterRealName, true);
        LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(-1, SignInReward.scaleToScreen(78));
        accountParams.setMargins(scaleTo750(40), scaleTo750(25), scaleTo750(40), 0);
        if (ImeSettings.useImeAction) {
            // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to a full-screen extracted
            // editor; setImeOptions replaces any options set earlier.
            accountInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        this.addView(accountInput, accountParams);

        passwordInput = ViewFactory.createEditText(context, LocaleStrings.enterIdNumber, true);
        LinearLayout.LayoutParams passwordParams = new LinearLayout.LayoutParams(-1, SignInReward.scaleToScreen(78));
        passwordParams.setMargins(scaleTo750(40), scaleTo750(25), scaleTo750(40), 0);
        this.addView(passwordInput, passwordParams);
        if (ImeSettings.useImeAction) {
            passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        submitButton = ViewFactory.createButton(context, scaleTo750(44), LocaleStrings.verifyNow);
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(-1, scaleTo750(88));
        // 110-unit side margins narrow the button, and the 50-unit bottom margin ends the card.
        submitParams.setMargins(scaleTo750(110), scaleTo750(40), scaleTo750(110), scaleTo750(50));
        this.addView(submitButton, submitParams);
    }

    public final void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by local validation errors and by server failures reported through LoginCallback.
     */
    protected final void showError(String msg) {
        StringUtils.hideKeyboard(this);
        StringUtils.showToast(msg);
    }

    @Override
    protected final void initListeners(Context context) {

    }

    public final void show() {
        // Opens the dialog as cancelable, so the back key can close it without calling
        // listener.onClose.
        this.showDialog(true);
    }

    /**
     * z sets cancelability only when the dialog is first created; later calls just reshow it and
     * ignore z.
     */
    public final void showDialog(boolean z) {
        if (dialog == null) {
            CustomDialog dialog2 = new CustomDialog(getContext());
            this.dialog = dialog2;
            dialog2.setCancelable(z);
            dialog2.show();
            // Content is set after show() at 622 scaled units wide, with height wrapping the form.
            dialog2.setContentView(this, new LinearLayout.LayoutParams(scaleTo750(622), LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // The dim amount 0.4 darkens what lies behind the dialog.
            dialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog2.getWindow().setGravity(Gravity.CENTER);
            dialog2.getWindow().setDimAmount(0.4f);
        } else {
            this.dialog.show();
        }
    }

    @Override
    public final void onClick(View v) {
        // The name is checked first and returns early, so an empty ID is reported only once a name
        // is present. TextUtils.isEmpty treats only null or length 0 as empty, so a lone space
        // passes and is sent.
        if (v == submitButton) {
            String account = accountInput.getText().toString();
            if (TextUtils.isEmpty(account)) {
                showError(LocaleStrings.enterRealName);
                return;
            }
            String password = passwordInput.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                // Shown before the request; LoginCallback dismisses it on either outcome.
                LoadingDialogs.showForCurrentActivity();
                ApiClient.certification(account, password, new LoginCallback(this));
            } else {
                showError(LocaleStrings.enterIdNumber);
            }
        } else if (v == closeButton) {
            // The listener is told before dismissal; dismiss needs the dialog created by
            // showDialog.
            if (listener != null) {
                listener.onClose();
            }
            dialog.dismiss();
        }
    }
}
