/*
 * Forwards clicks on the drag-close layout's acknowledge button to the listener that showAt last
 * stored on that layout, passing the button as the clicked view.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.View;

final class DragCloseClickListener implements View.OnClickListener {

    private DragCloseLayout view;

    DragCloseClickListener(DragCloseLayout view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.clickListener.onClick(v);
    }
}
