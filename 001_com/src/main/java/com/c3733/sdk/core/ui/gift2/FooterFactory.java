/*
 * Builds the single footer item for the sign-in view, which is a rounded action button sized on
 * the 750-wide scale. The button is stored back into the view's actionButton field so that
 * updateButton can later change its label and click handler.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class FooterFactory implements LinearItemProvider {

    final SignInView signView;

    FooterFactory(SignInView pane) {
        signView = pane;
    }

    @Override
    public final LinearItem createItem() {
        // Writing into signView.actionButton is what makes the button reachable from
        // SignInView.updateButton. Until that method runs, the button keeps the view-my-gifts
        // label and handler set below.
        signView.actionButton = ViewFactory.createText(signView.getContext(), "", 0xffffffff, Gravity.CENTER, true, signView.scaleTo750(32));
        signView.actionButton.setBackgroundDrawable(DrawableFactory.solidRounded(0xff1cce94, (float) signView.scaleTo750(45)));
        signView.actionButton.setText(LocaleStrings.viewMyGifts);
        signView.actionButton.setOnClickListener(new FooterClickListener(this));

        // The button is 600 by 90 on the 750 scale, with a 40-unit top margin that separates it
        // from the content above.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(signView.scaleTo750(600), signView.scaleTo750(90));
        buttonParams.topMargin = signView.scaleTo750(40);
        return new LinearItem(signView.actionButton, buttonParams);
    }
}
