/*
 * Links the switch-account confirmation dialog to the card's menu. Confirm calls dismissAndReload
 * on the owner's callback, and cancel does nothing.
 */
package com.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

final class UserCardConfirmListener implements ConfirmListener {
    private FloatUserCardView owner;

    UserCardConfirmListener(FloatUserCardView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        owner.callback.dismissAndReload();
    }

    @Override
    public final void onCancel() {}
}
