/*
 * User-centre home page of the floating panel, and host of every page stacked over it. initData
 * builds the root column: a header with a title and message and settings icons, then a scroll area
 * with the user card, two grids and a card area that all start hidden. initListeners puts that
 * column at the root of a ViewStack over contentFrame, then requests data. Menu actions push pages
 * onto that stack, while back, close and the back key pop them one at a time. Web pages open
 * inside the panel in landscape or through the FloatController in portrait. pendingOpen and
 * reloadCallback carry state from opening a web page until the stack returns to root or refresh()
 * runs.
 */
package com.sdk.core.ui.floatview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.adapter.AddressListAdapter;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.ui.base.Visible;
import com.c3733.sdk.core.support.GameScriptLoader;
import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.ui.coupon.view.CouponDetailView;
import com.c3733.sdk.core.ui.coupon.view.CouponTabView;
import com.c3733.sdk.core.ui.coupon.view.CouponTabView2;
import com.c3733.sdk.core.ui.earn.WelfareTaskView;
import com.c3733.sdk.core.ui.earn.WelfareView;
import com.c3733.sdk.core.ui.floatbox.StatusTabsView;
import com.c3733.sdk.core.ui.floatbox.TabbedRecordsView;
import com.c3733.sdk.core.ui.gift2.GiftFloatView;
import com.c3733.sdk.core.ui.gift2.SignInView;
import com.c3733.sdk.core.ui.speed.SpeedPanelView;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.ui.floatbox.view.FloatBoxPage;
import com.c3733.sdk.core.ui.floatbox.view.MessageBoxPage;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.c3733.sdk.core.ui.gift.view.GiftDetailView;
import com.c3733.sdk.core.ui.option.OptionAdapter;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.ui.adapter.FloatToolAdapter;
import com.c3733.sdk.core.ui.speed.RecordListView;
import com.c3733.sdk.core.ui.speed.SpeedView;
import com.c3733.sdk.core.ui.speed.ToggleStateView;
import com.c3733.sdk.core.widget.UnscrollableGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心主页，其他页面在此之上层叠显示
 */
