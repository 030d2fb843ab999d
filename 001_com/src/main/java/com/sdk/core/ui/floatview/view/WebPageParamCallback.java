package com.sdk.core.ui.floatview.view;

/** Back from a titled web page the menu opened: pops it and reloads the menu. */
final class WebPageParamCallback implements FloatViewCallback {
    private final FloatMenuView owner;

    WebPageParamCallback(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmed() {
        owner.resetNavigation();
        owner.refresh();
    }
}
