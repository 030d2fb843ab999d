/*
 * Places the drag-close slider below the target view and aims its gesture hint at the target's
 * horizontal edge, using sizes that are valid once layout has run.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;

final class DragCloseLayoutRunnable implements Runnable {

    private int[] target;

    private DragCloseLayout root;

    private View view;

    DragCloseLayoutRunnable(DragCloseLayout root, View view, int[] loc) {
        this.root = root;
        this.view = view;
        this.target = loc;
    }

    @Override
    public final void run() {
        boolean isLandscape = AutoClicker.getInstance().isLandscape();
        //获取水平宽度与垂直高度
        root.sliderWidth = root.slider.getWidth();
        // Read before the new params are applied, so this height reflects the previous layout
        // pass.
        int viewHeight = root.slider.getHeight();
        //设置滑块的边距与权重
        root.sliderParams.rightMargin = view.getWidth() / 4;
        root.sliderParams.weight = 1;
        // Example: target (500, 300) and a 100x80 view give rightMargin 25 and topMargin 340;
        // setTarget then gets x 450 in landscape or 550 in portrait.
        root.sliderParams.topMargin = target[1] + (view.getHeight() / 2);
        root.slider.setLayoutParams(root.sliderParams);

        root.slider.setTarget(isLandscape ? (target[0] -
                ((float) view.getWidth() / 2)) : (target[0] + ((float) view.getWidth() / 2)), 20f, viewHeight);
        root.slider.invalidate();

        root.hint.setTouchPoint(target[0], target[1]);
    }
}
