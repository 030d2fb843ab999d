/*
 * Footer click handler used when nothing is claimable. It asks the parent page listener to show
 * the gift page.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;

final class SignEmptyClickListener implements View.OnClickListener {

    private SignInView owner;

    SignEmptyClickListener(SignInView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        owner.parentView.showGiftPage();
    }
}
