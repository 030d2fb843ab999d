package com.c3733.sdk.core.ui.floatbox.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.floatbox.CountListener;
import com.c3733.sdk.core.ui.floatbox.FeedbackListView;
import com.c3733.sdk.core.ui.floatbox.TabbedRecordsView;
import com.sdk.core.ui.floatview.view.FloatMenuView;

/**
 * The message page behind the menu's message icon: game activities (with apply) and feedback
 * replies, one tab each. The count of loaded replies goes to the menu's listener.
 */
public final class MessageBoxPage extends ThrottledLinearLayout {
    private FloatMenuView menuView;
    private ImageView backButton;
    TextView activityTab;
    TextView feedbackTab;
    private FrameLayout content;
    TabbedRecordsView activityView;
    FeedbackListView feedbackView;

    public MessageBoxPage(Context context, FloatMenuView menuView, CountListener countListener) {
        super(context);
        this.menuView = menuView;
        activityView = new TabbedRecordsView(context, menuView);
        feedbackView = new FeedbackListView(context);
        feedbackView.setCountListener(countListener);
        content.addView(activityView, new FrameLayout.LayoutParams(-1, -1));
        content.addView(feedbackView, new FrameLayout.LayoutParams(-1, -1));
        select(activityTab);
    }

    private void select(TextView tab) {
        activityTab.setSelected(tab == activityTab);
        feedbackTab.setSelected(tab == feedbackTab);
        activityView.setVisibility(tab == activityTab ? VISIBLE : GONE);
        feedbackView.setVisibility(tab == feedbackTab ? VISIBLE : GONE);
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        RelativeLayout header = new RelativeLayout(context);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        activityTab = createTab(context, LocaleStrings.hotActivity, tabs);
        feedbackTab = createTab(context, LocaleStrings.problemFeedback, tabs);
        header.addView(tabs, -1, scaleTo750(92));
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        header.addView(backButton, scaleTo750(77), scaleTo750(92));
        addView(header, new LinearLayout.LayoutParams(-1, -2));
        content = new FrameLayout(context);
        addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
    }

    private TextView createTab(Context context, String title, LinearLayout parent) {
        TextView tab = ViewFactory.createTextView(context, title, 0xFF60666C, Gravity.CENTER, true, scaleTo750(30));
        tab.setTextColor(new android.content.res.ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]},
                new int[]{0xFF1CCE94, 0xFF60666C}));
        tab.setPadding(scaleTo750(30), 0, scaleTo750(30), 0);
        parent.addView(tab, new LinearLayout.LayoutParams(-2, -1));
        return tab;
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        backButton.setOnClickListener(this);
        activityTab.setOnClickListener(this);
        feedbackTab.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == backButton) {
            menuView.resetNavigation();
        } else if (v == activityTab || v == feedbackTab) {
            select((TextView) v);
        }
    }
}
