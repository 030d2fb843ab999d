/*
 * Click handler for the footer action button that asks the sign-in view's parent listener to show
 * the gift page.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {

    private FooterFactory factory;

    FooterClickListener(FooterFactory outer) {
        factory = outer;
    }

    @Override
    public final void onClick(View view) {
        factory.signView.parentView.showGiftPage();
    }
}
