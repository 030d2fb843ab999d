/*
 * Implements the SDK's core interface as one live instance that the static helpers reach through
 * the instance field or the extend lookup. Construction prepares the update library, the crash
 * broadcast receiver and the stores. init then shows a splash or agreement step before initSdk
 * starts the managers and requests the remote config; onInitComplete or initFailure later releases
 * any login that arrived early. login, pay and exit show their dialogs on the main thread, posting
 * a Runnable when called from another thread, and login and pay drop repeat calls that come within
 * 500 ms. The logged-in account lives in userInfo, which login clears, loginSuccess sets and
 * logout resets along with the float windows.
 */
package com.game.sdk.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.SDKInterface;
import com.c3733.sdk.core.report.ReportManager;
import com.c3733.sdk.core.floatwindow.FloatWindowManager;
import com.c3733.sdk.core.manager.ChannelStore;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PlaytimeTracker;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.manager.SessionManager;
import com.c3733.sdk.core.support.GameScriptLoader;
import com.c3733.sdk.core.manager.WindowTracker;
import com.c3733.sdk.core.manager.task.TaskScheduler;
import com.c3733.sdk.core.message.MessageManager;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.bean.NoticeItem;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DeviceStateTracker;
import com.c3733.sdk.core.ui.floatview.FloatViewManager;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.PopupAdManager;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SdkBootstrap;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.c3733.sdk.core.ui.floatview.FloatHost;
import com.c3733.sdk.core.ui.floatview.FloatPanel;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.ui.floatview.dialog.FloatPanelDialog;
import com.c3733.sdk.core.ui.floatview.dialog.PayConfirmDialog;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.widget.SplashPresenter;
import com.c3733.sdk.core.widget.dialog.ExitDialog;
import com.c3733.sdk.core.widget.dialog.NoticeDialog;
import com.c3733.sdk.core.widget.dialog.NoticeDialog2;
import com.c3733.sdk.core.widget.dialog.OrientationDialog;
import com.c3733.sdk.entity.Version;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.c3733.sdk.utils.PreferenceHelper;
import com.c3733.sdk.utils.SDKUtil;
import com.github.gzuliyujiang.oaid3733.DeviceIdentifier;

import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK 核心接口实现
 */
public final class CoreApi implements SDKInterface {

    /**
     * 用于设置实名认证回调对象，用法：GameSDK.defaultSDK().extend(EXTEND_CERTIFICATION, callbackInstance)
     */
    public static final String EXTEND_CERTIFICATION = "certification_callback";
    /**
     * 用于获取API实例，用法：CoreApi coreApi = (CoreApi) GameSDK.defaultSDK().extend(EXTEND_GET_CORE_API)
     */
    public static final String EXTEND_GET_CORE_API = "get_core_api";
    /**
     * Passing this key to extend flushes the task scheduler and returns null.
     */
    public static final String EXTEND_SUBMIT_EXCEPTION = "submit_exception";
    public static final String EXTENDS_SUBMIT_ROLE_INFO = "submit_role_info";
    /**
     * Set by the constructor; the static helpers fall back to getCoreApi whenever this is still
     * null.
     */
    private static CoreApi instance = null;
    private boolean pending = false;
    Activity activity; // 游戏当前Activity
    Account userInfo; // 登录用户信息
    private OnLoginListener loginListener; // 登录成功回调
    private OnPaymentListener payListener; // 支付回调
    private Object certCallbackTarget;
    PayParams payParams;
    /**
     * Stays false until onInitComplete or initFailure runs, and login only queues its request
     * while it is false.
     */
    private boolean initDone;
    boolean cleared = false;
    private boolean loginPending; // 初始化完成前收到的登录请求
    AccountSwitchInfo switchedAccount; // 切换小号的账号信息
    /**
     * Registered in the constructor for the sdk.action.crash action on the light broadcast
     * manager.
     */
    private BroadcastReceiver crashReceiver = new ReceiverCallback(this);
    /**
     * App ids for which init skips the splash presenter and goes straight to prepareInit; the
     * constructor fills the list.
     */
    private List<String> blockedCodes = new ArrayList<>();
    ExitDialog exitDialog;
    private FloatHost floatView;
    /**
     * Guards initSdk so that its setup runs once per instance; nothing in this class sets it back
     * to false.
     */
    boolean initStarted;
    /**
     * Elapsed-realtime timestamps used by the 500 ms repeat guards in login and pay.
     */
    private long lastLoginTime;
    private long lastPayTime;
    /**
     * Set by onEnterGame when it shows a notice or activity dialog, and read back through the
     * isHasShowed getters.
     */
    private boolean hasShowedNotices;
    private boolean hasShowedActivities;

