package com.c3733.sdk.core.ui.speed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.sdk.core.ui.floatview.view.FloatMenuView;

/**
 * The full-width first cell of the toolbox grid: icon, title and subtitle. A tap opens the tool
 * on the given menu, or else on the controller's menu, as the grid cells do.
 */
public final class ToolItemView extends ThrottledLinearLayout {
    private final FloatMenuView menu;
    private FloatController controller;
    private ToolBoxItem item;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    public ToolItemView(Context context, FloatMenuView menu) {
        super(context);
        this.menu = menu;
    }

    public final void bind(ToolBoxItem item, FloatController controller) {
        this.item = item;
        this.controller = controller;
        ImageLoader.getInstance().loadImage(iconView, item.icon);
        titleView.setText(item.title);
        subtitleView.setText(item.ftitle);
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(scaleTo750(30), scaleTo750(24), scaleTo750(30), scaleTo750(24));
        iconView = new ImageView(context);
        addView(iconView, new LinearLayout.LayoutParams(scaleTo750(80), scaleTo750(80)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(scaleTo750(20), 0, 0, 0);
        titleView = ViewFactory.createTextView(context, "", Color.BLACK, scaleTo750(30));
        subtitleView = ViewFactory.createTextView(context, "", 0xFF93999F, scaleTo750(24));
        texts.addView(titleView);
        texts.addView(subtitleView);
        addView(texts, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        FloatMenuView target = menu != null ? menu : (controller != null ? controller.getContentView() : null);
        if (!isFastClick() && item != null && target != null) target.openTool(item);
    }
}
