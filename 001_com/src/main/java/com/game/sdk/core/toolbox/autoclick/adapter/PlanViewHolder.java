/*
 * Caches one plan row's subviews in its tag so recycled rows skip the lookup; copyButton holds the
 * settings button.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class PlanViewHolder {
    TextView copyButton;

    TextView startButton;

    TextView deleteButton;

    TextView nameView;

    ImageView moreButton;

}