    static {
        // Runs once when the class loads and clears the JVM-wide default CookieHandler, so URL
        // connections in the process get no default cookie handling.
        CookieHandler.setDefault(null);
    }

    /**
     * instance is assigned before any other setup, so getCoreApi returns this object from here on.
     */
    public CoreApi(Context act) {
        blockedCodes.add("63010");
        blockedCodes.add("63099");
        // 记录实例
        instance = this;
        userInfo = null;
        Log.i("3733-version", "sdk core version:" + SdkVersion.getInstance().versionCode);
        SdkBootstrap.init(act);
        Version updateVer = SDKUtil.getUpdateLibVersion(act);
        Log.i("3733-version", "sdk update version(now):" + (updateVer == null ? "none" : String.valueOf(updateVer.versionCode)));
        Log.i("3733-version", "sdk update version(update to):" + 51);
        // The bundled update.jar is copied into the app-private libs directory when no update
        // library is found or its versionCode is below 51; for example, an installed 50 is
        // overwritten, while 51 or higher is kept.
        if (updateVer == null) {
            ResourceLoader.copyResource("/com/c3733/sdk/core/resource/jars/update.jar",
                    act.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath() + "/update.jar");
        } else {
            // The installed update version is written to the debug preferences before the
            // comparison.
            PreferenceHelper.write(GameSDK.defaultSDK().getActivityContext(), "debug_data", "update_version(now)", updateVer.versionCode);
            if (updateVer.versionCode < 51) {
                ResourceLoader.copyResource("/com/c3733/sdk/core/resource/jars/update.jar",
                        act.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath() + "/update.jar");
            }
        }
        // 注册崩溃广播
        LightBroadcastManager.getInstance().registerReceiver(crashReceiver, new IntentFilter("sdk.action.crash"));
        loginPending = false;

        PrefsStore.getInstance().init(act);
        CloudBoxManager.getInstance().registerObserver(act);
    }

    /**
     * Repeats the underage popup check with the same arguments that onEnterGame uses, but with
     * UnderageRetryCallback handling the result.
     */
    static void requestUnderagePop() {
        ApiClient.checkUnderagePop(false, 0L, new UnderageRetryCallback());
    }

