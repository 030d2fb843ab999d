/*
 * Forwards each WindowTracker notification to ToggleStateView.syncState, so the toggle's state is
 * re-evaluated.
 */
package com.c3733.sdk.core.ui.speed;

final class ToggleStateListener implements ActionListener {
    private ToggleStateView owner;

    ToggleStateListener(ToggleStateView r) {
        owner = r;
    }

    @Override public final void onAction() { owner.syncState(); }
}
