package com.c3733.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.c3733.sdk.core.reward.FileUtils;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.support.GameScriptLoader;
import com.game.sdk.core.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Helpers of the web page, dialog and game-script code: text checks, toasts, the page and panel
 * animations (StringUtils builds them) and native-library extraction.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static void showToast(String msg) {
        StringUtils.showToast(msg);
    }

    public static int dpToPx(Context context, float dp) {
        return StringUtils.dpToPx(context, dp);
    }

    /** A link whose target is empty or the blank page just reloads the current page. */
    public static boolean isReloadUrl(String url) {
        return TextUtils.isEmpty(url) || "about:blank".equals(url);
    }

    // ---- animations; ViewStack-style calls take (exit, enter) ----

    /** Page leaves to the right when going back. */
    public static Animation toDp(int width) {
        return StringUtils.slideOutAnimation(width);
    }

    /** Page beneath fades back in when going back. */
    public static Animation getScreenHeight() {
        return StringUtils.createFadeInAnimation();
    }

    public static Animation pageEnter(int width) {
        return StringUtils.pushEnterAnimation(width);
    }

    public static Animation pageExit(int width) {
        return StringUtils.slideOutAnimation(width);
    }

    public static Animation horizontalEnter(int width) {
        return StringUtils.createHorizontalSlideAnimation(width);
    }

    public static Animation horizontalExit(int width) {
        return StringUtils.slideOutAnimation(width);
    }

    public static Animation verticalEnter(int height) {
        return StringUtils.createVerticalSlideAnimation(height);
    }

    public static Animation verticalExit(int height) {
        return StringUtils.slideDownAnimation(height);
    }

    public static Animation fadeIn() {
        return StringUtils.createFadeInAnimation();
    }

    public static Animation fadeOut() {
        return StringUtils.createFadeOutAnimation();
    }

    /**
     * Extracts the library soName for this device's ABI from the zip into the game-script
     * directory, where the script's class loader finds native libraries. An existing copy is kept
     * unless overwrite is set.
     */
    public static void copyLibrary(Activity activity, String zipPath, String soName, boolean overwrite) {
        File out = new File(GameScriptLoader.getScriptDir(activity), soName);
        if (out.exists() && out.length() > 0 && !overwrite) return;
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipPath);
            ZipEntry found = null;
            for (String abi : Build.SUPPORTED_ABIS) {
                found = zip.getEntry("lib/" + abi + "/" + soName);
                if (found == null) found = zip.getEntry(abi + "/" + soName);
                if (found != null) break;
            }
            if (found == null) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    if (e.getName().equals(soName) || e.getName().endsWith("/" + soName)) {
                        found = e;
                        break;
                    }
                }
            }
            if (found == null) {
                Logger.error("copyLibrary", soName + " not in " + zipPath);
                return;
            }
            InputStream in = zip.getInputStream(found);
            FileUtils.copyStreamToFile(in, out.getAbsolutePath());
        } catch (Exception e) {
            Logger.logError(e);
        } finally {
            FileUtils.closeAll(zip);
        }
    }
}
