/*
 * Footer click handler used while gifts are claimable. It shows a loading dialog and requests a
 * claim of all cards, and SignGiftResponseHandler later dismisses the dialog and reports the
 * result.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.LoadingDialogs;

final class SignGiftClickListener implements View.OnClickListener {

    final SignInView owner;

    SignGiftClickListener(SignInView view) {
        owner = view;
    }

    @Override
    public final void onClick(View target) {
        LoadingDialogs.showForCurrentActivity();
        ApiClient.getGameAllCard(new SignGiftResponseHandler(this));
    }
}