    /**
     * Acts only when the config flag is on, the app targets API 23 or lower, it runs on API 29 or
     * higher, and the activity is in landscape.
     */
    static void checkOrientation(Activity act) {
        if (!SdkConfig.isShowToOpenFullscreen()) {
            return;
        }
        int targetVersion = act.getApplicationInfo().targetSdkVersion;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (targetVersion <= 23 && sdkVersion >= 29) {
            int orientation = act.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager w = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
                Point size = new Point();
                w.getDefaultDisplay().getSize(size);
                // Counts as full screen only when both sizes from SignInReward fit within the
                // display size; for example, a width of 2340 against a display 2220 wide fails,
                // and the tip dialog opens.
                boolean isFullScreen = SignInReward.getScreenWidth() <= size.x && SignInReward.getScreenHeight() <= size.y;
                if (!isFullScreen) {
                    OrientationDialog tip = new OrientationDialog(act);
                    tip.show();
                }
            }
        }
    }

    /**
     * Does nothing when PrefsStore reports the exit as intercepted. Otherwise one dialog is reused
     * across calls and only its listener is replaced. Calls made off the main thread are posted as
     * an ExitRunnable.
     */
    final void showExitDialog(Activity activity, OnExitListener listener) {
        PrefsStore.getInstance();
        if (!PrefsStore.isExitIntercepted()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (exitDialog == null) {
                    exitDialog = new ExitDialog(activity);
                }
                exitDialog.setListener(listener);
                exitDialog.show();
            } else {
                new Handler(Looper.getMainLooper()).post(new ExitRunnable(this, activity, listener));
            }
        }
    }

    /**
     * The amount is scaled in place on the caller's PayParams before it is stored, so paySuccess
     * later reports the scaled value; for example, 6.0 with a rate of 7.0 becomes 42.0, while a
     * rate of 0 keeps 6.0.
     */
    final void startPayFlow(Activity activity, PayParams params, OnPaymentListener listener) {
        params.amount = AmountRate.getInstance().adjustAmount(params.amount);
        payListener = listener;
        payParams = params;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            requestPay(activity);
        } else {
            new Handler(Looper.getMainLooper()).post(new PayRunnable(this, activity));
        }
    }

    /**
     * The agreement panel appears only when the agreement has not been accepted and the SDK is
     * online; in every other case initSdk runs at once.
     */
    final void prepareInit() {
        if (!SdkConfig.isAgreeAgreement() && !StringUtils.isOfflineMode()) {
            new FloatPanelDialog(GameSDK.defaultSDK().getActivityContext()).show(new PanelConfirmCallback(this));
        } else {
            initSdk();
        }
    }

    /**
     * Reads payParams, so startPayFlow must have stored them first; PayOrderCallback receives this
     * instance and the activity to handle the order result, and exceptions are only logged.
     */
    final void requestPay(Activity activity) {
        try {
            LoadingDialogs.show(activity);
            ApiClient.createOrder(payParams, new PayOrderCallback(this, activity));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * AmountRate is reset here, so after each init amounts stay unscaled until the rate is set
     * again.
     */
    final void initSdk() {
        if (!initStarted) {
            initStarted = true;
            initDone = false;
            SessionManager.getInstance().start();
            ReportManager.init(GameSDK.defaultSDK().getActivityContext());
            DeviceStateTracker.getInstance().init(GameSDK.defaultSDK().getActivityContext());
            AmountRate.getInstance().reset();
            if (DeviceInfoCollector.getInstance() != null) {
                Logger.debug("CoreApi", "initSdk " + DeviceInfoCollector.getInstance().toString());
                Logger.debug("CoreApi", "initSdk core\u2014from:" + "3");
            }
            cleared = false;
            MessageManager.getInstance().init();
            try {
                // Both Exceptions and other Throwables from this call are printed and swallowed,
                // so init goes on either way.
                DeviceIdentifier.a(GameSDK.defaultSDK().getActivityContext());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The config request completes asynchronously through InitCallback; until
            // onInitComplete or initFailure runs, initDone stays false and login calls are queued.
            ApiClient.fetchInitConfig(new InitCallback(this));
            TaskScheduler.getInstance().start();
            TaskScheduler.getInstance().flush();
            // The message listener is registered last, after the scheduler has started and
            // flushed.
            registerMessageListener();
        }
    }

    private void registerMessageListener() {
        MessageManager.getInstance().setMessageListener(new MessageCallback(this));
    }

    /**
     * Nulling floatView after destroying it lets showFloat build a fresh FloatHost on its next
     * call.
     */
    final void hideFloatView() {
        Logger.log("call api", "hideFloatView");
        FloatViewManager.getInstance().hide();
        if (floatView != null) {
            floatView.destroy();
        }
        floatView = null;
    }

    /**
     * Logs the cancel and does nothing more when no payment listener has been stored.
     */
    final void notifyPayCancel() {
        Logger.log("PayCancel");
        if (payListener != null) {
            payListener.payCancel();
        }
    }


    /**
     * 获取CoreApi
     *
     * @return CoreApi
     */
    public static CoreApi getCoreApi() {
        // When the constructor has not run yet, GameSDK is asked through extend with
        // EXTEND_GET_CORE_API, which this class answers with itself; the result is null only if
        // that lookup also gives null.
        Logger.log("get core api");
        if (instance == null) {
            instance = (CoreApi) GameSDK.defaultSDK().extend(CoreApi.EXTEND_GET_CORE_API);
        }
        return instance;
    }

    public static DeviceInfoCollector getSDKParam() {
        Logger.debug("getSDKParam");
        return DeviceInfoCollector.getInstance();
    }

    /**
     * 获取用户信息
     */
    public static Account getUserInfo() {
        Logger.verbose("getUserInfo");
        if (instance == null) {
            instance = getCoreApi();
        }
        // Returns null both when there is no instance and when no user is logged in; isLogin
        // relies on exactly this.
        return instance == null ? null : instance.userInfo;
    }

    /**
     * 隐藏悬浮
     */
    public static void hideFloat() {
        if (instance == null) {
            instance = getCoreApi();
        }
        if (instance != null) {
            instance.hideFloatView();
        }
    }

    /**
     * 获取当前用户是否登录
     */
    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * 登录成功后调用此方法，保存用户信息
     */
    public static void loginSuccess(Account user) {
        // Stores the account on the instance; a null user clears the stored one, which makes
        // isLogin false.
        if (user != null) {
            Logger.log("loginSuccess", user.toString());
        }
        if (instance == null) {
            instance = getCoreApi();
        }
        if (instance != null) {
            instance.userInfo = user;
        }

        // 读取设备号
        if (SdkConfig.getInstance().accessTrackingIo) {
            try {
                final String oaid = DeviceIdentifier.c(GameSDK.defaultSDK().getActivityContext());
                final String androidId = DeviceIdentifier.b(GameSDK.defaultSDK().getActivityContext());
                final String guid = DeviceIdentifier.d(GameSDK.defaultSDK().getActivityContext());
                String checkId = guid;
                if (!TextUtils.isEmpty(androidId)) {
                    checkId = androidId;
                } else if (!TextUtils.isEmpty(oaid)) {
                    checkId = oaid;
                }
                ApiClient.checkAccount(checkId, androidId, oaid, guid, new UserInfoCallback());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears the reserved latch so showForceDialog can show again, broadcasts c_f_c, turns off
     * auto-login, and posts LogoutCallback to the main looper after 500 ms.
     */
    public static void logoutWithAuth() {
        SdkConfig.getInstance().reserved = false;

        LightBroadcastManager.getInstance().sendBroadcast(new Intent("c_f_c"));
        SdkConfig.setAutoLogin(false);
        new Handler(Looper.getMainLooper()).postDelayed(new LogoutCallback(), 500);
    }

    /**
     * 该方法用于通知SDK已进入游戏，可用于显示公告、判断实名/弹出防沉迷信息等
     */
    public static void onEnterGame() {
        // The game learns its real-name state through reflection: certCallbackTarget, set through
        // extend, must declare certificationCallback(boolean, String) on its own class, because
        // getDeclaredMethod skips inherited methods. Any reflection failure is printed and
        // ignored.
        showFloat();
        final CoreApi coreApi = getCoreApi();
        Logger.log("noticeCertification");
        if (coreApi.certCallbackTarget != null &&
                coreApi.userInfo != null
        ) {
            try {
                Method method = coreApi.certCallbackTarget.getClass().getDeclaredMethod(
                        "certificationCallback", new Class[]{boolean.class, String.class});
                String name = UserInfo.getInstance().nickname;
                // Verified is the real-name state that SetupEventHandler reads (auth status 1 or
                // 2). A null name is passed to the game as "".
                int authStatus = UserInfo.getInstance().authStatus;
                // Only auth status 1 or 2 counts as verified; any other value, including 0,
                // reports false.
                boolean isCert = authStatus == 1 || authStatus == 2;
                Logger.log("certificationCallback", isCert + ":" + name);
                //回调游戏是否实名制
                method.invoke(coreApi.certCallbackTarget, isCert, name == null ? "" : name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log("certCallback or userInfo is null");
        }

        // The underage check runs whether or not the callback succeeded; playtime tracking starts
        // here only when online, while offline mode starts it in onInitComplete.
        ApiClient.checkUnderagePop(false, 0L, new UnderageCallback());
        if (!StringUtils.isOfflineMode()) {
            PlaytimeTracker.getInstance().start();
        }

        // The key is made of the first three news ids, each followed by a comma; for example, ids
        // 7, 9, 12 and 15 give "7,9,12,". The dialog shows only when this key differs from the
        // saved one, so the same top three are not shown twice.
        final List<NewsItem> datas = ActivityDataCenter.getInstance().getAvailableNews();
        if (datas != null && !datas.isEmpty()) {
            int count = 0;
            StringBuilder batch = new StringBuilder();
            for (NewsItem item : datas) {
                count++;
                if (count > 3) {
                    break;
                }
                batch.append(item.id + ",");
            }
            String preBatch = SdkConfig.getShowedActivityIds();
            if (!batch.toString().equals(preBatch)) {
                SdkConfig.setShowedActivityIds(batch.toString());
                getCoreApi().setHasShowedActivities(true);
                new NoticeDialog2(GameSDK.defaultSDK().getActivityContext()).setListener(new NoticeActivityCallback()
                ).show();
            }
        }

        // Coupons follow the same first-three rule but keep their own saved key, so the notice
        // dialog and the activity dialog are tracked separately.
        final List<NoticeItem> list = ActivityDataCenter.getInstance().getCouponList();
        if (list != null && !list.isEmpty()) {
            int count = 0;
            StringBuilder batch = new StringBuilder();
            for (NoticeItem item : list) {
                count++;
                if (count > 3) {
                    break;
                }
                batch.append(item.id + ",");
            }
            String preBatch = SdkConfig.getShowedNoticeIds();
            if (!batch.toString().equals(preBatch)) {
                SdkConfig.setShowedNoticeIds(batch.toString());
                getCoreApi().setHasShowedNotices(true);
                new NoticeDialog(GameSDK.defaultSDK().getActivityContext()).setListener(new NoticeCallback()
                ).show();
            }
        }
        PopupAdManager.getInstance().loadPopups(GameSDK.defaultSDK().getActivityContext(), 5, -2);
        Log.e("3733Sdk", "EnterGame");
    }

    public static void payCancel() {
        if (instance == null) {
            instance = getCoreApi();
        }
        if (instance != null) {
            instance.notifyPayCancel();
        }
    }

    public static void payError(String message) {
        if (instance == null) {
            instance = getCoreApi();
        }
        if (instance != null) {
            CoreApi api = instance;
            Logger.log("PayError", message);
            if (api.payListener != null) {
                api.payListener.payError(message);
            }
        }
    }

    /**
     * Reads payParams without a check, so this relies on startPayFlow having run; the amount
     * reported is the one AmountRate has already scaled.
     */
    public static void paySuccess(String message) {
        if (instance == null) {
            instance = getCoreApi();
        }
        if (instance != null) {
            CoreApi api = instance;
            Logger.log("PaySuccess", message);
            if (api.payListener != null) {
                PaymentInfo info = new PaymentInfo();
                info.amount = api.payParams.amount;
                info.msg = message;
                api.payListener.paySuccess(info);
            }
        }
    }

    public static void showCancelDialog() {
        ConfirmDialog dialog = new ConfirmDialog(GameSDK.defaultSDK().getActivityContext());
        dialog.showConfirmWithCancel(LocaleStrings.cancelAuthWillExit,
                LocaleStrings.infoEncryptedNotice, LocaleStrings.cancelRealNameShort, LocaleStrings.declined,
                new CancelDialogCallback()
        );
    }

    /**
     * 显示悬浮
     */
    public static void showFloat() {
        // A FloatHost is built only once an activity has been stored by login, and it uses
        // GameSDK's activity context rather than that field; later calls just show the existing
        // host.
        if (instance == null) {
            instance = getCoreApi();
        }
        if (instance != null) {
            CoreApi api = instance;
            Logger.log("call api", "showFloatView");
            FloatViewManager.getInstance().attach(api.activity).show();
            if (api.floatView == null && api.activity != null) {
                api.floatView = new FloatHost((Activity) GameSDK.defaultSDK().getActivityContext());
                api.floatView.create();
            }
            if (api.floatView != null) {
                api.floatView.show();
            }
        }
    }

    /**
     * 打开绑定手机页: the float menu, on its settings' phone-binding page.
     */
    public static void showBindPage() {
        // Opens the bind page only if showFloat produced a floatView; when no activity has been
        // stored, nothing opens.
        showFloat();
        if (instance != null && instance.floatView != null) {
            instance.floatView.getFloatIconView().hideAndShowPopups();
            instance.floatView.getMenu().showBindPage();
        }
    }

    /**
     * reserved works as a latch: once a call with is20PlaytimeHint true gets past this check,
     * later calls return at once until logoutWithAuth clears the latch.
     */
    public static void showForceDialog(String message, String certificationKey, boolean is20PlaytimeHint, boolean isCancelRealName) {
        if (SdkConfig.getInstance().reserved) {
            return;
        }
        if (is20PlaytimeHint) {
            SdkConfig.getInstance().reserved = true;
        }
        Activity activity = (Activity) GameSDK.defaultSDK().getActivityContext();
        if (activity != null && !activity.isFinishing()) {
            // With isCancelRealName the dialog offers one labelled button (exit game or ok) and an
            // empty second label; otherwise it offers cancel-real-name next to exit game or close.
            if (isCancelRealName) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.alignMessageLeft(Gravity.LEFT);
                dialog.showConfirmFull(message, certificationKey,
                        is20PlaytimeHint ? LocaleStrings.exitGame : LocaleStrings.ok, "",
                        false, new ForceConfirmCallback(is20PlaytimeHint, isCancelRealName));
            } else {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.alignMessageLeft(Gravity.LEFT);
                dialog.showConfirmFull(message, certificationKey,
                        LocaleStrings.cancelRealName, is20PlaytimeHint ? LocaleStrings.exitGame : LocaleStrings.close,
                        false, new ForceCancelCallback(is20PlaytimeHint, isCancelRealName)
                );
            }
        }
    }

    /**
     * Tears down in a fixed order: float view, FloatHost release, auto clicker, script loader,
     * resource loader, then FloatHost.resume. An exception skips the remaining steps and is only
     * printed.
     */
    public final void closeAllFloat() {
        try {
            hideFloatView();
            FloatHost.release();
            AutoClicker.getInstance().stop();
            GameScriptLoader.getInstance().shutDown();
            com.c3733.sdk.core.manager.ResourceLoader.getInstance().setEnabled(false);
            FloatHost.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏调用退出游戏时触发此方法，用于显示退出提示框
     */
    public final void exit(Activity activity, OnExitListener listener) {
        Logger.log("call api", "exit");
        // Accounts whose isSuAccount is true get a binding prompt first unless requireBind is 2;
        // ExitConfirmCallback then receives the original activity and listener.
        if (userInfo != null && userInfo.isSuAccount() && SdkConfig.getInstance().requireBind != 2) {
            PayConfirmDialog dialog = new PayConfirmDialog(activity);
            dialog.setMessage(LocaleStrings.newAccountBindSecure);
            dialog.setListener(new ExitConfirmCallback(this, activity, listener)
            );
            dialog.show();
        } else {
            showExitDialog(activity, listener);
        }
    }

    /**
     * 扩展接口，用于获取一些特殊参数或者执行某项功能，如果成功，返回值可以进行相应的强转处理<br/>
     * {@link #EXTEND_CERTIFICATION} 用于设置实名认证回调 参数如下：callbackTarget 包含certificationCallback方法的实例<br/>
     * {@link #EXTEND_GET_CORE_API} 用于获取api实例 返回值为CoreApi实例
     */
    public final Object extend(String method, Object... params) {
        // Returns this for EXTEND_GET_CORE_API and null for every other key. For
        // EXTEND_CERTIFICATION only params[0] is kept, and an empty argument list leaves the
        // previous target in place.
        Logger.log("call api extend", method);
        if (StringUtils.isEmpty(method)) {
            return null;
        }
        if (EXTEND_GET_CORE_API.equals(method)) {
            return this;
        } else if (EXTEND_CERTIFICATION.equals(method)) {
            if (params != null && params.length != 0) {
                certCallbackTarget = params[0];
            }
        } else if (EXTEND_SUBMIT_EXCEPTION.equals(method)) {
            TaskScheduler.getInstance().flush();
        }
        return null;
    }

    /**
     * 返回游戏当前Activity
     */
    public final Activity getGameActivity() {
        return activity;
    }

    public final PayParams getParams() {
        return payParams;
    }

    public final OnPaymentListener getPayListener() {
        return payListener;
    }

    public final void init() {
        // The splash is skipped when the base version code is below 4 or the app id is in
        // blockedCodes; for example, base version 5 with an id not in the list shows
        // SplashPresenter, whose AgreementCallback holds this instance.
        if (SDKUtil.getBaseVersion().versionCode >= 4
                && blockedCodes != null
                && !blockedCodes.contains(DeviceInfoCollector.getInstance().appId)) {
            new SplashPresenter(GameSDK.defaultSDK().getActivityContext()).setListener(new AgreementCallback(this)).show();
        } else {
            prepareInit();
        }
    }

    /**
     * Drops a queued login without calling its listener and marks init as done, so later login
     * calls open the dialog directly.
     */
    public final void initFailure() {
        if (loginPending) {
            loginPending = false;
            LoadingDialogs.dismiss();
        }
        initDone = true;
    }

    public final boolean isHasShowedActivities() {
        return hasShowedActivities;
    }

    public final boolean isHasShowedNotices() {
        return hasShowedNotices;
    }

    /**
     * A pending account switch is handled before the 500 ms guard and the init check, by verifying
     * that account's status through LoginByTokenCallback.
     */
    public final void login(Activity activity, OnLoginListener listener) {
        if (switchedAccount != null) {
            final AccountSwitchInfo account = switchedAccount;
            LoadingDialogs.show(activity);
            ApiClient.checkXiaohaoStatus(String.valueOf(account.id), new LoginByTokenCallback(this, account, listener, activity));
        } else {
            // 处理快速多次登录问题
            long chkTime = SystemClock.elapsedRealtime();
            // A call within 500 ms of the last accepted one is dropped; for example, calls at 1000
            // ms and 1300 ms keep only the first.
            if (chkTime - lastLoginTime < 500) {
                return;
            }
            lastLoginTime = chkTime;

            // The activity is stored even when login is only queued, so that onInitComplete can
            // replay the request with it.
            this.activity = activity;
            WindowTracker.getInstance().track(activity);
            if (activity != null) {
                FloatWindowManager.getInstance().setActivity(activity);
            }
            if (!initDone) {
                // 传递登录请求
                Logger.log("request login");
                loginPending = true;
                loginListener = listener;
            } else {
                // 设置登录回调
                Logger.log("call api", "login");
                // 处理重新登录
                userInfo = null;
                UserInfo.clear();
                LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.3733sdk.close_login"));

                // On the main thread the orientation tip check and the login view run at once;
                // from any other thread a LoginRunnable is posted to the main looper instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    checkOrientation(this.activity);
                    new LoginView(this.activity).setLoginListener(listener).showDialog();
                } else {
                    new Handler(Looper.getMainLooper()).post(new LoginRunnable(this, listener));
                }
            }
        }
    }

    /**
     * Clears the switch target, stops online playtime tracking, tears down the floats and user
     * state, and resets the channel; the offline sync is sent with a null callback.
     */
    public final void logout() {
        Logger.log("call api", "logout");
        ApiClient.offlineSync(null);
        switchedAccount = null;
        if (!StringUtils.isOfflineMode()) {
            PlaytimeTracker.getInstance().stop();
        }
        closeAllFloat();
        UserInfo.clear();
        LaunchRouter.broadcastLogout();
        userInfo = null;
        ChannelStore.getInstance().setChannel(null);
        PopupAdManager.getInstance().dismissCurrent();
    }

    public final void onInitComplete() {
        Logger.log("core init", "complete");
        // initDone is set before a queued login is replayed, so the replay takes the dialog path
        // instead of queuing again.
        initDone = true;
        if (loginPending) {
            loginPending = false;
            LoadingDialogs.dismiss();
            // The guard time is reset first, so the replay is not dropped by the 500 ms guard
            // when init completes shortly after the original request.
            lastLoginTime = 0;
            login(activity, loginListener);
        }
        // These loads start on every completion, whether or not a login was queued; offline mode
        // starts playtime here because onEnterGame skips it then.
        ApiClient.readGame();
        ApiClient.getToutiao();
        ApiClient.getNoticeSdk();
        ApiClient.loadNotice(GameSDK.defaultSDK().getActivityContext());
        if (StringUtils.isOfflineMode()) {
            PlaytimeTracker.getInstance().start();
        }
    }

    /**
     * 游戏调用支付时触发此方法，SDK发起支付流程
     */
    public final void pay(Activity activity, PayParams params, OnPaymentListener listener) {
        // 表示快速多次调用
        long chkTime = SystemClock.elapsedRealtime();
        // The guard timestamp is updated before the checks below, so a call that is rejected still
        // blocks any retry within 500 ms.
        if (chkTime - lastPayTime < 500) {
            return;
        }
        lastPayTime = chkTime;

        if (userInfo == null) {
            StringUtils.showToast(LocaleStrings.pleaseLoginFirst);
            return;
        }
        if (params == null) {
            StringUtils.showToast(LocaleStrings.paramError);
            return;
        }
        // Amounts below 0.01 are rejected before AmountRate scaling; for example, 0.005 shows the
        // minimum-amount toast.
        if (params.amount < 0.01) {
            StringUtils.showToast(LocaleStrings.minPayAmount);
            return;
        }

        Logger.log("call api pay", params.toString());
        // requireBind 1 shows the must-bind-phone text and any other value except 2 shows the
        // secure-binding text; requireBind 2 goes straight to startPayFlow.
        if (userInfo.isSuAccount() && SdkConfig.getInstance().requireBind != 2) {
            PayConfirmDialog dialog = new PayConfirmDialog(activity);
            dialog.setMessage(
                    SdkConfig.getInstance().requireBind == 1
                            ? LocaleStrings.newAccountMustBindPhone : LocaleStrings.newAccountBindSecure);
            dialog.setListener(new PayConfirmCallback(this, activity, params, listener)
            );
            dialog.show();
        } else {
            startPayFlow(activity, params, listener);
        }
    }

    public final void setHasShowedActivities(boolean hasShowedActivities) {
        this.hasShowedActivities = hasShowedActivities;
    }

    public final void setHasShowedNotices(boolean hasShowedNotices) {
        this.hasShowedNotices = hasShowedNotices;
    }

    /**
     * Reports the role only while a user is stored; otherwise the call does nothing.
     */
    public final void submitRoleInfo(RoleInfo role) {
        if (userInfo != null) {
            ApiClient.reportRoleInfo(role, new SubmitRoleCallback(this));
        }
    }

    /**
     * 切换账号时调用此方法，记录要切换的账号信息并延迟执行切换
     */
    public final void switchTo(AccountSwitchInfo user) {
        // Null users and id 0 are ignored. Otherwise the switch target that login checks first is
        // stored, auto-login is turned off, and SwitchRunnable is posted after 500 ms.
        if (user == null || user.id == 0) {
            return;
        }
        switchedAccount = user;
        Logger.log("switchTo", "logout");
        FloatController.reset();
        SdkConfig.setAutoLogin(false);
        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this), 500);

    }

}
