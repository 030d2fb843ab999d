package com.c3733.sdk.core.ui.speed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.manager.SpeedManager;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

/**
 * The speed page the menu pushes from the bottom: a speed-up and a slow-down tab (the last one
 * used is kept in SdkConfig), "?" opens the explanation, the arrow closes the page. Choosing a tab
 * applies that tab's speed to the engine.
 */
public final class SpeedView extends ScaledRelativeLayout {
    private final ViewStack host;
    private ImageView closeButton;
    private TextView hintButton;
    TextView upTab;
    TextView downTab;
    SpeedUpSelector upPanel;
    SpeedSignSelector downPanel;

    public SpeedView(Context context, ViewStack host) {
        super(context);
        this.host = host;
    }

    /** 0 is the speed-up tab, 1 the slow-down tab. */
    final void selectTab(int index) {
        SdkConfig.setSpeedTabIndex(index);
        upTab.setSelected(index == 0);
        downTab.setSelected(index == 1);
        upPanel.setVisibility(index == 0 ? VISIBLE : GONE);
        downPanel.setVisibility(index == 1 ? VISIBLE : GONE);
        SpeedControlBase shown = index == 0 ? upPanel : downPanel;
        shown.setToggleState(SpeedManager.getInstance().isPlaying() ? 1 : 0);
    }

    @Override
    protected final void initData(Context context) {
        setBackgroundColor(0xfff7f8fa);
        RelativeLayout header = new RelativeLayout(context);
        header.setId(header.hashCode());
        header.setBackgroundColor(Color.WHITE);
        addView(header, new RelativeLayout.LayoutParams(-1, getPixelWith750(92)));
        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        upTab = createTab(context, "\u52a0\u901f", tabs);
        downTab = createTab(context, "\u51cf\u901f", tabs);
        header.addView(tabs, new RelativeLayout.LayoutParams(-1, -1));
        closeButton = ViewFactory.createIcon(context, "arrow_left_black");
        closeButton.setPadding(getPixelWith750(28), getPixelWith750(27), getPixelWith750(28), getPixelWith750(27));
        header.addView(closeButton, getPixelWith750(77), getPixelWith750(92));
        hintButton = ViewFactory.createTextView(context, "?", 0xFF93999F, Gravity.CENTER, true, getPixelWith750(32));
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(getPixelWith750(77), getPixelWith750(92));
        hintParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        header.addView(hintButton, hintParams);

        FrameLayout content = new FrameLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        contentParams.addRule(RelativeLayout.BELOW, header.getId());
        addView(content, contentParams);
        upPanel = new SpeedUpSelector(context);
        downPanel = new SpeedSignSelector(context);
        content.addView(upPanel, new FrameLayout.LayoutParams(-1, -1));
        content.addView(downPanel, new FrameLayout.LayoutParams(-1, -1));
    }

    private TextView createTab(Context context, String title, LinearLayout parent) {
        TextView tab = ViewFactory.createTextView(context, title, 0xFF60666C, Gravity.CENTER, true, getPixelWith750(30));
        tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]},
                new int[]{0xFF1CCE94, 0xFF60666C}));
        tab.setPadding(getPixelWith750(30), 0, getPixelWith750(30), 0);
        parent.addView(tab, new LinearLayout.LayoutParams(-2, -1));
        return tab;
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        closeButton.setOnClickListener(this);
        upTab.setOnClickListener(this);
        downTab.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        selectTab(SdkConfig.getSpeedTabIndex() == 1 ? 1 : 0);
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            host.pop(StringUtils.slideDownAnimation(getHeight()), null);
        } else if (v == upTab) {
            selectTab(0);
        } else if (v == downTab) {
            selectTab(1);
        } else if (v == hintButton) {
            host.push(new SpeedHintView(getContext(), host), null, StringUtils.slideUpAnimation(getHeight()));
        }
    }
}
