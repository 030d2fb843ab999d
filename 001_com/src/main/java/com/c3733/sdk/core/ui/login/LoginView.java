/*
 * Hosts the login dialog's content: a centred fixed-width container whose pages are managed by a
 * ViewStack, with reusable pages kept in an LRU cache by class name. The constructor picks the
 * starting pages from saved settings, showDialog wraps this view in a LoginDialog, and key events
 * reach the top page before back handling. handleLoginSuccess persists the account, closes the
 * dialog, notifies the listener and opens follow-up dialogs. A close-login broadcast receiver is
 * created in the constructor, registered when attached and unregistered shortly after detaching.
 */
package com.c3733.sdk.core.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.manager.ChannelStore;
import com.c3733.sdk.core.message.MessageManager;
import com.c3733.sdk.core.message.model.UserInfo;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.SdkBootstrap;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.login.account.AccountFormView;
import com.c3733.sdk.core.ui.login.account.CloudLoginView;
import com.c3733.sdk.core.ui.account.MobileInputView;
import com.c3733.sdk.core.ui.login.account.OneKeyView;
import com.c3733.sdk.core.ui.login.account.PageView;
import com.c3733.sdk.core.ui.account.PhoneBindView;
import com.c3733.sdk.core.ui.login.account.QuickLoginView;
import com.c3733.sdk.core.ui.login.account.UserPageView;
import com.c3733.sdk.core.ui.login.dialog.CountLoginDialog;
import com.c3733.sdk.core.ui.login.dialog.MessageDialog;
import com.c3733.sdk.core.ui.login.page.EmailBindDialog;
import com.c3733.sdk.core.ui.login.page.HwLoginView;
import com.c3733.sdk.core.ui.login.page.PagesView;
import com.c3733.sdk.core.ui.login.page.SplashPageView;
import com.c3733.sdk.core.ui.login.page.TaggedPageView;
import com.c3733.sdk.core.widget.dialog.LoginDialog;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.utils.LightBroadcastManager;

import java.util.HashMap;

/**
 * 登录弹窗的界面容器：通过页面栈管理账号、手机、一键登录和启动页等子页，封装 SDK 登录流程。
 */
public final class LoginView extends FrameLayout implements DialogInterface.OnKeyListener {
    /**
     * Created lazily by showDialog and set back to null by dismissDialog, so the next showDialog
     * builds a fresh dialog.
     */
    private Dialog dialog;
    private OnLoginListener loginListener;
    /**
     * Key–value store shared by pages through setCache and getCache; duplicate keys overwrite.
     */
    private HashMap<String, Object> cache;
    private ViewStack pageStack;
    private ViewGroup container;
    /** 按类名缓存的子页面。 */
    private LruCache<String, View> viewCache;
    /**
     * True until the first focus change, which is then not forwarded to the Activity.
     */
    private boolean firstShow;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The top page gets the key first; a back press is handled here only if the page does not
        // consume it.
        View curPage = pageStack.peek();
        if (curPage != null && curPage.onKeyDown(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
            return true;
        }
        return false;
    }

