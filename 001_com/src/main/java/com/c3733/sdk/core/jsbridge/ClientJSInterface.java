/*
 * Exposes payment actions to JavaScript running in the payment dialog's WebView. The page can use
 * it to close or resize the dialog, open extra pages, start platform-coin or WeChat payments, and
 * report or query the outcome. Most bridge methods post their work through the inherited handler
 * rather than running it on the thread that invokes @JavascriptInterface methods. All methods
 * share the host PayDialog and its mutable PayParams, which queryOrder and startWechatPay
 * overwrite before use. Most result paths end in host.queryOrFinish or host.queryPayResult, which
 * decide what the dialog does next.
 */
package com.c3733.sdk.core.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.SdkVersion;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.pay.PayDialog;
import com.c3733.sdk.core.ui.pay.handler.WechatPayHandler;
import com.c3733.sdk.core.ui.pay.result.PayResultDialog;
import com.c3733.sdk.core.ui.pay.web.PayPanel;
import com.c3733.sdk.core.widget.dialog.SwipeDialog;
import com.c3733.sdk.params.PayParams;

import org.json.JSONObject;

public class ClientJSInterface extends BaseJSBridge
{
    /**
     * Owning payment dialog; its params object is shared and edited in place by queryOrder and
     * startWechatPay.
     */
    PayDialog host;
    WebView webView;
    /**
     * 1 when SignInReward reports landscape, else 0. It is read once in the constructor, so
     * getAuthInfo reports the orientation at construction time, not the current one.
     */
    private final int orientation;

    public ClientJSInterface(PayDialog dialog, WebView web)
    {
        host = dialog;
        webView = web;
        orientation = SignInReward.isLandscapeOrientation() ? 1 : 0;
    }

    /**
     * Gives the base bridge the host dialog's activity as its context.
     */
    @Override
    final Context getContext2()
    {
        return host.getActivity();
    }

