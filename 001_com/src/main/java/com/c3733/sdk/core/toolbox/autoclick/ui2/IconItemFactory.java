/*
 * Supplies the drop-down arrow for a selector row: a fresh ImageView showing the "pull_down"
 * drawable, wrapped in a ViewInfo with FrameLayout parameters for the container that consumes it.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewInfo;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider2;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

final class IconItemFactory implements ViewProvider2 {
    private Context context;
    private PlanSetupView owner;

    IconItemFactory(PlanSetupView view, Context context2) {
        this.owner = view;
        this.context = context2;
    }

    @Override
    public final ViewInfo getViewInfo() {
        // A new ImageView is built on every call, so each caller gets its own arrow instance.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageDrawable(ImageLoader.loadDrawable("pull_down"));
        // Fixed size of dimen12 wide by dimen8 tall, so the arrow keeps its own proportions
        // instead of stretching to the row.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Dimens.dimen12, Dimens.dimen8);
        // The arrow sits at the vertical middle, dimen15 in from the right.
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParams.rightMargin = Dimens.dimen15;
        return new ViewInfo(imageView, layoutParams);
    }
}
