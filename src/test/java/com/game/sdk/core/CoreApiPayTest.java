package com.game.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.jsbridge.ClientJSInterface;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.ui.pay.PayDialog;
import com.c3733.sdk.core.ui.pay.web.PayPanel;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.PayParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoreApiPayTest {
    private BackendServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<String>();
    private final OnPaymentListener listener = new OnPaymentListener() {
        @Override
        public void paySuccess(PaymentInfo info) {
            events.add("success:" + info.amount);
        }

        @Override
        public void payError(String msg) {
            events.add("error:" + msg);
        }

        @Override
        public void payCancel() {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
        CoreApi.loginSuccess(null);
    }

    private void idleUntil(int size) throws InterruptedException {
        for (int i = 0; i < 300 && events.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void pay(double amount) {
        PayParams params = new PayParams();
        params.amount = amount;
        params.productname = "60 gems";
        pay(params);
    }

    /** CoreApi drops a pay call within 500 ms of the last one; its clock and state outlive a test. */
    private static long lastPay;

    private void pay(PayParams params) {
        long now = SystemClock.elapsedRealtime();
        if (now < lastPay + 1000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(lastPay + 1000 - now));
        }
        lastPay = SystemClock.elapsedRealtime();
        GameSDK.defaultSDK().pay(activity, params, listener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn(String name) throws Exception {
        final JsonResponse[] reply = new JsonResponse[1];
        ApiClient.register(name, "secret", new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        });
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CoreApi.loginSuccess(new Account(reply[0]));
    }

    /** Orders the pay dialog and waits until it shows. */
    private PayDialog openPayDialog(double amount) throws Exception {
        logIn("payer");
        return payDialog(amount);
    }

    private PayDialog payDialog(double amount) throws Exception {
        pay(amount);
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null) {
                PayDialog dialog = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PayDialog.class);
                if (dialog != null) {
                    return dialog;
                }
            }
        }
        throw new AssertionError("pay dialog did not open");
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a view with this text (an input: this hint) in the showing dialogs, topmost first. */
    private static TextView shown(String text) throws Exception {
        for (int t = 0; t < 300; t++) {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                TextView v = dialogs.get(i).isShowing() ? byText(dialogs.get(i).getWindow().getDecorView(), text) : null;
                if (v != null) {
                    return v;
                }
            }
            MenuHarness.idle(10);
        }
        throw new AssertionError("not shown: " + text);
    }

    private static TextView byText(View view, String text) {
        if (view instanceof TextView && view.isShown()
                && text.equals(String.valueOf(view instanceof EditText ? ((TextView) view).getHint() : ((TextView) view).getText()))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void refusesWithoutLoginParamsOrAmount() throws Exception {
        pay(6);
        assertEquals(LocaleStrings.pleaseLoginFirst, lastToast());
        logIn("payer");
        pay(null);
        assertEquals(LocaleStrings.paramError, lastToast());
        pay(0.005);
        assertEquals(LocaleStrings.minPayAmount, lastToast());
        assertNull(server.lastOrderId());
        assertEquals(0, events.size());
    }

    @Test
    public void bindNowOfTheBindPromptOpensTheBindPageWhereBindingLetsPayGoOn() throws Exception {
        SdkTestReset.start(activity);
        GameSDK.defaultSDK().login(activity, null);
        logIn("su12345678");
        pay(6);
        shown(LocaleStrings.bindNow).performClick();
        shown(LocaleStrings.enterPhoneNumber).setText("13900000002");
        shown(LocaleStrings.getVerifyCode).performClick();
        MenuHarness.waitFor(() -> server.smsCode("13900000002") != null);
        shown(LocaleStrings.enterVerifyCode).setText(server.smsCode("13900000002"));
        shown(LocaleStrings.bindNow).performClick();
        assertTrue(MenuHarness.waitFor(() -> "13900000002".equals(UserInfo.getInstance().mobile)));
        assertNotNull(payDialog(6));
        CoreApi.hideFloat();
    }

    @Test
    public void closingTheDialogOfAnUnpaidOrderReportsPayError() throws Exception {
        PayDialog dialog = openPayDialog(6);
        assertNotNull(server.lastOrderId());
        dialog.animateOut();
        idleUntil(1);
        assertEquals("error:" + LocaleStrings.payFailed, events.get(0));
    }

    @Test
    public void closingTheDialogOfAPaidOrderReportsPaySuccessWithTheAmount() throws Exception {
        PayDialog dialog = openPayDialog(6);
        server.markPaid(server.lastOrderId());
        dialog.animateOut();
        idleUntil(1);
        assertEquals("success:6.0", events.get(0));
    }

    @Test
    public void payPageCancelReachesPayCancel() throws Exception {
        PayDialog dialog = openPayDialog(6);
        WebView web = find(dialog, WebView.class);
        ClientJSInterface bridge = (ClientJSInterface) shadowOf(web).getJavascriptInterface(PayPanel.JS_NAME);
        bridge.cancelPay();
        idleUntil(1);
        assertEquals("cancel", events.get(0));
    }

    @Test
    public void alipayLinkOfThePayPageGoesToAlipayAndComesBackUnpaid() throws Exception {
        PayDialog dialog = openPayDialog(6);
        WebView web = find(dialog, WebView.class);
        String url = "alipays://platformapi/startApp?order_id=" + server.lastOrderId();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        idleUntil(1);
        assertEquals("error:" + LocaleStrings.payFailed, events.get(0));
    }
}
