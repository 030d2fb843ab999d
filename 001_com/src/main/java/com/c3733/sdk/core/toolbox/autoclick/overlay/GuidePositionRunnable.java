/*
 * Positions a GuideLayout against a target point once layout has run. It shrinks the overlay to
 * the space below the target's center, gives the guide image its final params and offsets the
 * container so it starts at the target. Portrait fixes the image height to three times the view's
 * height; landscape lets the image stretch with weight and recomputes the margins.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

final class GuidePositionRunnable implements Runnable {

    private int[] target;

    private GuideLayout layout;

    private View view;

    GuidePositionRunnable(GuideLayout layout, View view, int[] target) {
        this.layout = layout;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void run() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        boolean isLandscape = AutoClicker.getInstance().isLandscape();
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) layout.container.getLayoutParams();

        if (!isLandscape) {
            params.height = view.getHeight() * 3;
            layout.guideImage.setLayoutParams(params);
            layout.guideImage.invalidate();
        }
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayHelper.getInstance().getScreenHeight() - target[1] - (view.getHeight() / 2)));

        layout.containerWidth = layout.container.getMeasuredWidth();
        // Example: target (400, 600), a 100x80 view and a 200-wide container give leftMargin |400
        // - 100 + 50| = 350 and topMargin 640; in landscape leftMargin becomes 300 and topMargin
        // 680. The absolute value turns a negative offset near the left edge into a positive one.
        containerParams.leftMargin = Math.abs(target[0] - layout.containerWidth / 2 + view.getWidth() / 2);
        containerParams.topMargin = target[1] + (view.getHeight() / 2);

        if (isLandscape) {
            params.weight = 1;
            layout.guideImage.setLayoutParams(params);
            containerParams.leftMargin = target[0] - layout.containerWidth / 2;
            containerParams.topMargin = target[1] + view.getHeight();
            containerParams.bottomMargin = DisplayHelper.getInstance()
                    .dpToPx(15f);
            layout.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        }

        layout.container.setLayoutParams(containerParams);
    }
}