    /**
     * The context must be an Activity, since it is cast to set the theme and later to forward
     * focus changes.
     */
    public LoginView(final Context context) {
        super(context);
        this.firstShow = true;
        this.cache = new HashMap<>();
        this.closeReceiver = new LoginCloseReceiver(this);
        ((Activity) context)
                .setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // LruCache counts entries by default, so up to 512 pages stay cached.
        viewCache = new LruCache<>(512);
        container = new FrameLayout(context);
        container.setPadding(0, 0, 0, 0);
        // 620 on the screen scale is the same width showDialog gives the dialog content.
        LayoutParams containerParams = new LayoutParams(
                SignInReward.scaleToScreen(620), LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        this.addView(container, containerParams);
        pageStack = new ViewStack(container);

        Account preAccount = loadSavedAccount();
        // The base page is the phone form when the box can be skipped or cloud messages are
        // unavailable, otherwise cloud login; later pushes sit on top of it.
        if (SdkConfig.canSkipBox() || !TaskItem.isCloudMsgAvailable(context)) {
            showPhoneForm();
        } else {
            showCloudLogin();
        }

        // The splash page goes on top only once: the flag is cleared right away and the
        // quick-login checks below are skipped.
        if (ApiClient.initialized) {
            showSplashPage();
            ApiClient.initialized = false;
            SdkConfig.hideSeaRegisterDialog(false);
            return;
        }

        // 显示上一次登录的账号
        final boolean autoLogin = SdkConfig.isAutoLogin();
        // Quick login with the saved account needs all three: a saved account, quick login allowed
        // for this context, and auto-login enabled.
        if (preAccount != null && AccountSwitchInfo.canQuickLogin(context) && autoLogin) {
            Logger.debug("QuickLogin", "user name：" + preAccount.name);
            final QuickLoginView pagePreLogin = new QuickLoginView(this, context);
            pageStack.push(pagePreLogin);
            pagePreLogin.setAccount(preAccount);
        } else if (!MessageManager.getInstance().checkAndMarkReported()) {
            final UserInfo user = MessageManager.getInstance().getUserInfo();
            if (user != null) {
                final QuickLoginView pagePreLogin = new QuickLoginView(this, context);
                pageStack.push(pagePreLogin);
                pagePreLogin.setUserInfo(user);
            }
        }
    }

    /**
     * Rebuilds the last login from saved settings according to the login type: type 0 needs
     * username and password, type 1 needs all four phone fields, and type 2 needs a token and
     * username. A known account is reused and its fields overwritten, otherwise a new Account is
     * filled; any other type or a missing field returns null.
     */
    public static Account loadSavedAccount() {
        Account preAccount = null;
        switch (SdkConfig.getLoginType()) {
            case 0 -> {
                String name = SdkConfig.getUsername();
                String pwd = SdkConfig.getPassword();
                if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(pwd)) {
                    preAccount = SdkBootstrap.findAccount(name, pwd);
                    if (preAccount == null) {
                        preAccount = new Account();
                    }
                    preAccount.name = name;
                    preAccount.password = pwd;
                }
            }
            case 1 -> {
                String name = SdkConfig.getLoginPhone();
                String phoneTime = SdkConfig.getPhoneCode();
                String token = SdkConfig.getLoginPhoneS1();
                String mobile = SdkConfig.getLoginPhoneS2();
                if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phoneTime) && !StringUtils.isEmpty(token) && !StringUtils.isEmpty(mobile)) {
                    preAccount = SdkBootstrap.findAccountByName(name);
                    if (preAccount == null) {
                        preAccount = new Account();
                    }
                    preAccount.name = name;
                    preAccount.phone = phoneTime;
                    preAccount.email = token;
                    preAccount.realName = mobile;
                }
            }
            case 2 -> {
                final String name = SdkConfig.getUsername();
                String token = SdkConfig.getAuthToken();
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(name)) {
                    preAccount = SdkBootstrap.findAccountByName(name);
                    if (preAccount == null) {
                        preAccount = new Account();
                    }
                    preAccount.name = name;
                }
            }
        }
        return preAccount;
    }

    /**
     * Returns the cached page for a class name or creates and caches one, so repeated calls reuse
     * one instance; only the six class names below yield a page.
     */
    private View getOrCreatePage(String className) {
        View page = viewCache.get(className);
        if (page == null) {
            if (className.equals(AccountFormView.class.getName())) {
                page = new AccountFormView(this, getContext());
            } else if (className.equals(OneKeyView.class.getName())) {
                page = new OneKeyView(this, getContext());
            } else if (className.equals(MobileInputView.class.getName())) {
                page = new MobileInputView(this, getContext());
            } else if (className.equals(CloudLoginView.class.getName())) {
                page = new CloudLoginView(this, getContext());
            } else if (className.equals(SplashPageView.class.getName())) {
                page = new SplashPageView(this, getContext());
            } else if (className.equals(HwLoginView.class.getName())) {
                page = new HwLoginView(this, getContext());
            }
            viewCache.put(className, page);
        }
        return page;
    }

    public final LoginView setLoginListener(OnLoginListener listener) {
        this.loginListener = listener;
        return this;
    }

    /**
     * Later calls only re-show the existing dialog, keeping its pages.
     */
    public final void showDialog() {
        if (dialog == null) {
            dialog = new LoginDialog(getContext());
            dialog.setCancelable(false);
            // Not cancelable, so the back key is left to onKey and handleBack.
            dialog.setOnKeyListener(this);
            dialog.show();
            dialog.setContentView(this, new FrameLayout.LayoutParams(
                    SignInReward.scaleToScreen(620), FrameLayout.LayoutParams.WRAP_CONTENT));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with the page's input
            // fields, and ADJUST_PAN pans the window to keep the focused field visible.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setDimAmount(0.4F);
        } else {
            dialog.show();
        }
    }

    /**
     * Does nothing for a null account. alwaysLogin also stores the account, username and password;
     * auto-login is enabled in every case before the core is told of the login.
     */
    public final void handleLoginSuccess(final Account account, boolean alwaysLogin) {
        if (account != null) {
            if (alwaysLogin) {
                SdkBootstrap.saveAccount(account);
                SdkConfig.setUsername(account.name);
                SdkConfig.savePassword(account.password);
            }
            SdkConfig.setAutoLogin(true);
            CoreApi.loginSuccess(account);
            // The login dialog is closed before the listener is notified and before any follow-up
            // dialogs open.
            dismissDialog();
            (new LoginResultNotifier(getContext(), loginListener)).notifyResult();
            // The count-login dialog is skipped when the account asks to skip it or the setting is
            // off.
            if (!account.skipCountLogin && SdkConfig.countLogin()) {
                (new CountLoginDialog(GameSDK.defaultSDK().getActivityContext())).showDialog();
            }
            if ("2".equals(SdkConfig.getInstance().state)) {
                Context activity = GameSDK.defaultSDK().getActivityContext();
                String title = TaskItem.getAppName(activity);
                String time;
                // firstTime is in seconds and 0 means unset; it is multiplied by 1000 for
                // formatting in milliseconds.
                if (SdkConfig.getInstance().firstTime == 0L) {
                    time = LocaleStrings.timeUnset;
                } else {
                    time = StringUtils.formatTime(SdkConfig.getInstance().firstTime * 1000L, "yyyy-MM-dd HH:mm:ss");
                }
                DrawableFactory msgNotice = new DrawableFactory();
                msgNotice.color = 1;
                msgNotice.label = "《" + title + "》" + LocaleStrings.serverOpenNotice;
                String content = title + LocaleStrings.firstServerOpenTime + "：" + time;
                msgNotice.tag = content;
                new MessageDialog(activity).setTitleMessage(msgNotice.label, msgNotice.tag, "").show();
            }
            // A non-empty session opens the float-view login dialog.
            if (!StringUtils.isEmpty(account.session)) {
                (new com.c3733.sdk.core.ui.floatview.dialog.LoginView(getContext())).show();
            }
            ApiClient.fetchUserInfo(getContext(), null);
            // The email-bind prompt needs an empty region, hwEnabled, bangEmail, and that it was
            // not already shown today; showing it records today.
            if (StringUtils.isEmpty(account.region) && SdkConfig.getInstance().hwEnabled) {
                if (SdkConfig.getInstance().bangEmail && SdkConfig.isEmailBindDialogNotShownToday()) {
                    (new EmailBindDialog(GameSDK.defaultSDK().getActivityContext())).showDialog();
                    SdkConfig.markEmailBindDialogShown();
                }
            }
            // Enabled VIP info may preload the channel first, then opens it in phone mode or the
            // default mode.
            if (account.vipInfo != null && account.vipInfo.enabled) {
                if (account.vipInfo.preload) {
                    ChannelStore.getInstance().preload(account.id);
                }
                if (account.vipInfo.phoneMode) {
                    ChannelStore.getInstance().open(account.id, "phone");
                } else {
                    ChannelStore.getInstance().open(account.id);
                }
            }
        }

    }

    public final void showUserPage(String tag) {
        pageStack.push(new UserPageView(this, getContext(), tag));
    }

    /**
     * Both setCache and getCache log the key, and setCache also logs the value.
     */
    public final void setCache(String key, Object value) {
        Logger.debug("setCache", "key=" + key + ";value=" + value);
        cache.put(key, value);
    }

    public final void showPagePair(String mobile, String polling) {
        pageStack.push(new PhoneBindView(this, getContext(), mobile, polling));
    }

    public final void showPages(String... pageNames) {
        pageStack.push(new PagesView(this, getContext(), pageNames));
    }

    /**
     * Only acts while the dialog is showing; the page stack is destroyed before dismissal and the
     * field cleared so showDialog builds a new dialog.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            if (pageStack != null) {
                pageStack.destroy();
            }
            dialog.dismiss();
            dialog = null;
        }

    }

    public final void showTaggedPage(String tag) {
        pageStack.push(new TaggedPageView(this, getContext(), tag));
    }

    public final void showPage(String className) {
        pageStack.push(new PageView(this, getContext(), className));
    }

    public final Object getCache(String key) {
        Logger.debug("getCache", key);
        return cache.get(key);
    }

    /**
     * showAccountForm and showPhoneForm share one cached AccountFormView, so its mode is switched
     * before each push.
     */
    public final void showAccountForm() {
        AccountFormView pageAccount = (AccountFormView) getOrCreatePage(AccountFormView.class.getName());
        pageAccount.switchToAccount();
        pageStack.push(pageAccount);
    }

    public final void showPhoneForm() {
        AccountFormView pageAccount = (AccountFormView) getOrCreatePage(AccountFormView.class.getName());
        pageAccount.switchToPhone();
        pageStack.push(pageAccount);
    }

    public final void showOnePage() {
        pageStack.push(getOrCreatePage(OneKeyView.class.getName()));
    }

    public final void showSplashPage() {
        pageStack.push(getOrCreatePage(SplashPageView.class.getName()));
    }

    public final void showDefaultPage() {
        if (SdkConfig.getInstance().hwEnabled) {
            pageStack.push(getOrCreatePage(HwLoginView.class.getName()));
        } else {
            pageStack.push(getOrCreatePage(MobileInputView.class.getName()));
        }
    }

    public final void showCloudLogin() {
        pageStack.push(getOrCreatePage(CloudLoginView.class.getName()));
    }

    public final void clearContainer() {
        StringUtils.clearViews(container);
    }

    /**
     * With no page to go back to, the login is reported as cancelled through the listener, the
     * stack destroyed and the dialog dismissed; otherwise navigation is left to the stack and the
     * dialog stays.
     */
    public final void handleBack() {
        if (pageStack == null || !pageStack.canGoBack()) {
            if (loginListener != null) {
                loginListener.loginCancel();
            }
            if (pageStack != null) {
                pageStack.destroy();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            pageStack.clearStack();
        }
    }

    /**
     * Package-visible so LoginCloseTask can unregister and clear it.
     */
    BroadcastReceiver closeReceiver;

    @Override
    protected final void onAttachedToWindow() {
        // Listens only for the close-login action that LoginCloseReceiver checks.
        LightBroadcastManager.getInstance().registerReceiver(closeReceiver,
                new IntentFilter("action.3733sdk.close_login"));
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        (new Handler()).postDelayed(new LoginCloseTask(this), 5L);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean flag) {
        // Skips the first focus change; each later focus gain is forwarded to the host Activity as
        // a gain.
        if (!firstShow && flag) {
            ((Activity) getContext()).onWindowFocusChanged(true);
        }
        firstShow = false;
        super.onWindowFocusChanged(flag);
    }
}
