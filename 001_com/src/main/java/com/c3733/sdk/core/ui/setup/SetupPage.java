/*
 * Settings screen shown inside a floating panel: a title bar with a back arrow above a list of
 * settings rows. show calls refreshItems while loading is true, and refreshItems requests the list
 * through ApiClient with a new SetupEventHandler. That handler fills items, sets the adapter and
 * opens sub-pages on click. Sub-pages are pushed onto the shared ViewStack with slide animations
 * and popped by the back arrow, the back key or the confirm callbacks. Logout clears the host,
 * turns off auto-login and runs the core logout after a short delay on the main thread.
 */
package com.c3733.sdk.core.ui.setup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.account.LoginPromptPage;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.ui.base.Visible;
import com.c3733.sdk.core.ui.floatbox.view.FloatBoxPage;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.c3733.sdk.core.widget.ExpandedListView;
import com.sdk.core.ui.floatview.view.FloatPanelPage;
import com.sdk.core.ui.floatview.view.FloatViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置首页.<br>
 */
@SuppressLint("ResourceAsColor")
public final class SetupPage extends ScaledRelativeLayout implements Visible {
    private LinearLayout contentLayout;
    private ImageView backButton;
    ExpandedListView listView;
    /**
     * True until a response reaches SetupEventHandler.onSuccess, and set back to true on failure;
     * while it is true, show fetches again and refreshItems shows the loading dialog.
     */
    boolean loading = true;
    /**
     * Shared with SetupEventHandler, which clears and refills it and passes the same list to each
     * new adapter.
     */
    final List<LaunchRouter> items = new ArrayList<LaunchRouter>();
    /**
     * The message page most recently opened by showDialog; it is closed before a new one opens and
     * when this view detaches.
     */
    private FloatViewPage dialog;
    private FloatController host;
    /**
     * Package-visible so the confirm listeners can call canGoBack; only the three-argument
     * constructor assigns it.
     */
    ViewStack navigator;

    public SetupPage(Context context, ViewStack navigator, FloatController host) {
        super(context);
        this.host = host;
        this.navigator = navigator;
    }

    public SetupPage(Context context, FloatController host) {
        super(context);
        this.host = host;
    }

    /**
     * The loading dialog appears only while loading is still true, so reloads triggered after a
     * successful load run without it; each call uses a fresh handler.
     */
    final void refreshItems() {
        if (loading) {
            LoadingDialogs.showForCurrentActivity();
        }
        SetupEventHandler callback = new SetupEventHandler(this);
        ApiClient.getSetUpInfo(callback);
    }

    public final void showLoginPrompt() {
        showPopupAt(new LoginPromptPage(getContext(), this));
    }

    @Override
    protected final void initViews() {
        // backButton is created in initData, so initData must already have run when this is
        // called.
        backButton.setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected final void initData(Context context) {
        contentLayout = new LinearLayout(context);
        this.setBackgroundColor(Color.WHITE);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentLayout, params);

        RelativeLayout contentLayout1 = new RelativeLayout(context);
        contentLayout1.setId(contentLayout1.hashCode());
        contentLayout1.setBackgroundColor(Color.WHITE);
        // Header row 92 units tall; the title fills it, the bottom line is aligned to its base and
        // the back arrow sits at its left.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(92));
        contentLayout.addView(contentLayout1, params);

        contentLayout1.addView(ViewFactory.createTitle(context, LocaleStrings.settings, 0xFF000000,
                Gravity.CENTER, true, getPixelWith750(32)), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFEBEBEB);
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getPixelWith750(1));
        params.addRule(ALIGN_PARENT_BOTTOM);
        contentLayout1.addView(line, params);

        backButton = ViewFactory.createIcon(context, "arrow_left_black");
        // The padding inside the 77 by 92 box keeps the arrow image small while the whole box
        // receives clicks.
        backButton.setPadding(getPixelWith750(28), getPixelWith750(27), getPixelWith750(28), getPixelWith750(27));
        params = new RelativeLayout.LayoutParams(getPixelWith750(77), getPixelWith750(92));
        contentLayout1.addView(backButton, params);

