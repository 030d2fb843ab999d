/*
 * Builds a welfare task screen hosted by a FloatPage: a header row, then a pull-to-refresh
 * ScrollView holding a dismissible banner and three task sections. Each section has a title frame,
 * a list with its own TaskListAdapter, and an expand/collapse button. loadData starts four
 * requests whose callbacks write directly into the package-private fields here: the TaskItem
 * lists, adapters, more buttons, section views, userConfig and loading. Those views must exist
 * before any reply is handled. onClick handles navigation, banner dismissal and the expand
 * toggles, and the first list's scroll position survives detach and reattach.
 */
package com.c3733.sdk.core.ui.earn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.support.v4.e.PullRefreshLayout;
import com.c3733.sdk.core.ui.base.BaseLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.ActionLink;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.task.TaskListAdapter;
import com.sdk.core.ui.floatview.view.FloatPage;
import com.c3733.sdk.core.widget.ExpandedListView;

import java.util.ArrayList;
import java.util.List;

public final class WelfareTaskView extends BaseLinearLayout<FloatPage> {
    private ListView taskListView;
    private RelativeLayout headerLayout;
    /**
     * Read by SignTaskListCallback to stop the refresh indicator, and restyled on every window
     * visibility change.
     */
    PullRefreshLayout refreshLayout;
    /**
     * Filled by UserConfigCallback with the configured text, or with an empty string when none is
     * given.
     */
    TextView bannerText;
    /**
     * Vertical column inside the ScrollView that holds the banner and all three sections.
     * Callbacks and removeBottomBar take views out of it.
     */
    LinearLayout contentLayout;
    private LinearLayout bottomBar;
    private ImageView closeButton;
    private FloatPage pageData;
    /**
     * Scroll state of taskListView, captured in onDetachedFromWindow and reapplied in
     * onAttachedToWindow. Both start at 0, so the first attach shows the list from its top.
     */
    private int savedFirstPosition;
    private int savedTopOffset;
    /**
     * Set to false by each list callback on a handled reply. onWindowVisibilityChanged reloads
     * only while it is true.
     */
    boolean loading = false;
    /**
     * One toggle per section. Each list callback shows its button for more than three rows, or
     * removes it from contentLayout otherwise.
     */
    TextView signMoreButton;
    TextView payMoreButton;
    TextView taskMoreButton;
    /**
     * The callbacks clear and refill the three lists below in place and then call
     * notifyDataSetChanged on these adapters. The list objects therefore must not be replaced
     * after the adapters are built.
     */
    TaskListAdapter signAdapter;
    TaskListAdapter payAdapter;
    TaskListAdapter taskAdapter;
    List<TaskItem> signTasks;
    List<TaskItem> payTasks;
    List<TaskItem> taskItems;
    /**
     * Header frame and list of the third section, hidden together by TaskListCallback when no rows
     * come back.
     */
    FrameLayout taskSection;
    ListView taskSectionList;
    /**
     * Banner configuration from UserConfigCallback. It stays null until that reply arrives, and
     * while it is null a banner tap does nothing.
     */
    ActionLink userConfig;

    public WelfareTaskView(Context context, FloatPage pageData) {
        // Passes pageData to the base class as a one-element array, matching setData's varargs,
        // which reads args[0].
        super(context, new FloatPage[]{pageData});
    }

    // Requests the banner and the three task lists
    void loadData(boolean showLoading) {
        // Each callback updates only its own part of the screen, so none of them depends on
        // another's reply.
        ApiClient.getDayGoldTotal(new UserConfigCallback(this));
        ApiClient.getDaily(new SignTaskListCallback(this));
        ApiClient.getAchievement(new PayTaskListCallback(this));
        ApiClient.getNewcomer(new TaskListCallback(this));
    }

    @Override
    protected final void initViews() {
        // The callbacks write into views created in initData, so initData must have run before any
        // reply is handled.
        loadData(true);
    }

