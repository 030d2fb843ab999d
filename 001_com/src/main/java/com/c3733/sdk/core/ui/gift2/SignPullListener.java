package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.support.v4.e.x;

final class SignPullListener implements x {

    private SignInView owner;

    SignPullListener(SignInView pane) {
        owner = pane;
    }

    @Override
    public final void a() {
        owner.page = 1;
        owner.loadPage(owner.page, false);
    }
}
