package com.c3733.sdk.core.ui.account;

import android.content.Context;

import com.c3733.sdk.core.adapter.RecordAdapter;
import com.c3733.sdk.core.reward.AccountSwitchInfo;

import java.util.List;

/**
 * Legacy tab: the same sub-accounts, each with its last login time.
 */
public final class RecordPage extends AccountInfoPage {

    public RecordPage(Context context, UserCenterView owner) {
        super(context, owner);
    }

    @Override
    void setItems(List<AccountSwitchInfo> items) {
        if (!(getAdapter() instanceof RecordAdapter)) {
            setAdapter(new RecordAdapter(getContext(), this));
        }
        ((RecordAdapter) getAdapter()).setItems(items);
    }
}
