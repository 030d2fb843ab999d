package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;
import android.view.WindowManager;

import com.c3733.sdk.core.toolbox.autoclick.ui.BaseFloatingWindow;
import com.c3733.sdk.core.toolbox.autoclick.ui2.BaseDialog;

/**
 * A full-screen page of the tool (mode choice, plan list, editors, dialogs) shown over the game
 * and the markers. It takes focus so its text fields can be typed in.
 */
public abstract class BaseEditorPage<T extends BaseDialog> extends BaseFloatingWindow<T> {

    public BaseEditorPage(T view) {
        super(view);
        position = new int[]{0, 0};
        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Pages do not move: their content is not dragged.
     */
    @Override
    public void attachContent() {
        super.attachContent();
        contentView.setDragEnabled(false);
    }

    /**
     * Called as the page closes, before it leaves the window.
     */
    public void detach() {
    }

    public final void dismiss() {
        detach();
        removeFromWindow();
    }

    /**
     * A tap on the given button (cancel, close) closes the page.
     */
    protected final void dismissOnClick(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
