/*
 * Reports a finger lift on the guide overlay to its stored click listener, passing the overlay
 * itself rather than the touched view, and returns false so the event is not consumed.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.MotionEvent;
import android.view.View;

/**
 * 抬起手指时回调点击监听，不消耗触摸事件
 */
final class GuideTouchListener implements View.OnTouchListener {

    private GuideLayout guideLayout;

    GuideTouchListener(GuideLayout guideLayout) {
        this.guideLayout = guideLayout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                guideLayout.clickListener.onClick(guideLayout);
        }
        return false;
    }
}
