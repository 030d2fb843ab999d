/*
 * Callback whose invoke also runs the owning SwipeDialog's back handling; SwipeDialog uses it when
 * it loads a page with a title.
 */
package com.c3733.sdk.core.widget.dialog;

import com.c3733.sdk.core.ui.floatview.view.Callback;

final class ContentClickListener implements Callback {

    private SwipeDialog owner;

    ContentClickListener(SwipeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke() {
        owner.handleBack();
    }
}
