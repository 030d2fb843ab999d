package com.c3733.sdk.core.ui.pay.choice;

import com.c3733.sdk.core.reward.SdkInfo;

/** Hears which row of a choice list was picked. */
public interface ChoiceListener {
    void onChoice(SdkInfo item);
}
