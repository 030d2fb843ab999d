/*
 * Adapter text callback that passes the received string to the parent listener's showUrl with an
 * empty second argument. It does nothing when no parent is set.
 */
package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.callback.Consumer;

final class SignTextListener implements Consumer {

    private SignInView owner;

    SignTextListener(SignInView view) {
        owner = view;
    }

    @Override
    public final void accept(Object arg) {
        String str = (String) arg;
        if (owner.parentView != null) {
            owner.parentView.showUrl(str, "");
        }
    }
}
