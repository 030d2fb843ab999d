/*
 * Pull-to-refresh hook for the sign-in list. It rewinds page to 1 and reloads without the loading
 * dialog; if a load is already running, loadPage only stops the indicator.
 */
package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;


final class SignPullListener implements OnPullRefreshListener {

    private SignInView owner;

    SignPullListener(SignInView pane) {
        owner = pane;
    }

    @Override
    public final void onRefresh() {
        owner.page = 1;
        owner.loadPage(owner.page, false);
    }
}
