package com.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.reward.GiftCard;

/** Receives what happens in the gift list: a claimed code, a selected card, a cleared pick. */
public interface GiftPickListener {
    void onGiftPicked(String code, String title);

    void onGiftSelected(GiftCard card);

    void onPickCleared();
}
