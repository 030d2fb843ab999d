package com.c3733.sdk.core.widget.dialog;

/**
 * Closes the swipe dialog's popup once its slide-down animation has ended (portrait), as
 * {@link HorizontalExitListener} does for the slide-out in landscape.
 */
final class VerticalExitListener extends HorizontalExitListener {

    VerticalExitListener(SwipeDialog owner) {
        super(owner);
    }
}