    /**
     * Builds the whole view tree, and the order of the addView calls is the on-screen order from
     * top to bottom.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    protected final void initData(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xFFF2F2F2);

        headerLayout = new RelativeLayout(context);
        headerLayout.setBackgroundColor(0xFFFFFFFF);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the header is a fixed 40 dp tall.
        addView(headerLayout, new LayoutParams(-1, dpToPx(40)));
        // Starts empty and is filled with the current account name at the end of this method when
        // user info is available.
        TextView titleText = ViewFactory.createText(context, "", 0xFF191B1F, 17, false, scaleTo750(26));
        titleText.setId(titleText.hashCode());
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.leftMargin = scaleTo750(24);
        headerLayout.addView(titleText, titleParams);
        headerLayout.setFocusable(true);
        headerLayout.setFocusableInTouchMode(true);
        TextView giftText = ViewFactory.createText(context, LocaleStrings.myGifts, 0xFF191B1F, 17, false, scaleTo750(28));
        giftText.setCompoundDrawablePadding(this.scaleTo750(10));
        RelativeLayout.LayoutParams giftParams = new RelativeLayout.LayoutParams(-2, -2);
        giftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        giftParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        giftParams.rightMargin = this.scaleTo750(24);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds as
        // given, so every drawable placed this way gets explicit bounds first.
        Drawable arrowIcon = ResourceLoader.getDrawable("arrow_right_12");
        arrowIcon.setBounds(0, 0, this.scaleTo750(20), this.scaleTo750(20));
        Drawable giftIcon = ResourceLoader.getDrawable("ic_gift_left");
        giftIcon.setBounds(0, 0, this.scaleTo750(35), this.scaleTo750(35));
        giftText.setCompoundDrawables(giftIcon, null, arrowIcon, null);
        headerLayout.addView(giftText, giftParams);
        // The refresh layout fills the height under the header and wraps a single ScrollView,
        // whose one child is contentLayout.
        this.refreshLayout = ViewFactory.createRefreshLayout(context);
        addView(this.refreshLayout, new LinearLayout.LayoutParams(-1, -1));
        ScrollView scrollView = new ScrollView(context);
        refreshLayout.addView(scrollView, new ViewGroup.LayoutParams(-1, -1));
        this.contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, new LinearLayout.LayoutParams(-1, -1));
        refreshLayout.setOnRefreshListener(new ScrollRefreshListener(this));
        // bottomBar holds the banner. It is added to contentLayout before the sections, so it sits
        // at the top of the scrolling content despite its name.
        this.bottomBar = new LinearLayout(context);
        // Clipping is off on both bottomBar and bannerLayout because negative margins pull the
        // close button 20 dp beyond the banner's top-right corner. With clipping on, that overhang
        // would be cut off.
        bottomBar.setClipChildren(false);
        RelativeLayout bannerLayout = new RelativeLayout(context);
        bannerLayout.setClipChildren(false);
        bannerLayout.setBackgroundDrawable(DrawableFactory.warmGradient((float) scaleTo750(15)));
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, dpToPx(48));
        int margin = scaleTo750(24);
        bannerParams.topMargin = scaleTo750(28);
        bannerParams.leftMargin = margin;
        bannerParams.rightMargin = margin;
        bannerParams.bottomMargin = dpToPx(7);
        bottomBar.addView(bannerLayout, bannerParams);
        TextView claimButton = ViewFactory.createText(context, LocaleStrings.goClaim, 0xFFFFFFFF, 17, true, dpToPx(11));
        claimButton.setBackgroundDrawable(DrawableFactory.redGradient(dpToPx(41)));
        RelativeLayout.LayoutParams claimParams = new RelativeLayout.LayoutParams(dpToPx(64), dpToPx(24));
        claimParams.addRule(RelativeLayout.CENTER_VERTICAL);
        claimParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        claimParams.rightMargin = dpToPx(12);
        bannerLayout.addView(claimButton, claimParams);
        ImageView adIcon = ViewFactory.createImage(context, "ic_welfare_ad_coin");
        RelativeLayout.LayoutParams adIconParams = new RelativeLayout.LayoutParams(-2, -2);
        adIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        adIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adIconParams.leftMargin = dpToPx(10);
        bannerLayout.addView(adIcon, adIconParams);
        bannerText = ViewFactory.createText(context, "", 0xFF714028, 3, true, dpToPx(11));
        RelativeLayout.LayoutParams bannerTextParams = new RelativeLayout.LayoutParams(-1, -2);
        bannerTextParams.leftMargin = dpToPx(10);
        bannerTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Keeps the banner text between the coin icon on the left and the claim button on the
        // right.
        bannerTextParams.addRule(RelativeLayout.LEFT_OF, claimButton.getId());
        bannerTextParams.addRule(RelativeLayout.RIGHT_OF, adIcon.getId());
        bannerLayout.addView(bannerText, bannerTextParams);
        this.closeButton = ViewFactory.createImage(context, "ic_welfare_ad_close");
        // The padding on all sides enlarges the close button's touch area around its icon.
        closeButton.setPadding(scaleTo750(32), scaleTo750(32), scaleTo750(32), scaleTo750(32));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.topMargin = -dpToPx(20);
        closeParams.rightMargin = -dpToPx(20);
        bannerLayout.addView(closeButton, closeParams);
        contentLayout.addView(bottomBar);

        // Each of the three sections repeats one pattern, added to contentLayout in this order: a
        // title frame with an indicator icon, a list, and a more button.
        FrameLayout signSection = new FrameLayout(context);
        LayoutParams sectionParams = new LayoutParams(-1, -2);
        sectionParams.topMargin = scaleTo750(20);
        sectionParams.leftMargin = scaleTo750(18);
        sectionParams.bottomMargin = scaleTo750(10);
        this.contentLayout.addView(signSection, sectionParams);
        ImageView signIndicator = ViewFactory.createIcon(context, "ic_welfare_task_indicator");
        // The title is added after the indicator, so FrameLayout draws it on top. The indicator's
        // top margin shifts the icon down relative to the title.
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(scaleTo750(90), -2);
        indicatorParams.topMargin = scaleTo750(24);
        signSection.addView(signIndicator, indicatorParams);
        signSection.addView(ViewFactory.createText(context, LocaleStrings.doTaskForCoins, 0xFF000000, 3, true, scaleTo750(30)), new FrameLayout.LayoutParams(-2, -2));
        // Despite its name, taskListView shows the sign section through signAdapter. It is also
        // the only list whose scroll position is saved and restored.
        taskListView = new ExpandedListView(context);
        taskListView.setSelector(DrawableFactory.solidColor(0));
        taskListView.setCacheColorHint(0);
        taskListView.setDividerHeight(scaleTo750(0));
        contentLayout.addView(taskListView, new LayoutParams(-1, -1));

        signMoreButton = ViewFactory.createText(context, LocaleStrings.expandMore, 0xFF93999F, Gravity.CENTER, false, dpToPx(12));
        signMoreButton.setPadding(dpToPx(14), dpToPx(8), dpToPx(14), dpToPx(18));
        signMoreButton.setCompoundDrawablePadding(dpToPx(4));
        // This one Drawable instance, with its bounds set here, is used on all three more buttons
        // until a callback or click swaps in a new one.
        Drawable downArrow = ResourceLoader.getDrawable("ic_earn_check_more_down");
        downArrow.setBounds(0, 0, this.scaleTo750(16), this.scaleTo750(16));
        signMoreButton.setCompoundDrawables(null, null, downArrow, null);
        LayoutParams moreBtnParams = new LayoutParams(-2, -2);
        contentLayout.addView(signMoreButton, moreBtnParams);


        this.signTasks = new ArrayList<TaskItem>();
        this.signAdapter = new TaskListAdapter(getContext(), 0, pageData, signTasks);
        taskListView.setAdapter(signAdapter);

        FrameLayout paySection = new FrameLayout(context);
        sectionParams = new LayoutParams(-1, -2);
        sectionParams.topMargin = scaleTo750(20);
        sectionParams.leftMargin = scaleTo750(18);
        sectionParams.bottomMargin = scaleTo750(10);
        this.contentLayout.addView(paySection, sectionParams);
        ImageView payIndicator = ViewFactory.createIcon(context, "ic_welfare_task_indicator");
        indicatorParams = new FrameLayout.LayoutParams(scaleTo750(90), -2);
        indicatorParams.topMargin = scaleTo750(24);
        paySection.addView(payIndicator, indicatorParams);
        paySection.addView(ViewFactory.createText(context, LocaleStrings.achievementTask, 0xFF000000, 3, true, scaleTo750(30)), new FrameLayout.LayoutParams(-2, -2));
        ListView payList = new ExpandedListView(context);
        payList.setSelector(DrawableFactory.solidColor(0));
        payList.setCacheColorHint(0);
        payList.setDividerHeight(scaleTo750(0));
        contentLayout.addView(payList, new LayoutParams(-1, -1));
        payMoreButton = ViewFactory.createText(context, LocaleStrings.expandMore, 0xFF93999F, Gravity.CENTER, false, dpToPx(12));
        payMoreButton.setPadding(dpToPx(14), dpToPx(8), dpToPx(14), dpToPx(18));
        payMoreButton.setCompoundDrawablePadding(dpToPx(4));
        payMoreButton.setCompoundDrawables(null, null, downArrow, null);
        moreBtnParams = new LayoutParams(-2, -2);
        contentLayout.addView(payMoreButton, moreBtnParams);


        this.payTasks = new ArrayList<TaskItem>();
        this.payAdapter = new TaskListAdapter(getContext(), 1, pageData, payTasks);
        payList.setAdapter(payAdapter);

        // Unlike the other two title frames, taskSection is kept in a field so TaskListCallback
        // can hide it together with taskSectionList.
        this.taskSection = new FrameLayout(context);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-1, -2);
        frameParams.topMargin = scaleTo750(20);
        frameParams.leftMargin = scaleTo750(18);
        frameParams.bottomMargin = scaleTo750(10);
        this.contentLayout.addView(taskSection, frameParams);
        ImageView taskIndicator = ViewFactory.createIcon(context, "ic_welfare_task_indicator");
        FrameLayout.LayoutParams taskIndicatorParams = new FrameLayout.LayoutParams(scaleTo750(90), -2);
        taskIndicatorParams.topMargin = scaleTo750(24);
        taskSection.addView(taskIndicator, taskIndicatorParams);
        TextView taskTitle = ViewFactory.createText(context, LocaleStrings.newbieTask, 0xFF000000, 3, true, scaleTo750(30));
        FrameLayout.LayoutParams taskTitleParams = new FrameLayout.LayoutParams(-2, -2);
        taskSection.addView(taskTitle, taskTitleParams);

        this.taskSectionList = new ExpandedListView(context);
        taskSectionList.setSelector(DrawableFactory.solidColor(0));
        taskSectionList.setCacheColorHint(0);
        taskSectionList.setDividerHeight(scaleTo750(0));
        contentLayout.addView(taskSectionList, new LayoutParams(-1, -1));
        taskMoreButton = ViewFactory.createText(context, LocaleStrings.expandMore, 0xFF93999F, Gravity.CENTER, false, dpToPx(12));
        taskMoreButton.setPadding(dpToPx(14), dpToPx(8), dpToPx(14), dpToPx(18));
        taskMoreButton.setCompoundDrawablePadding(dpToPx(4));
        taskMoreButton.setCompoundDrawables(null, null, downArrow, null);
        moreBtnParams = new LayoutParams(-2, -2);
        contentLayout.addView(taskMoreButton, moreBtnParams);


        this.taskItems = new ArrayList<TaskItem>();
        this.taskAdapter = new TaskListAdapter(getContext(), 2, pageData, taskItems);
        taskSectionList.setAdapter(taskAdapter);

        // Without user info, or without its gameInfo, the header title stays empty.
        Account userInfo = CoreApi.getUserInfo();
        if (userInfo != null) {
            AccountSwitchInfo gameInfo = userInfo.gameInfo;
            if (gameInfo != null) {
                titleText.setText("当前小号：" + gameInfo.name);
            }
        }
    }

    @Override
    protected final void setData(FloatPage... args) {
        // Only the first argument is used. initData passes pageData to the adapters, so this must
        // run before initData or the adapters receive null.
        this.pageData = args[0];
    }

    @Override
    protected final void initListeners() {
        // This view is the click handler for every interactive view, and onClick tells them apart
        // by identity. Every view here comes from initData, which therefore has to run first.
        headerLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        signMoreButton.setOnClickListener(this);
        payMoreButton.setOnClickListener(this);
        taskMoreButton.setOnClickListener(this);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the position saved at detach to taskListView.
        if (taskListView != null) {
            taskListView.setSelectionFromTop(savedFirstPosition, savedTopOffset);
        }
    }

    @Override
    public final void onClick(View clicked) {
        // Dispatches by comparing the clicked view with each stored field. A view that matches
        // none of them falls through, and nothing happens.
        boolean wasExpanded;
        if (clicked == headerLayout) {
            // The header row, including the gift label inside it, goes back through the hosting
            // FloatPage.
            pageData.back();
        } else if (clicked == closeButton) {
            removeBottomBar();
        } else if (clicked == bottomBar) {
            // Taps before UserConfigCallback has stored a config, or with an empty web URL, are
            // ignored.
            if (userConfig != null && !StringUtils.isEmpty(userConfig.webUrl)) {
                LaunchRouter.openWelfareCenter(getContext());
            }
        } else if (clicked == signMoreButton) {
            // Each more-button branch flips its adapter's expanded flag and then redraws the label
            // and arrow from the new flag. Going from collapsed to expanded gives the collapse
            // label with an up arrow; the reverse gives the expand label with a down arrow.
            if (signAdapter != null) {
                wasExpanded = signAdapter.isExpanded();
                signAdapter.setExpanded(!wasExpanded);
                signMoreButton.setText(signAdapter.isExpanded() ? LocaleStrings.collapse : LocaleStrings.expandMore);
                Drawable arrow = ResourceLoader.getDrawable(signAdapter.isExpanded() ? "ic_earn_check_more_up" : "ic_earn_check_more_down");
                // A fresh drawable is loaded on every click, so its bounds must be set again
                // before it is attached.
                arrow.setBounds(0, 0, scaleTo750(16), scaleTo750(16));
                signMoreButton.setCompoundDrawables(null, null, arrow, null);
            }
        } else if (clicked == payMoreButton) {
            if (payAdapter != null) {
                wasExpanded = payAdapter.isExpanded();
                payAdapter.setExpanded(!wasExpanded);
                payMoreButton.setText(payAdapter.isExpanded() ? LocaleStrings.collapse : LocaleStrings.expandMore);
                Drawable arrow = ResourceLoader.getDrawable(payAdapter.isExpanded() ? "ic_earn_check_more_up" : "ic_earn_check_more_down");
                arrow.setBounds(0, 0, scaleTo750(16), scaleTo750(16));
                payMoreButton.setCompoundDrawables(null, null, arrow, null);
            }
        } else if (clicked == taskMoreButton) {
            if (taskAdapter != null) {
                wasExpanded = taskAdapter.isExpanded();
                taskAdapter.setExpanded(!wasExpanded);
                taskMoreButton.setText(taskAdapter.isExpanded() ? LocaleStrings.collapse : LocaleStrings.expandMore);
                Drawable arrow = ResourceLoader.getDrawable(taskAdapter.isExpanded() ? "ic_earn_check_more_up" : "ic_earn_check_more_down");
                arrow.setBounds(0, 0, scaleTo750(16), scaleTo750(16));
                taskMoreButton.setCompoundDrawables(null, null, arrow, null);
            }
        }
    }

    /**
     * Takes the banner out of contentLayout. It is used by the close button and by
     * UserConfigCallback when no web URL is configured. The null checks let it be called even
     * before initData has built the views.
     */
    final void removeBottomBar() {
        if (contentLayout != null && bottomBar != null) {
            contentLayout.removeView(bottomBar);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Remember the first list's scroll position for onAttachedToWindow
        if (taskListView != null) {
            // Example: if item 2 is the first visible row and its top sits 15 px above the list's
            // top, this saves 2 and -15, and setSelectionFromTop later restores that exact offset.
            savedFirstPosition = taskListView.getFirstVisiblePosition();
            View firstChild = taskListView.getChildAt(0);
            // An empty list has no child, so the offset falls back to 0.
            savedTopOffset = firstChild != null ? firstChild.getTop() : 0;
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Reloads only on becoming visible while loading is set. The refresh layout's style is
        // reapplied on every visibility change, whether visible or not.
        if (visibility == View.VISIBLE && loading) {
            loadData(false);
        }
        AccountSwitchInfo.applyRefreshStyle(refreshLayout);
    }
}
