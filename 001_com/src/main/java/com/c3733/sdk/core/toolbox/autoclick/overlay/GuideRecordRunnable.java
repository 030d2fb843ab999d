/*
 * Lays out a GuideLayout for the long-press hint. It resets the label and container params, then
 * sizes and shifts the guide image and offsets the container from the target point, handling
 * portrait and landscape differently.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

final class GuideRecordRunnable implements Runnable {

    private int[] target;

    private GuideLayout layout;

    private View view;

    GuideRecordRunnable(GuideLayout layout, int[] loc, View view) {
        this.layout = layout;
        this.target = loc;
        this.view = view;
    }

    @Override
    public final void run() {
        layout.messageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, Dimens.dimen40));
        //重置容器参数
        layout.container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        boolean isLandscape = AutoClicker.getInstance().isLandscape();
        // Read back right after the reset, so the margins below start from a fresh FrameLayout
        // params object rather than from earlier showGuide values.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) layout.container.getLayoutParams();
        params.leftMargin = target[0];

        // getMeasuredWidth comes from the last measure pass; the params just set are not measured
        // until the next layout.
        layout.containerWidth = layout.container.getMeasuredWidth();
        if (!isLandscape) {
            params.height = view.getHeight() * 3;
        } else {
            params.leftMargin = layout.containerWidth / 2 - DisplayHelper.getInstance().dpToPx(4f);
            params.weight = 1;
        }
        layout.guideImage.setLayoutParams(params);
        layout.guideImage.invalidate();

        // Example: target (300, 500), a 60-high view and a 160-wide container give container
        // leftMargin |300 - 80| = 220 and topMargin 530; the portrait image is 180 high with
        // leftMargin 300, and landscape moves topMargin to 560.
        containerParams.leftMargin = Math.abs(target[0] - layout.containerWidth / 2);
        containerParams.topMargin = target[1] + (view.getHeight() / 2);

        if (isLandscape) {
            containerParams.topMargin = target[1] + view.getHeight();
            containerParams.bottomMargin = DisplayHelper.getInstance()
                    .dpToPx(15f);
        }

        layout.container.setLayoutParams(containerParams);
    }
}
