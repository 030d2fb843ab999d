package com.c3733.sdk.core.ui.login.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support2.GamePackageRegistry;
import com.c3733.sdk.core.reward.CloudMenuItem;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;

/**
 * Start page when the 3733 client can log the player in: "one-key login" opens the client, which
 * answers with the "<package>.3733AuthLogin" broadcast carrying username and token; "other
 * channels" opens the phone form.
 */
public final class CloudLoginView extends LoginPage {
    private Button oneKeyButton;
    private TextView otherLink;
    private BroadcastReceiver receiver;

    public CloudLoginView(LoginView loginView, Context context) {
        super(loginView, context);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.login, false);
        oneKeyButton = addButton(context, content, LocaleStrings.oneKeyLogin);
        otherLink = addLink(context, addRow(context, content), LocaleStrings.otherChannels, Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (receiver == null) {
            receiver = new AuthReceiver(this);
            CloudMenuItem.registerCloudReceiver(getContext(), receiver,
                    new IntentFilter(CloudMenuItem.getAuthLoginAction(getContext())));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v == oneKeyButton) {
            TaskItem.openApp(getContext(), GamePackageRegistry.findInstalledGamePackage());
        } else if (v == otherLink) {
            loginView.showPhoneForm();
        }
    }

    static final class AuthReceiver extends BroadcastReceiver {
        private CloudLoginView view;

        AuthReceiver(CloudLoginView view) {
            this.view = view;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("username");
            LoadingDialogs.show(view.getContext());
            ApiClient.tokenLogin(name, intent.getStringExtra("token"),
                    new AccountLoginCallback(view, name, "", 2, false));
        }
    }
}
