package com.c3733.sdk.core.ui.login.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.account.AccountPage;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.widget.CheckBoxView;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

/**
 * The login form: an account tab (name and password, register, quick registration, forgot
 * password) and a phone tab (the SMS code form of AccountPage).
 */
public final class AccountFormView extends LoginPage {
    private TextView accountTab, phoneTab;
    private LinearLayout accountPanel;
    private AccountPage phonePanel;
    EditText nameInput;
    PasswordInputView passwordInput;
    CheckBoxView rememberBox;
    private Button loginButton;
    private TextView registerLink, quickRegLink, forgotLink;

    public AccountFormView(LoginView loginView, Context context) {
        super(loginView, context);
        phonePanel = new AccountPage(loginView, context);
        content.addView(phonePanel);
        // The remembered account fills the form.
        nameInput.setText(SdkConfig.getUsername());
        if (SdkConfig.getLoginType() == 0) {
            passwordInput.setText(SdkConfig.getPassword());
        }
        quickRegLink.setVisibility(SdkConfig.getInstance().quickRegEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, null, false);
        LinearLayout tabs = addRow(context, content);
        accountTab = addLink(context, tabs, LocaleStrings.accountLogin, Gravity.CENTER);
        phoneTab = addLink(context, tabs, LocaleStrings.phoneLogin, Gravity.CENTER);
        accountTab.setTextColor(ViewFactory.createTextColorList(0xFF3CD279, 0xFF3CD279, 0xFF888888));
        phoneTab.setTextColor(ViewFactory.createTextColorList(0xFF3CD279, 0xFF3CD279, 0xFF888888));

        accountPanel = new LinearLayout(context);
        accountPanel.setOrientation(LinearLayout.VERTICAL);
        content.addView(accountPanel);
        nameInput = addInput(context, accountPanel, LocaleStrings.enterUsername);
        passwordInput = addPassword(context, accountPanel, LocaleStrings.enterPassword);

        LinearLayout options = addRow(context, accountPanel);
        rememberBox = new CheckBoxView(context);
        rememberBox.setText(LocaleStrings.rememberPassword);
        rememberBox.setSelected(true);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(0, scaleTo750(70));
        boxParams.weight = 1f;
        options.addView(rememberBox, boxParams);
        forgotLink = addLink(context, options, LocaleStrings.forgotPassword, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        loginButton = addButton(context, accountPanel, LocaleStrings.login);
        LinearLayout links = addRow(context, accountPanel);
        registerLink = addLink(context, links, LocaleStrings.accountRegister, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        quickRegLink = addLink(context, links, LocaleStrings.quickRegister, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    public final void switchToAccount() {
        // A name picked on another page (PagesView) fills the form.
        Object name = loginView.getCache("username");
        if (name != null) {
            nameInput.setText(name.toString());
        }
        accountTab.setSelected(true);
        phoneTab.setSelected(false);
        accountPanel.setVisibility(View.VISIBLE);
        phonePanel.setVisibility(View.GONE);
    }

    public final void switchToPhone() {
        accountTab.setSelected(false);
        phoneTab.setSelected(true);
        accountPanel.setVisibility(View.GONE);
        phonePanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == accountTab) {
            switchToAccount();
        } else if (v == phoneTab) {
            switchToPhone();
        } else if (v == loginButton) {
            String name = nameInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            // Empty fields are refused here; no request is sent.
            if (StringUtils.isEmpty(name)) {
                showError(LocaleStrings.usernameEmpty);
                return;
            }
            if (StringUtils.isEmpty(password)) {
                showError(LocaleStrings.passwordEmpty);
                return;
            }
            LoadingDialogs.show(getContext());
            ApiClient.login(name, password, new AccountLoginCallback(this, name, password, 0, rememberBox.isSelected()));
        } else if (v == registerLink) {
            loginView.showPage(nameInput.getText().toString().trim());
        } else if (v == quickRegLink) {
            loginView.showOnePage();
        } else if (v == forgotLink) {
            loginView.showDefaultPage();
        }
    }
}
