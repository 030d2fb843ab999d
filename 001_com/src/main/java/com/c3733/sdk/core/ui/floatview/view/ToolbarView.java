/*
 * Toolbox page of the float window. It has a white header bar 92 design units tall with a centered
 * title, a back arrow and a thin bottom divider, and a ToolPageView fills the space below. The
 * views are built in initViews and the back arrow is wired in initListeners. Tapping the arrow
 * asks the PageNavigator to step back, passing this view's width in dp and the screen height.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.DensityUtils;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.toolpage.view.ToolPageView;
import com.c3733.sdk.core.widget.PageNavigator;
import com.c3733.sdk.core.ui.RoundLayoutBase;
import com.c3733.sdk.core.ui.base.ViewFactory;

@SuppressLint("ResourceAsColor")
public final class ToolbarView extends RoundLayoutBase {
    /**
     * May be null, in which case the back arrow does nothing.
     */
    private PageNavigator listener;

    private TextView titleView;
    private ImageView backButton;

    private ToolPageView toolList;

    public ToolbarView(Context context, PageNavigator listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected final void initViews(Context context) {
        setBackgroundColor(Color.WHITE);

        RelativeLayout layout = new RelativeLayout(context);
        // The header uses this view's onClick, which ignores everything but the back button, so
        // taps on the bar do not fall through to views beneath.
        layout.setOnClickListener(this);
        // The id from hashCode lets the tool list be placed with RelativeLayout.BELOW. It must be
        // set before that rule is built.
        layout.setId(layout.hashCode());
        layout.setBackgroundColor(Color.WHITE);
        addView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelWith750(92)));

        titleView = ViewFactory.createTextViewFullSized(context, LocaleStrings.toolbox, Color.BLACK, Gravity.CENTER, true,
                getPixelWith750(32));
        layout.addView(titleView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backButton = ViewFactory.createBitmapImageView(context, "arrow_left_black");
        backButton.setPadding(getPixelWith750(28), getPixelWith750(27),
                getPixelWith750(28), getPixelWith750(27));
        // Arrow area is 77x92 units. The 28/27 padding leaves a 21x38 icon region (77-56, 92-54).
        layout.addView(backButton, new RelativeLayout.LayoutParams(getPixelWith750(77), getPixelWith750(92)));


        View view = new View(context);
        view.setBackgroundColor(0xffebebeb);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelWith750(1));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(view, params);

        toolList = new ToolPageView(context);
        // load runs here during view construction; initData below is empty.
        toolList.load();
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-size tool list starts under the 92-unit header rather than overlapping it.
        params.addRule(RelativeLayout.BELOW, layout.getId());
        addView(toolList, params);
    }

    @Override
    protected final void initData(Context context) {
    }

    @Override
    public final void onClick(View v) {
        if (v == backButton) {
            if (listener != null && listener.canNavigate()) {
                // Width is converted to dp, while the height is passed as getScreenHeight returns
                // it.
                listener.navigateBack(DensityUtils.toDp(getWidth()), DensityUtils.getScreenHeight());
            }
        }
    }
}