    @JavascriptInterface
    public void back()
    {
        Logger.debug("back");
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                // The dismiss animation is started before the WebView is destroyed; after this the
                // page's WebView can no longer be used.
                host.animateOut();
                webView.destroy();
            }
        });
    }

    @JavascriptInterface
    public void cancelPay()
    {
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // Reports the cancellation first, then lets the host decide what to do without
                // forcing it to finish.
                CoreApi.payCancel();
                host.queryOrFinish(false);
            }
        });
    }

    @JavascriptInterface
    public void cardPay()
    {
        handler.post(new Runnable() {
            @Override
            public void run()
            {
            }

        });
    }

    @JavascriptInterface
    public void changeSize()
    {
        handler.post(new Runnable() {
            public void run()
            {
                // Switches the host out of compact layout; nothing happens when no host is set.
                if (host != null)
                {
                    host.setCompact(false);
                }
            }
        });
    }

    @JavascriptInterface
    public void close()
    {
        Logger.debug("close window");
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // Unlike close(boolean), this always asks the host to query the payment result
                // rather than choosing between querying and finishing.
                host.queryPayResult();
            }
        });
    }

    @JavascriptInterface
    public void close(final boolean forceFinish)
    {
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // forceFinish comes straight from the page; false matches what the result
                // callbacks below pass.
                host.queryOrFinish(forceFinish);
            }
        });
    }

    @JavascriptInterface
    public String getAuthInfo()
    {
        // Builds the page's auth payload synchronously and returns it to JavaScript as a JSON
        // string. If any put throws, the error is logged and the fields added so far are still
        // returned.
        JSONObject json = new JSONObject();
        try
        {
            json.put("channel", LaunchRouter.getSdkChannel());
            json.put("isTest", Logger.isTest);
            json.put("token", getToken());
            json.put("uuid", SdkConfig.getUuid());
            json.put("versionCode", SdkVersion.getInstance().versionCode);
            // Sent as a string through concatenation, e.g. API level 30 becomes "30", while
            // orientation stays numeric.
            json.put("sdkInt", "" + Build.VERSION.SDK_INT);
            json.put("androidVersion", AppInfo.getAndroidVersion());
            // The QR-code flag is encoded as the string "1" or "0", not a boolean.
            json.put("useEwm", AccountSwitchInfo.isQrCodeEnabled() ? "1" : "0");
            json.put("orientation", orientation);
        }
        catch (Exception e) {
            Logger.error(e);
        }

        String result = json.toString();
        Logger.debug("getAuthInfo");
        return result;
    }

    @JavascriptInterface
    public void goToPlatformCoin()
    {
        // With no host, the call does nothing at all.
        if (host != null)
        {
            handler.post(new Runnable() {
                public void run()
                {
                    // Cloud mode outside a cloud box opens the page externally; otherwise it is shown in a web dialog
                    PrefsStore.getInstance();
                    if (PrefsStore.isCloudEnabled()) {
                        if (CloudBoxManager.getInstance().isCloudBox()) {
                            // The payment window is hidden before the coin page is shown.
                            // Dismissing the SwipeDialog resumes the host through
                            // queryOrFinish(false). With an empty URL, only a toast is shown.
                            host.hideWindow();
                            final Activity activity = host.getActivity();
                            String url = PayChannels.getPtbUrl();
                            DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                                public void onDismiss(DialogInterface dialog) {
                                    host.queryOrFinish(false);
                                }
                            };
                            if (StringUtils.isEmpty(url)) {
                                StringUtils.showToast(LocaleStrings.urlEmpty);
                            } else {
                                new SwipeDialog(activity).show(url, "", listener);
                            }
                        } else {
                            // The SDK's own context launches the URL outside the dialog. If that
                            // context is null nothing happens; otherwise the host
                            // query-or-finishes before the launch.
                            Context context = GameSDK.defaultSDK().getContext();
                            if (context != null) {
                                host.queryOrFinish(false);
                                LaunchRouter.openActionUrl(context, PayChannels.getPtbUrl(), "PlatformCoin");
                            }
                        }
                    } else {
                        // The non-cloud path uses the same in-dialog flow: hide the window, show
                        // the page in a SwipeDialog, and resume the host on dismiss.
                        host.hideWindow();
                        final Activity activity = host.getActivity();
                        String url = PayChannels.getPtbUrl();
                        DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface dialog) {
                                host.queryOrFinish(false);
                            }
                        };
                        if (StringUtils.isEmpty(url)) {
                            StringUtils.showToast(LocaleStrings.urlEmpty);
                        } else {
                            new SwipeDialog(activity).show(url, "", listener);
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void openWindow(String url)
    {
        // A null title keeps the panel's default title.
        openWindow(url, null);
    }

    @JavascriptInterface
    public void openWindow(final String url, final String title)
    {
        Logger.debug("open window", title + ":" + url);
        handler.post(new Runnable() {
            public void run()
            {
                // The panel is initialised and attached as an overlay on the host before its URL
                // is loaded.
                PayPanel panel = new PayPanel(host);
                panel.initView();
                if (title != null)
                {
                    panel.setTitle(title);
                }
                host.addOverlay(panel);
                panel.loadUrl(url);
            }
        });
    }

    @JavascriptInterface
    public void payError()
    {
        // Default failure message for pages that report an error without text.
        payError(LocaleStrings.payFailed);
    }

    @JavascriptInterface
    public void payError(final String msg)
    {
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // The message is reported to the game through CoreApi before the host is asked to
                // query or finish.
                CoreApi.payError(msg);
                host.queryOrFinish(false);
            }
        });
    }

    @JavascriptInterface
    public void paySuccess()
    {
        // Default success message for pages that report success without text.
        paySuccess(LocaleStrings.paySuccess);
    }

    @JavascriptInterface
    public void paySuccess(final String msg)
    {
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                CoreApi.paySuccess(msg);
                host.queryOrFinish(false);
            }
        });
    }

    @JavascriptInterface
    public void ptbPay()
    {
        // The loading dialog is shown before the platform-coin payment for host.params is
        // submitted, and both callbacks dismiss it. When the server accepts, a result dialog shows
        // the server's message. When it refuses, a toast shows that message. A request failure
        // shows a generic toast.
        LoadingDialogs.showWithMessage(host.getActivity(), LocaleStrings.paying);
        ApiClient.submitPtbPay(host.params, new ResponseCallback() {
            @Override
            public void onFailure(int code, String msg)
            {
                LoadingDialogs.dismiss();
                StringUtils.showToast(LocaleStrings.requestFailed);
            }

            @Override
            public void onSuccess(JsonResponse response)
            {
                LoadingDialogs.dismiss();
                if (response.isSuccess())
                {
                    PayResultDialog dialog = new PayResultDialog(host);
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                }
                else
                {
                    StringUtils.showToast(response.getMessage());
                }
            }
        });
    }

    @JavascriptInterface
    public void queryOrder()
    {
        queryOrder(null);
    }

    @JavascriptInterface
    public void queryOrder(String order_id)
    {
        final PayParams params = host.params;
        // A non-empty id overwrites order_id in the shared host params, so later queries reuse it.
        // Null or empty keeps the existing id.
        if (!StringUtils.isEmpty(order_id))
            params.order_id = order_id;

        Logger.debug("queryOrder", params.order_id);
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                LoadingDialogs.showWithMessage(host.getActivity(), LocaleStrings.querying);
                // Each outcome reports exactly one result through CoreApi and then calls
                // host.queryOrFinish(false).
                ApiClient.queryOrder(host.params, new ResponseCallback() {
                    @Override
                    public void onFailure(int code, String msg)
                    {
                        LoadingDialogs.dismiss();
                        CoreApi.payError(LocaleStrings.payFailed);
                        host.queryOrFinish(false);
                    }

                    @Override
                    public void onSuccess(JsonResponse response)
                    {
                        LoadingDialogs.dismiss();
                        if (response.isSuccess())
                        {
                            try
                            {
                                JSONObject orderObj = response.getJsonObject("a");
                                // Only status "2" counts as paid. For example,
                                // {"a":{"status":"2"}} reports success, while "1" reports failure.
                                // A missing "a" object or "status" field throws and lands in the
                                // catch, which reports failure.
                                if ("2".equals(orderObj.getString("status")))
                                {
                                    CoreApi.paySuccess(LocaleStrings.paySuccess);
                                }
                                else
                                {
                                    CoreApi.payError(LocaleStrings.payFailed);
                                }
                                host.queryOrFinish(false);
                            }
                            catch (Exception e)
                            {
                                Logger.error(e);
                                CoreApi.payError(LocaleStrings.payFailed);
                                host.queryOrFinish(false);
                            }
                        }
                        else
                        {
                            // When the server refuses the query, its own message is passed on as
                            // the error text.
                            CoreApi.payError(response.getMessage());
                            host.queryOrFinish(false);
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void showSuccessDialog()
    {
        // Shows the success dialog only; it neither reports through CoreApi nor queries the order.
        PayResultDialog dialog = new PayResultDialog(host);
        dialog.setMessage(LocaleStrings.paySuccess);
        dialog.show();
    }

    @JavascriptInterface
    public void startWechatPay(String payParams)
    {
        PayParams params = host.params;
        // The page's payment parameter string is stored on the shared params before the WeChat
        // handler is built from them.
        params.pay_params = payParams;

        PayDialog dialog = host;
        Logger.info("pay channel", "wechat_pay");
        WechatPayHandler payHandler = null;
        if ("wechat_pay".equals("wechat_pay"))
        {
            payHandler = new WechatPayHandler(dialog, params);
        }
        // Starts the WeChat payment, then marks the host with markFocusPending once startPay
        // returns.
        payHandler.startPay();

        host.markFocusPending();
    }
}
