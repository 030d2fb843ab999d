package com.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.reward.LaunchRouter;

/** A tapped welfare or function cell of the menu: launched like the welfare link. */
final class MenuActionConsumer implements Consumer {
    private final FloatMenuView owner;

    MenuActionConsumer(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object action) {
        LaunchRouter.dispatchLaunch(owner.getContext(), (ActivityAction) action, true);
    }
}
