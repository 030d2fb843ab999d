package com.c3733.sdk.core.ui.login.item;

import com.c3733.sdk.core.reward.PermissionUtils;

public interface GroupListener {
    void onGroupSelected(PermissionUtils question);
}
