package com.sdk.core.ui.floatview.view;

/** Back from a web page the menu opened: pops it. */
final class WebPageCallback implements FloatViewCallback {
    private final FloatMenuView owner;

    WebPageCallback(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmed() {
        owner.resetNavigation();
    }
}