        listView = new ExpandedListView(context);
        // Divider height is 0 because separators are drawn by each SetupItemView and by the
        // adapter's divider rows.
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setSelector(DrawableFactory.solidColor(0xFFF5F5F5));
        listView.setVerticalScrollBarEnabled(false);
        listView.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(listView, lp);
    }

    /**
     * 弹出页面.<br>
     */
    public final void showPopupAt(View view) {
        // The exit animation is sized from this page's current width, which is 0 before layout.
        navigator.push(view, StringUtils.enterAnimation(), StringUtils.exitAnimation(getWidth()));
    }

    public final void showDialog(String title, String content) {
        // Only one dialog page is kept; any previous one is closed before the new one is created.
        if (dialog != null) {
            dialog.close();
            dialog = null;
        }
        dialog = new FloatViewPage(getContext(), host);
        // Without content, the title-only form is used with SetupCloseListener; otherwise title
        // and content go with SetupDismissListener. Confirming either one pops back when possible.
        if (TextUtils.isEmpty(content)) {
            dialog.showMessage(title, new SetupCloseListener(this));
        } else {
            dialog.showMessage(title, content, false, new SetupDismissListener(this));
        }
        showPopupAt(dialog);
    }

    /**
     * 隐藏页面.<br>
     */
    public final void hidePopup() {
        // Empties the whole navigator stack instead of popping a single page.
        navigator.clearStack();
    }

    @Override
    protected final void initListeners(Context context) {

    }

    /** Pushes a page opened from a settings page (e.g. the rebate form). */
    public final void addPage(View view) {
        showPopupAt(view);
    }

    /** Opens a web page over the settings; its back arrow returns here. */
    public final void openWebPage(String url, String title) {
        FloatViewPage page = new FloatViewPage(getContext(), host);
        page.openWithParam(url, title, false, new SetupCloseListener(this));
        showPopupAt(page);
    }

    public final void showBindPage() {
        // The panel page receives the navigator itself rather than this page, unlike the pages
        // opened through showPopupAt.
        navigator.push(new FloatPanelPage(getContext(), navigator), StringUtils.enterAnimation(), StringUtils.exitAnimation(getWidth()));
    }

    /**
     * 显示视图.<br>
     */
    @Override
    public final void show() {
        // After one response has arrived, show does not reload; SetupRefreshListener and
        // SetupRetryListener call refreshItems directly instead.
        if (loading) {
            refreshItems();
        }
    }

    /**
     * 隐藏视图.<br>
     */
    @Override
    public final void hide() {

    }

    public final void showRealNamePage() {
        navigator.push(new FloatBoxPage(getContext(), this), StringUtils.enterAnimation(), StringUtils.exitAnimation(getWidth()));
    }

    public final void logoutDelayed() {
        // 退出登录
        if (host != null) {
            host.clearAll();
        }
        SdkConfig.setAutoLogin(false);
        new Handler(Looper.getMainLooper()).postDelayed(new LogoutTask(this), 500L);
    }

    public final void showMenu() {
        // Pops one page with the reverse animations; every caller checks canGoBack first.
        navigator.pop(StringUtils.popEnterAnimation(getWidth()), StringUtils.popExitAnimation());
    }

    @Override
    public final void onClick(View view) {
        if (view == backButton) {
            // With a null navigator or nothing to pop, the back arrow does nothing.
            if (navigator != null && navigator.canGoBack()) {
                navigator.pop(StringUtils.popEnterAnimation(getWidth()), StringUtils.popExitAnimation());
            }
        }
    }


    @Override
    protected final void onDetachedFromWindow() {
        if (dialog != null) {
            dialog.close();
            dialog = null;
        }
        System.gc();
        super.onDetachedFromWindow();
    }

    /**
     * 拦截返回键.<br>
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The top page gets the key first when it is a FloatViewPage. If it does not consume the
        // key and a page can be popped, this pops and consumes it. Otherwise it returns false so
        // the caller handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 交给当前页面处理
            View view = navigator.peek();
            if (view != null && view instanceof FloatViewPage) {
                if (view.onKeyDown(keyCode, event)) {
                    return true;
                }
            }
            if (navigator.canGoBack()) {
                showMenu();
                return true;
            }
        }
        return false;
    }
}
