/*
 * Width callback that resizes the frame holding the progress view and prize layout so it spans
 * prizeCount columns of the reported width. SignFrameBuilder installs it only when prizes
 * outnumber columns.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.FrameLayout;
import com.c3733.sdk.core.ui.base.OnWidthChangedListener;
import com.c3733.sdk.core.support2.WrapContentLayoutParams;

final class ProgressWidthListener implements OnWidthChangedListener {
    private SignFrameBuilder frameBuilder;
    private FrameLayout progressLayout;
    ProgressWidthListener(SignFrameBuilder frameBuilder, FrameLayout progressLayout) { this.frameBuilder = frameBuilder; this.progressLayout = progressLayout; }
    @Override
    public final void onWidthChanged(int width) {
        FrameLayout container = progressLayout;
        WrapContentLayoutParams params = new WrapContentLayoutParams();
        // The float cast keeps the fraction. For width 300, prizeCount 7 and columnCount 5 this
        // gives 300 × 1.4 = 420, where integer division would give 300.
        params.width = (int) (width * ((float) frameBuilder.list.panel.host.prizeCount / frameBuilder.list.panel.host.columnCount));
        container.setLayoutParams(params);
    }
}
