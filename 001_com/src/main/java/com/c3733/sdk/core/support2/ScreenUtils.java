/*
 * Answers layout questions about the screen: navigation bar height and presence, whether there is
 * a notch and how tall it is; it also turns on immersive fullscreen for a window. Notch checks use
 * the Activity held by GameSDK. They prefer the platform DisplayCutout API on API 28 and later,
 * then fall back to vendor probes through reflection or system features, each returning false on
 * any failure.
 */
package com.c3733.sdk.core.support2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import com.c3733.sdk.GameSDK;

import java.lang.reflect.Method;
import java.util.List;

public final class ScreenUtils {

    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getNavigationBarHeight(Context context) {
        Resources rs = context.getResources();
        // The height comes from a system dimension resource, so it can be non-zero even when no
        // bar is shown; getIdentifier returns 0 when the resource does not exist, which yields 0
        // here.
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");

        if (id > 0) {
            return rs.getDimensionPixelSize(id);
        }

        return 0;
    }

    public static void enableImmersiveMode(Window window) {
        // Only navigation hiding is set at first; the listener installed next applies the full
        // fullscreen flag set on the next visibility change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        ImmersiveListener onSystemUiVisibilityChangeListener = new ImmersiveListener(window);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(onSystemUiVisibilityChangeListener);
    }

    public static boolean hasNotch() {
        Activity activity = (Activity) GameSDK.defaultSDK().getActivityContext();
        boolean ret = false;
        // Below API 26 this returns false, since ret is only set inside the API 26 branch; on API
        // 26 and 27 the cutout check is skipped and only the vendor probes run.
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (Build.VERSION.SDK_INT >= 26) {
                if (Build.VERSION.SDK_INT >= 28) {
                    // getRootWindowInsets gives null while the decor view is not attached, so
                    // calling this too early skips the cutout check.
                    if (windowInsets != null) {
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            List<Rect> rects = displayCutout.getBoundingRects();
                            if (rects != null && rects.size() > 0) {
                                ret = true;
                            }
                        }
                    }
                }
                if (ret) {
                    return ret;
                } else {
                    if (isVivoNotch(activity)) {
                        ret = true;
                    } else if (activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
                        ret = true;
                    } else if (isHuaweiNotch(activity)) {
                        ret = true;
                    } else if (isMiuiNotch()) {
                        ret = true;
                    } else {
                        ret = false;
                    }
                }
            }
        }
        return ret;
    }

    public static int getNotchHeight() {
        Activity activity = (Activity) GameSDK.defaultSDK().getActivityContext();
        int notchHeight = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets windowInsets = activity.getWindow().getDecorView()
                    .getRootWindowInsets();
            if (windowInsets == null) {
                return notchHeight;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects.isEmpty()) {
                        notchHeight = 0;
                    } else {
                        // The last bounding rect's height is used: with rects of heights 80 and
                        // 100 in that order the result is 100, and rect position and width play no
                        // part.
                        notchHeight = rects.get(rects.size() - 1).height();

                    }
                }
            }
        }
        return notchHeight;
    }

    /**
     * Looks for a direct child of the decor view whose resource entry name is
     * navigationBarBackground; a non-Activity context, or any exception such as an id with no
     * resource name, gives false.
     */
    public static boolean hasNavigationBarView(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ViewGroup ViewGroup = (ViewGroup) activity.getWindow().getDecorView();

                for (int i = 0; i < ViewGroup.getChildCount(); ++i) {
                    View child = ViewGroup.getChildAt(i);
                    if (child != null && child.getId() != View.NO_ID) {
                        String resourceEntryName = activity.getResources().getResourceEntryName(ViewGroup.getChildAt(i).getId());
                        if (android.text.TextUtils.equals(resourceEntryName, "navigationBarBackground")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Holds the reflective SystemProperties.getBoolean method after its first successful lookup,
     * so later calls skip Class.forName.
     */
    private static Method cachedBooleanGetter = null;

    private static boolean isMiuiNotch() {
        try {
            if (cachedBooleanGetter == null) {
                cachedBooleanGetter = Class.forName("android.os.SystemProperties").getMethod("getBoolean", String.class, boolean.class);
            }

            // Passes false as the default, so a missing property reads as no notch.
            return (boolean) cachedBooleanGetter.invoke(null, "ro.miui.notch", false);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Every failure, from a missing class to an exception thrown by the call itself, falls through
     * to false.
     */
    private static boolean isHuaweiNotch(Context context) {
        try {
            Class HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable t) {
        }
        return false;
    }

    private static boolean isVivoNotch(Context context) {
        try {
            Class ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);

            // The flag is passed to isFeatureSupport as it stands; any reflection failure gives
            // false.
            int FT_CUTOUT_NOTCH = 0x00000020;
            return (boolean) method.invoke(ftFeature, FT_CUTOUT_NOTCH);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable t) {
        }
        return false;
    }
}
