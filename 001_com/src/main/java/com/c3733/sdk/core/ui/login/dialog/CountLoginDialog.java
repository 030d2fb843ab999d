package com.c3733.sdk.core.ui.login.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.dialog.LoginDialog;
import com.game.sdk.core.CoreApi;

/**
 * Welcome banner at the top of the screen after a login (every third login), gone after 2 s.
 */
public final class CountLoginDialog implements Runnable {
    private LoginDialog dialog;

    public CountLoginDialog(Context context) {
        dialog = new LoginDialog(context);
        Account account = CoreApi.getUserInfo();
        TextView text = new TextView(context);
        text.setText((account == null ? "" : account.name + " ") + LocaleStrings.loginSuccess);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(28));
        text.setGravity(Gravity.CENTER);
        text.setPadding(SignInReward.scaleToScreen(40), SignInReward.scaleToScreen(20),
                SignInReward.scaleToScreen(40), SignInReward.scaleToScreen(20));
        text.setBackgroundDrawable(DrawableFactory.roundedSolid(0xCC000000, SignInReward.scaleToScreen(12)));
        dialog.setContentView(text);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setDimAmount(0f);
    }

    public final void showDialog() {
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(this, 2000L);
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