@SuppressLint("ResourceAsColor")
public final class FloatMenuView extends ScaledRelativeLayout
        implements Visible, BackHandler, FloatPageListener, FloatPage, FloatPageHost, FloatView {

    /** ToolBoxItem.actionCode of the tool-grid cells: the menu page each one opens. */
    public static final int TOOL_WEB = 0, TOOL_SIGN_IN = 1, TOOL_GIFTS = 2, TOOL_COUPONS = 3, TOOL_MY_COUPONS = 4,
            TOOL_REBATE = 5, TOOL_NEWS = 6, TOOL_MESSAGES = 7, TOOL_WELFARE_TASKS = 8, TOOL_PROP_CARDS = 9,
            TOOL_SPEED = 10, TOOL_HANGUP = 11, TOOL_AUTO_CLICK = 12, TOOL_SMALL_WINDOW = 13, TOOL_TOOLBOX = 14,
            TOOL_SERVICE = 15, TOOL_MORE = 16;


    final List<ToolBoxItem> menuItems = new ArrayList<ToolBoxItem>();
    final List<ActivityAction> rewardItems = new ArrayList<ActivityAction>();
    final List<ActivityAction> historyItems = new ArrayList<ActivityAction>();

    /**
     * The guide, popup, preview, hangup and settings pages are created on first use and reused on
     * later pushes.
     */
    private GuidePageView guidePage;
    private PopupPanelView popupPanel;
    private SpeedView previewView;
    private RecordListView hangupView;
    private SetupPage settingsView;
    private ViewStack pageNavigator;  //用来push页面堆栈
    private FrameLayout contentFrame;
    private LinearLayout rootLayout; //根页面的布局

    private ImageView settingsIcon;

    /**
     * 右上角的消息图标
     */
    private ImageView messageIcon;
    /**
     * Set when openWebPage pushes a web page. It is cleared when the stack is popped back to root,
     * which notifies the controller, or on detach, which does not.
     */
    private boolean pendingOpen;

    final FloatController floatController;
    FloatUserCardView infoCard;
    private ScrollView scrollView;
    FloatToolAdapter sideMenu;
    OptionAdapter bubbleView;

    AddressListAdapter infoHolder;
    ImageView avatarView;
    TextView welfareLink;
    UnscrollableGridView bottomGrid;
    RelativeLayout cardLayout;
    UnscrollableGridView middleGrid;
    UnscrollableGridView topGrid;
    ActivityAction welfareItem;
    /**
     * Set by UserInfoCallback to the sum of the feedback and notice counts.
     */
    int unreadCount;
    /**
     * At most one web page is alive: openWebPage, releasePages and onDetachedFromWindow destroy
     * the current one before replacing or dropping it.
     */
    private FloatViewPage webPage;
    /** Told when the web page opened by showPageLandscape/Portrait is closed. */
    private ReloadCallback reloadCallback;

    public FloatMenuView(Context ctx, FloatController floatController) {
        super(ctx);
        this.floatController = floatController;
    }

    /**
     * 重新请求网络数据，回调中填充界面
     */
    final void refreshData() {
      // Both requests are asynchronous. UserInfoCallback stores the unread count and re-evaluates
      // the message icon when its response arrives.
      ApiClient.getUnreadCount(new UserInfoCallback(this));
      ApiClient.getToolBoxNew(new ToolBoxCallback( this));
    }

    /**
     * 消息图标仅在 getMessageConfig() 非空时显示
     */
    final void updateMessageVisibility() {
        // A null or empty config hides the icon; any other value shows it.
        if (TextUtils.isEmpty(PayChannels.getMessageConfig()))
            messageIcon.setVisibility(GONE);
        else
            messageIcon.setVisibility(VISIBLE);
    }

    @Override
    protected final void initViews() {
        // Relies on initData having already created these three views.
        messageIcon.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        welfareLink.setOnClickListener(this);
    }

    @Override
    protected final void initData(Context ctx) {
        setBackgroundColor(0xfff7f8fa);
        //页面容器，所有页面叠放在这里
        contentFrame = new FrameLayout(ctx);
        addView(contentFrame, new LayoutParams(-1, -1));

        rootLayout = new LinearLayout(ctx);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout headerBar = new RelativeLayout(getContext());
        headerBar.addView(ViewFactory.createTextView(ctx, LocaleStrings.mine, Color.BLACK, Gravity.CENTER, true, getPixelWith750(36)),
                new LayoutParams(-1, getPixelWith750(78)));
        rootLayout.addView(headerBar, new LinearLayout.LayoutParams(-1, -2));

        settingsIcon = ViewFactory.createIcon(getContext(), "ic_my_setting");
        // The hash code becomes the icon's id so the message icon's LEFT_OF rule can place it just
        // left of settings.
        settingsIcon.setId(settingsIcon.hashCode());
        settingsIcon.setPadding(getPixelWith750(12), getPixelWith750(12), getPixelWith750(12), getPixelWith750(12));
        LayoutParams settingsParams = new LayoutParams(getPixelWith750(60), getPixelWith750(60));
        settingsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        settingsParams.rightMargin = getPixelWith750(20);
        headerBar.addView(settingsIcon, settingsParams);

        messageIcon = ViewFactory.createIcon(getContext(), "ic_my_message");
        messageIcon.setPadding(getPixelWith750(12), getPixelWith750(12), getPixelWith750(12), getPixelWith750(12));
        LayoutParams messageParams = new LayoutParams(getPixelWith750(60), getPixelWith750(60));
        messageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        messageParams.addRule(RelativeLayout.LEFT_OF,  settingsIcon.getId());
        headerBar.addView(messageIcon, messageParams);

        //可滚动
        scrollView = new ScrollView(ctx);
        rootLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, -1));
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout scrollContent = new LinearLayout(ctx);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollContent.setPadding(0, 0, 0, getPixelWith750(28));
        scrollView.addView(scrollContent);

        infoCard = new FloatUserCardView(ctx, this);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
        scrollContent.addView(infoCard, cardParams);

        //顶部网格，默认隐藏
        topGrid = new UnscrollableGridView(ctx);
        topGrid.setOverScrollMode(OVER_SCROLL_NEVER);
        topGrid.setVerticalScrollBarEnabled(false);
        topGrid.setVerticalSpacing(getPixelWith750(20));
        topGrid.setHorizontalSpacing(getPixelWith750(18));
        topGrid.setSelector(DrawableFactory.solidColor(0));
        topGrid.setCacheColorHint(Color.TRANSPARENT);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(-1, -2);
        topParams.setMargins(getPixelWith750(24), getPixelWith750(28), getPixelWith750(24), 0);
        scrollContent.addView(topGrid, topParams);
        topGrid.setVisibility(GONE);

        //卡片区域，默认隐藏
        cardLayout = new RelativeLayout(ctx);
        cardLayout.setBackgroundDrawable(DrawableFactory.solidRounded(-1, getPixelWith750(24)));
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        cardLayoutParams.setMargins(getPixelWith750(24), getPixelWith750(28), getPixelWith750(24), 0);
        scrollContent.addView(cardLayout, cardLayoutParams);
        cardLayout.setVisibility(GONE);

        avatarView = ViewFactory.createImageView(ctx);
        // This id anchors welfareLink's ALIGN_TOP and ALIGN_BOTTOM rules and bottomGrid's BELOW
        // rule.
        avatarView.setId(avatarView.hashCode());
        LayoutParams avatarParams = new LayoutParams(-2, getPixelWith750(46));
        avatarParams.topMargin = getPixelWith750(32);
        avatarParams.leftMargin = getPixelWith750(16);
        cardLayout.addView(avatarView, avatarParams);

        // welfareLink starts without text and hidden; onClick acts on it only once welfareItem is
        // set.
        String placeholder = "";
        welfareLink = ViewFactory.createLabel(ctx, placeholder, 0xff93999f, getPixelWith750(24));
        welfareLink.setCompoundDrawablePadding(getPixelWith750(2));
        Drawable arrowDrawable = ResourceLoader.getDrawable("ic_my_welfare_arrow");
        // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set first or
        // the arrow has no size.
        arrowDrawable.setBounds(0, 0, getPixelWith750(14), getPixelWith750(18));
        welfareLink.setCompoundDrawables(null, null, arrowDrawable, null);
        LayoutParams linkParams = new LayoutParams(-2, -2);
        linkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linkParams.addRule(RelativeLayout.ALIGN_TOP, avatarView.getId());
        linkParams.addRule(RelativeLayout.ALIGN_BOTTOM, avatarView.getId());
        linkParams.rightMargin = getPixelWith750(16);
        welfareLink.setVisibility(GONE);
        cardLayout.addView(welfareLink, linkParams);

        //卡片内的网格
        bottomGrid = new UnscrollableGridView(ctx);
        bottomGrid.setOverScrollMode(OVER_SCROLL_NEVER);
        bottomGrid.setVerticalScrollBarEnabled(false);
        bottomGrid.setVerticalSpacing(getPixelWith750(18));
        bottomGrid.setHorizontalSpacing(getPixelWith750(12));
        bottomGrid.setSelector(DrawableFactory.solidColor(0));
        bottomGrid.setCacheColorHint(Color.TRANSPARENT);
        LayoutParams bottomParams = new LayoutParams(-2, -2);
        bottomParams.addRule(RelativeLayout.BELOW, avatarView.getId());
        bottomParams.setMargins(getPixelWith750(16), getPixelWith750(20), getPixelWith750(16), getPixelWith750(30));
        cardLayout.addView(bottomGrid, bottomParams);

        //四列网格，默认隐藏
        middleGrid = new UnscrollableGridView(ctx);
        // This grid has a fixed four columns; the top and card grids set no column count here.
        middleGrid.setNumColumns(4);
        middleGrid.setOverScrollMode(OVER_SCROLL_NEVER);
        middleGrid.setVerticalScrollBarEnabled(false);
        middleGrid.setSelector(DrawableFactory.solidColor(0));
        middleGrid.setCacheColorHint(Color.TRANSPARENT);
        middleGrid.setBackgroundDrawable(DrawableFactory.roundedSolid(-1, getPixelWith750(24)));
        middleGrid.setPadding(getPixelWith750(10), getPixelWith750(16), getPixelWith750(10), getPixelWith750(16));
        LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(-1, -2);
        middleParams.setMargins(getPixelWith750(24), getPixelWith750(28), getPixelWith750(24), 0);
        scrollContent.addView(middleGrid, middleParams);
        middleGrid.setVisibility(GONE);

        //让滚动区域获得焦点并停在顶部
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 压入新页面
     * @param view 要显示的页面
     */
    public final void pushView(View view) {
        // Each push animates the current page out and the new page in, with the enter animation
        // built from this view's current width.
        pageNavigator.push(view, StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
    }

    /**
     * 显示详情页
     * @param info 详情数据
     */
    @Override
    public final void pushDetail(GiftCard info) {
        // The detail is bound and told to load before it goes on the stack.
        GiftDetailView detail = new GiftDetailView(getContext(), this);
        detail.bindInfo(info);
        detail.loadContent();
        pageNavigator.push(detail, StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
    }

    public final void showMessage(String info) {
        // Landscape opens the text as a web page inside the panel; portrait goes through showUrl
        // to the FloatController. The empty second argument selects the plain open path.
        if (landscape)
            openWebPage(info, "");
        else
            showUrl(info, "");
    }

    public final void openWebPage(String url, String keyWord1) {
        // Destroys any previous web page first, so at most one exists.
        if (webPage != null) {
            webPage.destroy();
            webPage = null;
        }

        webPage = new FloatViewPage(getContext(), floatController);
        // Marks that a web page is on the stack; resetNavigation reports to the controller once
        // the stack is back at root.
        pendingOpen = true;

        // The keyword picks the result callback: null or empty uses WebPageCallback, and anything
        // else uses WebPageParamCallback.
        if (TextUtils.isEmpty(keyWord1))
            webPage.open(url, new WebPageCallback(this));
        else
            webPage.openWithParam(url, keyWord1, false, new WebPageParamCallback(this));
        pushView(webPage);
    }

    public final void showUrl(String url, String propName) {
        // In portrait the controller opens the page; if there is no controller, nothing happens.
        if (landscape)
            openWebPage(url, propName);
        else if (floatController != null)
            floatController.openPage(url, propName);
    }

    @Override
    public final boolean handleBack() {
        // At root canGoBack is false, and false is returned so the caller handles back. Popping
        // the popup panel also refreshes the info card and message icon.
        View topView = pageNavigator.peek();
        if (pageNavigator.canGoBack()) {
            if (topView == popupPanel)
                refreshInfoCard();
            resetNavigation();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isInSpecialPage() {
        View topView = pageNavigator.peek();

        // True only when the top page is one of these six types; the root column and every other
        // page give false.
        return topView instanceof HistoryPageView
                || topView instanceof CouponTabView
                || topView instanceof FloatViewPage
                || topView instanceof FloatBoxPage
                || topView instanceof MessageBoxPage
                || topView instanceof SpeedView;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    public final void requestClose() {
        if (floatController != null)
            floatController.closePanel();
    }

    protected final void showGuidePage() {
        if (guidePage == null)
            guidePage = new GuidePageView(getContext(), this);
        pageNavigator.push(guidePage, StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
    }

    public final void showPopupPanel() {
        if (popupPanel == null)
            popupPanel = new PopupPanelView(getContext(), this);
        pageNavigator.push(popupPanel, StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
    }

    public final void showPreviewPanel() {
        // pageNavigator is null until initListeners runs, and before that the call does nothing.
        // The page beneath gets no exit animation, and the panel's enter animation is built from
        // this view's height.
        if (pageNavigator != null) {
            if (previewView == null)
                previewView = new SpeedView(getContext(), pageNavigator);
            pageNavigator.push(previewView, null, StringUtils.pushEnterFromBottom(getHeight()));
        }
    }

    public final void showHangupPanel() {
        // While a script is executing, only a toast is shown and no panel is pushed. getContext()
        // must be an Activity for the cast.
        if (GameScriptLoader.getInstance().isScriptExecuting((Activity)getContext()))
            StringUtils.showToast("挂机助手正在运行中");
        else if (pageNavigator != null) {
            if (hangupView == null)
                hangupView = new RecordListView(getContext(), pageNavigator);
            pageNavigator.push(hangupView, null, StringUtils.pushEnterFromBottom(getHeight()));
        }
    }

    public final void showHistoryPage() {
        // A new instance on every call, unlike the lazily reused panels.
        pageNavigator.push(new HistoryPageView(getContext(), pageNavigator), StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
    }

    public final void showWelfarePage() {
        pageNavigator.push(new ToggleStateView(getContext(), pageNavigator), StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
    }

    /**
     * 刷新信息卡和消息图标
     */
    public final void refreshInfoCard() {
        infoCard.refresh();
        updateMessageVisibility();
    }

    public final void resetNavigation() {
        // Pops exactly one page. Example: with root, web page, coupon detail on the stack, the
        // first pop leaves the web page on top and reports nothing. The second pop returns to
        // root, so onPageReturned runs once and pendingOpen is cleared.
        pageNavigator.pop(StringUtils.popExitAnimation(getWidth()), StringUtils.popEnterAnimation());

        if (pendingOpen && rootLayout == pageNavigator.peek()) {
            floatController.onPageReturned();
            pendingOpen = false;
        }
    }

    public final void releasePages() {
        // Nulling these makes the next showPopupPanel or openWebPage build fresh instances.
        if (popupPanel != null)
            popupPanel.destroy();
        popupPanel = null;

        if (webPage != null) {
            webPage.destroy();
            webPage = null;
        }
    }

    /**
     * 创建页面栈并加载数据
     */
    @Override
    protected final void initListeners(Context ctx) {
        // Needs contentFrame and rootLayout from initData. pushRoot makes rootLayout the page peek
        // returns once every pushed page has been popped, which resetNavigation checks.
        pageNavigator = new ViewStack(contentFrame);
        pageNavigator.pushRoot(rootLayout);

        updateMessageVisibility();
        refreshData();
    }

    @Override
    protected final void onAttachedToWindow() {
        // Refreshes the card and message icon each time the menu is attached, before the
        // superclass handles the attachment.
        refreshInfoCard();

        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        if (view == messageIcon) {
            // A new MessageBoxPage is built on every tap; the settings page, by contrast, is built
            // once and reused.
            pageNavigator.push(new MessageBoxPage(getContext(), this, new MessagePageListener(this)), StringUtils.pushExitAnimation(), StringUtils.pushEnterAnimation(getWidth()));
        }
        else if (view == settingsIcon) {
            if (settingsView == null)
                settingsView = new SetupPage(getContext(), pageNavigator, floatController);
            pushView(settingsView);
        }
        else if (view == welfareLink && welfareItem != null)
            LaunchRouter.dispatchLaunch(getContext(), welfareItem, true);
    }

    /** Opens the settings on their phone-binding page, for a bind prompt's "bind now". */
    public final void showBindPage() {
        // onClick creates settingsView if needed and pushes it, and showLoginPrompt depends on
        // that, so this order must stay.
        onClick(settingsIcon);
        settingsView.showLoginPrompt();
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Detaching unwinds the stack to root and clears pendingOpen without calling
        // onPageReturned. It then destroys the web page and requests a garbage collection.
        if (pageNavigator != null)
            pageNavigator.popToRoot();
        pendingOpen = false;

        if (webPage != null) {
            webPage.destroy();
            webPage = null;
        }
        System.gc();

        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes first to the popup panel or a web page on top, either of which may consume it;
        // a page is popped only if neither does. At root, false is returned so the key passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            View topView = pageNavigator.peek();

            if ((popupPanel != null && topView == popupPanel && popupPanel.onKeyDown(keyCode, event))
                    || (topView != null && topView instanceof FloatViewPage && topView.onKeyDown(keyCode, event)))
                return true;
            else if (pageNavigator.canGoBack()) {
                if (topView == popupPanel)
                    refreshInfoCard();
                resetNavigation();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Every gain of focus refetches the unread count and tool box; infoCard is null until
        // initData has run.
        if (hasFocus && infoCard != null)
            refreshData();
    }

    public final void dismissAndReload() {
        // Logs out through the controller when there is one, turns auto-login off, then runs
        // DelayedReloadTask on the main thread 500 ms later.
        if (floatController != null)
            floatController.logout();

        SdkConfig.setAutoLogin(false);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedReloadTask(this), 500L);
    }

    public final FloatController getHost() {
        return floatController;
    }

    /** Reloads the menu's data, and the page that opened the web page just closed. */
    @Override
    public final void refresh() {
        if (infoCard != null) {
            refreshInfoCard();
            refreshData();
        }
        if (reloadCallback != null) {
            // The callback is cleared before onRefresh runs, so it fires once even if onRefresh
            // leads back into refresh().
            ReloadCallback callback = reloadCallback;
            reloadCallback = null;
            callback.onRefresh();
        }
    }

    /**
     * Opens the page of a tool-grid cell by its action code; TOOL_WEB (or an unknown code) opens the
     * item's url (its content) as a web page. Items that need login wait for it.
     */
    public final void openTool(ToolBoxItem item) {
        // Example: an item with needLogin true, opened while logged out, shows the login toast and
        // opens nothing.
        if (item.needLogin && !UserInfo.getInstance().isLoggedIn) {
            StringUtils.showToast(LocaleStrings.pleaseLoginFirst);
            return;
        }
        Context ctx = getContext();
        switch (item.actionCode) {
            case TOOL_SIGN_IN:
                pushView(new SignInView(ctx, this));
                break;
            case TOOL_GIFTS:
                showGiftPage();
                break;
            case TOOL_COUPONS:
                pushView(new CouponTabView2(ctx, floatController, this));
                break;
            case TOOL_MY_COUPONS:
                openMyCoupons();
                break;
            case TOOL_REBATE:
                pushView(new StatusTabsView(ctx, this));
                break;
            case TOOL_NEWS:
                pushView(new TabbedRecordsView(ctx, this));
                break;
            case TOOL_MESSAGES:
                onClick(messageIcon);
                break;
            case TOOL_WELFARE_TASKS:
                pushView(new WelfareTaskView(ctx, this));
                break;
            case TOOL_PROP_CARDS:
                pushView(new WelfareView(ctx, this));
                break;
            case TOOL_SPEED:
                showPreviewPanel();
                break;
            case TOOL_HANGUP:
                showHangupPanel();
                break;
            case TOOL_AUTO_CLICK:
                // The panel is closed before the clicker attaches to the Activity; getContext()
                // must be an Activity.
                requestClose();
                AutoClicker.getInstance().attach((Activity) ctx, new ClickerProgressListener(this));
                break;
            case TOOL_SMALL_WINDOW:
                showWelfarePage();
                break;
            case TOOL_TOOLBOX:
                pushView(new SpeedPanelView(ctx, floatController));
                break;
            case TOOL_SERVICE:
                showGuidePage();
                break;
            case TOOL_MORE:
                showHistoryPage();
                break;
            default:
                // TOOL_WEB and any unlisted code land here. item.getContent() opens with
                // item.title as its title, inside or outside the panel depending on orientation.
                showUrl(item.getContent(), item.title);
                break;
        }
    }

    @Override
    public final void goBack() {
        // goBack, close and back all pop exactly one page through resetNavigation.
        resetNavigation();
    }

    @Override
    public final void close() {
        resetNavigation();
    }

    @Override
    public final void back() {
        resetNavigation();
    }

    @Override
    public final void addPage(View page) {
        pushView(page);
    }

    @Override
    public final void showPageLandscape(String url, String title, ReloadCallback callback) {
        // Only one callback is kept, so opening another page before refresh() replaces it.
        reloadCallback = callback;
        openWebPage(url, title);
    }

    @Override
    public final void showPagePortrait(String url, String title, ReloadCallback callback) {
        // showUrl still opens the page inside the panel when landscape is set; only in portrait
        // does the controller open it.
        reloadCallback = callback;
        showUrl(url, title);
    }

    @Override
    public final void showGiftPage() {
        pushView(new GiftFloatView(getContext(), this));
    }

    @Override
    public final void openMyGifts() {
        showGiftPage();
    }

    @Override
    public final void openMyCoupons() {
        pushView(new CouponTabView(getContext(), this));
    }

    @Override
    public final void onCouponClick(Coupon coupon, int type) {
        CouponDetailView detail = new CouponDetailView(getContext(), this);
        // The detail is pushed first and filled by showCoupon afterwards.
        pushView(detail);
        detail.showCoupon(coupon, type);
    }

    @Override
    public final void openRecharge(String url) {
        // Always opens inside the panel, whatever the orientation; the two-argument form below
        // follows the orientation instead.
        openWebPage(url, "");
    }

    @Override
    public final void openRecharge(String url, String title) {
        showUrl(url, title);
    }
}
