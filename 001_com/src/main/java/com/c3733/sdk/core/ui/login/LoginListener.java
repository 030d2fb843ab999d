package com.c3733.sdk.core.ui.login;

import com.c3733.sdk.core.reward.AccountSwitchInfo;

/**
 * Told when a sub-account row is chosen in the user center lists.
 */
public interface LoginListener {
    void onAccountSelected(AccountSwitchInfo account);
}
