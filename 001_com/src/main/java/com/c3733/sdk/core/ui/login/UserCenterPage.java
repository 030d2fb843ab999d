package com.c3733.sdk.core.ui.login;

import com.c3733.sdk.core.reward.AccountSwitchInfo;

/**
 * A user center panel as its controller drives it.
 */
public interface UserCenterPage {
    boolean canGoBack();

    void onBack();

    void onForward();

    void onOpened();

    void onClosed();

    void onRefresh();

    void handleResult(AccountSwitchInfo accountSwitchInfo);

    void setCurrentPage(int type);
}
