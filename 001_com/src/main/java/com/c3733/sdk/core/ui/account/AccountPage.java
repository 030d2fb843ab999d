package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.adapter.CountryAdapter;
import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.manager.CountdownManager;
import com.c3733.sdk.core.manager.CountdownObserver;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.CountryCode;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginView;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

/**
 * Phone login: the country code (tab, opening the list from country.json), the phone number and
 * the SMS code with its 60 s resend countdown. The reply goes to LoginCallback.
 */
public final class AccountPage extends ThrottledLinearLayout
        implements CountdownObserver, AdapterView.OnItemClickListener {
    LoginView loginView;
    TextView tab;
    EditText phoneInput, codeInput;
    TextView sendCodeButton;
    Button loginButton;
    private LinearLayout form;
    private ListView countryList;
    private String countryCode;
    private SelectCallback selectCallback = new SelectRefreshListener(this);

    public AccountPage(LoginView loginView, Context context) {
        super(context);
        this.loginView = loginView;
        countryCode = SdkConfig.getCountryCode();
        tab.setText("+" + countryCode);
    }

    static void showError(AccountPage page, String msg) {
        StringUtils.hideKeyboard(page);
        StringUtils.showToast(msg);
    }

    /** Closes the country list and shows the form again. */
    void dismiss() {
        countryList.setVisibility(View.GONE);
        form.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Context context) {
        setOrientation(VERTICAL);
        form = new LinearLayout(context);
        form.setOrientation(VERTICAL);
        addView(form);
        LinearLayout phoneRow = new LinearLayout(context);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(78));
        rowParams.topMargin = scaleTo750(24);
        form.addView(phoneRow, rowParams);
        tab = ViewFactory.createTextView(context, "+86", 0xFF333333, Gravity.CENTER, false, scaleTo750(28));
        phoneRow.addView(tab, scaleTo750(110), LayoutParams.MATCH_PARENT);
        phoneInput = ViewFactory.createEditText(context, LocaleStrings.enterPhoneNumber, true);
        phoneRow.addView(phoneInput, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        LinearLayout codeRow = new LinearLayout(context);
        LayoutParams codeRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(78));
        codeRowParams.topMargin = scaleTo750(24);
        form.addView(codeRow, codeRowParams);
        codeInput = ViewFactory.createEditText(context, LocaleStrings.enterVerifyCode, true);
        LayoutParams codeParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        codeParams.rightMargin = scaleTo750(16);
        codeRow.addView(codeInput, codeParams);
        sendCodeButton = ViewFactory.createTextView(context, LocaleStrings.getVerifyCode, 0xFF3CD279, Gravity.CENTER,
                false, scaleTo750(26));
        codeRow.addView(sendCodeButton, scaleTo750(220), LayoutParams.MATCH_PARENT);

        loginButton = ViewFactory.createButton(context, scaleTo750(44), LocaleStrings.login);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(88));
        buttonParams.topMargin = scaleTo750(40);
        form.addView(loginButton, buttonParams);

        countryList = new ListView(context);
        countryList.setVisibility(View.GONE);
        addView(countryList, LayoutParams.MATCH_PARENT, scaleTo750(420));
    }

    @Override
    protected void initListeners(Context context) {
    }

    @Override
    protected void initViews() {
        tab.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        countryList.setOnItemClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        // The countdown is shared with the password reset page; whichever page shows takes it.
        CountdownManager.getInstance().setListener(this);
        if (!CountdownManager.getInstance().isCounting()) {
            onCountdownTick(0);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        CountdownManager.getInstance().setListener(null);
        super.onDetachedFromWindow();
    }

    /** 0 ends the countdown: the button is enabled again with its label. */
    @Override
    public void onCountdownTick(int secondsLeft) {
        sendCodeButton.setEnabled(secondsLeft == 0);
        sendCodeButton.setText(secondsLeft == 0 ? LocaleStrings.getVerifyCode
                : String.format(LocaleStrings.resendCountdown, secondsLeft));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CountryCode country = (CountryCode) parent.getAdapter().getItem(position);
        countryCode = country.code;
        SdkConfig.setCountryCode(countryCode);
        tab.setText("+" + countryCode);
        selectCallback.onSelect();
    }

    @Override
    public void onClick(View v) {
        String mobile = phoneInput.getText().toString().trim();
        if (v == tab) {
            if (countryList.getAdapter() == null) {
                countryList.setAdapter(new CountryAdapter(getContext()));
            }
            form.setVisibility(View.GONE);
            countryList.setVisibility(View.VISIBLE);
        } else if (v == sendCodeButton) {
            if (StringUtils.isEmpty(mobile)) {
                showError(this, LocaleStrings.enterPhoneNumber);
            } else if (!CountdownManager.getInstance().isCounting()) {
                onCountdownTick(60);
                CountdownManager.getInstance().start(60);
                LoadingDialogs.show(getContext());
                ApiClient.sendSms(mobile, countryCode, "1", false, new SmsCallback(this));
            }
        } else if (v == loginButton) {
            String code = codeInput.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                showError(this, LocaleStrings.enterPhoneNumber);
            } else if (StringUtils.isEmpty(code)) {
                showError(this, LocaleStrings.enterVerifyCode);
            } else {
                LoadingDialogs.show(getContext());
                ApiClient.smsLogin(mobile, code, countryCode, new LoginCallback(this, mobile, countryCode));
            }
        }
    }

    /** A failed send stops the countdown so the code can be asked for again. */
    static final class SmsCallback extends ResponseCallback {
        private AccountPage page;

        SmsCallback(AccountPage page) {
            this.page = page;
        }

        @Override
        public void onFailure(int code, String msg) {
            LoadingDialogs.dismiss();
            CountdownManager.getInstance().stop();
            page.onCountdownTick(0);
            showError(page, msg);
        }

        @Override
        public void onSuccess(JsonResponse response) {
            LoadingDialogs.dismiss();
            if (!response.isSuccess()) {
                CountdownManager.getInstance().stop();
                page.onCountdownTick(0);
            }
            StringUtils.showToast(response.getMessage());
        }
    }
}
