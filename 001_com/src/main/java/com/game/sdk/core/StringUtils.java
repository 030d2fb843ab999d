package com.game.sdk.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.support.ChannelReader;
import com.c3733.sdk.utils.ToastUtil;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers shared by the core (text checks, toasts, stored-credential crypto, page
 * animations). An instance is the ad_report config that SdkConfig.applyConfig reads.
 */
public final class StringUtils {
    private static final long DURATION = 300L;

    /** ad_report config (ad-attribution reporting, read by TrackingManager). */
    public final boolean enabled;
    public final String platform;
    public final String appKey;
    public final String appName;

    public StringUtils(JSONObject json) {
        if (json == null) json = new JSONObject();
        enabled = json.optInt("status") == 1 || json.optBoolean("enabled");
        platform = json.optString("platform");
        appKey = json.optString("app_key");
        appName = json.optString("app_name");
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Short toast on the main thread; empty text shows nothing. */
    public static void showToast(final String msg) {
        if (isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.showShortToast(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast(msg);
                }
            });
        }
    }

    /** Long toast on the main thread, for server messages. */
    public static void showMessage(final String msg) {
        if (isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.showLongToast(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showLongToast(msg);
                }
            });
        }
    }

    public static void showTip(String msg) {
        showToast(msg);
    }

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    public static String digest(String text) {
        if (text == null) return "";
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec storeKey() throws Exception {
        Context ctx = GameSDK.defaultSDK().getContext();
        String seed = ctx == null ? "sdk_config" : ctx.getPackageName();
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8")), "AES");
    }

    /** AES (key bound to the app package) then Base64; "" on failure. */
    public static String encrypt(String plain) {
        if (plain == null) return "";
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, storeKey());
            return Base64.encodeToString(c.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Reverses encrypt; "" when the text is not a value encrypt made. */
    public static String decrypt(String enc) {
        if (isEmpty(enc)) return "";
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, storeKey());
            return new String(c.doFinal(Base64.decode(enc, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** In the cloud the host handles consent and login, so the SDK runs without its own. */
    public static boolean isOfflineMode() {
        return PrefsStore.isCloudEnabled();
    }

    public static boolean isBoxDisabled() {
        return CloudBoxManager.getInstance().isCloudBox();
    }

    public static boolean isCloudMessageEnabled() {
        Context ctx = GameSDK.defaultSDK().getContext();
        return ctx != null && TaskItem.isCloudMsgAvailable(ctx);
    }

    /** The coupon list's "see all in the box" footer is hidden when the box can't be reached. */
    public static boolean isFooterHidden() {
        return SdkConfig.canSkipBox();
    }

    public static String getChannel(Context context) {
        return ChannelReader.getInstance().getChannel(context);
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Takes the focus and the soft keyboard away from the group's inputs (before an error toast). */
    public static void clearViews(ViewGroup group) {
        if (group != null) {
            hideKeyboard(group);
            group.clearFocus();
        }
    }

    /** Perceived brightness (0..255) of a colour. */
    public static double brightness(int color) {
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114;
    }

    public static int toWidthSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    public static int toHeightSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    // ---- page animations (ViewStack takes exit, then enter) ----

    private static Animation translate(float fromX, float toX, float fromY, float toY) {
        Animation a = new TranslateAnimation(fromX, toX, fromY, toY);
        a.setDuration(DURATION);
        return a;
    }

    private static Animation translateSelf(float fromX, float toX) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        a.setDuration(DURATION);
        return a;
    }

    /** Old page moves a little to the left while a new one is pushed. */
    public static Animation pushExitAnimation() {
        return translateSelf(0f, -0.3f);
    }

    /** New page slides in from the right edge. */
    public static Animation pushEnterAnimation(int width) {
        return translate(width, 0, 0, 0);
    }

    public static Animation pushEnterFromBottom(int height) {
        return translate(0, 0, height, 0);
    }

    /** Top page slides out to the right when popped. */
    public static Animation popExitAnimation(int width) {
        return translate(0, width, 0, 0);
    }

    /** Page beneath comes back from the left when popped to. */
    public static Animation popEnterAnimation() {
        return translateSelf(-0.3f, 0f);
    }

    public static Animation popEnterAnimation(int width) {
        return popExitAnimation(width);
    }

    public static Animation popExitAnimation() {
        return popEnterAnimation();
    }

    public static Animation enterAnimation() {
        return pushExitAnimation();
    }

    public static Animation exitAnimation(int width) {
        return pushEnterAnimation(width);
    }

    public static Animation createEnterAnimation() {
        return translateSelf(0f, -1f);
    }

    public static Animation createExitAnimation() {
        return translateSelf(1f, 0f);
    }

    public static Animation createVerticalSlideAnimation(int height) {
        return translate(0, 0, height, 0);
    }

    public static Animation createHorizontalSlideAnimation(int width) {
        return translate(width, 0, 0, 0);
    }

    public static Animation createScaleAnimation(float fromX, float toX, float fromY, float toY, long duration,
                                                 boolean fillAfter, int repeatCount, int repeatMode) {
        Animation a = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration);
        a.setFillAfter(fillAfter);
        a.setRepeatCount(repeatCount);
        a.setRepeatMode(repeatMode);
        return a;
    }

    public static Animation createFadeInAnimation() {
        Animation a = new AlphaAnimation(0f, 1f);
        a.setDuration(DURATION);
        return a;
    }

    public static Animation createFadeOutAnimation() {
        Animation a = new AlphaAnimation(1f, 0f);
        a.setDuration(DURATION);
        return a;
    }

    public static Animation fadeInAnimation() {
        return createFadeInAnimation();
    }

    public static Animation defaultAnimation() {
        return createFadeInAnimation();
    }

    public static Animation slideOutAnimation(int width) {
        return translate(0, width, 0, 0);
    }

    public static Animation slideRightAnimation(int width) {
        return translate(0, width, 0, 0);
    }

    public static Animation slideDownAnimation(int height) {
        return translate(0, 0, 0, height);
    }

    public static Animation slideUpAnimation(int height) {
        return translate(0, 0, height, 0);
    }
}
