/*
 * Caches one step row's subviews; the three LabelView fields take their text through setValue, and
 * rowButton is the row's delete icon.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.ui2.LabelView;

public final class StepViewHolder {
    TextView indexView;

    TextView typeView;

    LabelView holdView;

    LabelView intervalView;

    LabelView extraView;

    ImageView rowButton;

}
