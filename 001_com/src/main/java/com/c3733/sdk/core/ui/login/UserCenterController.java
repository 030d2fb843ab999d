package com.c3733.sdk.core.ui.login;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.account.UserCenterView;
import com.c3733.sdk.core.widget.dialog.LoginDialog;
import com.game.sdk.core.CoreApi;

/**
 * Shows the user center (UserCenterView) in its own dialog. Picking a sub-account switches to it
 * (CoreApi.switchTo, then the token login); "switch account" logs the current account out.
 */
public final class UserCenterController {
    private LoginDialog dialog;
    private UserCenterView view;
    private boolean open;

    public UserCenterController(Context context) {
        view = new UserCenterView(context, this);
    }

    public final void show() {
        if (dialog == null) {
            dialog = new LoginDialog(view.getContext());
            dialog.setCancelable(true);
            dialog.show();
            dialog.setContentView(view, new FrameLayout.LayoutParams(SignInReward.scaleToScreen(620),
                    SignInReward.scaleToScreen(800)));
            dialog.getWindow().setGravity(Gravity.CENTER);
        } else {
            dialog.show();
        }
        view.onOpened();
    }

    public final boolean canGoBack() {
        return open;
    }

    public final void back() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        view.onClosed();
    }

    /** "Switch account" confirmed: close and log out, so the game logs in again. */
    public final void forward() {
        back();
        CoreApi.logoutWithAuth();
    }

    public final void opened() {
        open = true;
    }

    public final void closed() {
        open = false;
    }

    public final void handleResult(AccountSwitchInfo account) {
        back();
        CoreApi.getCoreApi().switchTo(account);
    }
}
