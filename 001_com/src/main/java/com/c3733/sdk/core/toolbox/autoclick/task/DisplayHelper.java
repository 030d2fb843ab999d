/*
 * Reads display metrics from the activity held by AutoClicker to convert dp to pixels, report
 * screen size and density, and measure the status bar. The lazily built singleton captures density
 * and scaledDensity once, in its constructor. Each screen-size call re-reads the default display
 * and replaces the stored metrics, and getDensityDpi reports from whichever metrics were read
 * last. dpToPx keeps each result in a concurrent map keyed by the requested size.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DisplayHelper {

    private static volatile DisplayHelper sInstance = null;
    private DisplayMetrics metrics = null;
    private float density = 1, scaledDensity = 1;
    private ConcurrentMap<Object, Integer> pixelCache = new ConcurrentHashMap<>();

    public static DisplayHelper getInstance() {
        if (null == sInstance) {
            synchronized (DisplayHelper.class) {
                if (null == sInstance) {
                    sInstance = new DisplayHelper();
                }
            }
        }
        return sInstance;
    }

    public static int getSystemBarHeight() {
        Rect frame = new Rect();
        // The visible display frame excludes system decorations. Its top inset is taken as the bar
        // height in portrait, and its left inset in landscape.
        AutoClicker.getInstance().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // 垂直模式
        int statusBarHeight = frame.top;
        // 水平模式
        if (AutoClicker.getInstance().isLandscape()) {
            statusBarHeight = frame.left;
        }
        ProxyUtils.logError(frame + " -> 状态栏高度:" + statusBarHeight);
        return statusBarHeight;
    }

    private DisplayHelper() {
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) AutoClicker.getInstance().getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
    }

    public final float getDefaultTextSize(final float size) {
        return 14 * scaledDensity;
    }

    public final int dpToPx(final float size) {
        Integer value = pixelCache.get(size);
        if (value == null) {
            // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to
            // 28. The cache key is the boxed Float.
            value = (int) (size * density + 0.5f);
            pixelCache.put(size, value);
        }
        return value;
    }

    public final int getScreenWidth() {
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) AutoClicker.getInstance().getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public final int getScreenHeight() {
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) AutoClicker.getInstance().getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public final int getDensityDpi() {
        // Reports the dpi of the most recent metrics, from the constructor or from a screen-size
        // call.
        return metrics == null ? -1 : metrics.densityDpi;
    }
}
