package com.c3733.sdk.core.ui.login.item;

import com.c3733.sdk.core.model.Account;

public interface SelectListener {
    void onAccountSelected(Account account);
}
