/*
 * Finds the view that draws a game inside an activity's window and wraps it in a GameFloatView
 * with a numeric type. generateGameView is the entry point. It calls findGameView, which logs a
 * JSON dump of the decor view tree and then runs depth-first searches in a fixed order:
 * SurfaceView gives type 2, a web view gives type 1, a view from a package prefix gives type 4,
 * and otherwise the content view gives type 0. Because each search covers the whole tree before
 * the next one starts, a SurfaceView anywhere beats a web view that comes earlier in layout order.
 * For a SurfaceView result, generateGameView may then let the surface size follow layout again,
 * depending on GameViewConfig.
 */
package com.c3733.sdk.core.gameview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.c3733.sdk.core.gameview.GameViewConfig;
import com.c3733.sdk.core.gameview.view.GameFloatView;
import com.c3733.sdk.core.reward.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameViewFinder {

    /**
     * Returns null only when the activity has no window or no decor view. Otherwise it returns
     * whatever GameFloatView.create gives for the first search that matches.
     */
    private GameFloatView findGameView(Activity activity) {
        GameFloatView gameView = null;
        View rootView;
        Window window = activity.getWindow();
        if (window != null) {
            rootView = window.getDecorView();
        } else {
            rootView = null;
        }

        if (rootView == null) {
            Logger.log("【WindowGameView finGameView】rootView is null: " + activity);
        } else {
            // The dump is only logged, so this try keeps a failure while dumping from stopping the
            // search below.
            try {
                Logger.log("【WindowGameView finGameView】rootView not null: " + activity);
                JSONObject viewTree = GameFloatView.GameFloatViewFactory.dumpViewTree(rootView);
                Logger.log(viewTree.toString());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Look for a SurfaceView first, then a WebView, then a NeoX view, else fall back to the content view
            SurfaceView surfaceView = findSurfaceView(rootView);
            Logger.log("【WindowGameView finGameView】surfaceView: " + surfaceView);
            if (surfaceView != null) {
                gameView = GameFloatView.create(surfaceView, 2);
            } else {
                View webView = findWebView(rootView);
                Logger.log("【WindowGameView finGameView】webView: " + webView);
                if (webView != null) {
                    gameView = GameFloatView.create(webView, 1);
                } else {
                    View neoView = findNeoXView(rootView);
                    Logger.log("【WindowGameView finGameView】neoXView: " + neoView);
                    if (neoView != null) {
                        gameView = GameFloatView.create(neoView, 4);
                    } else {
                        // findViewById can return null here, and that null is passed to create as
                        // it is.
                        gameView = GameFloatView.create(activity.findViewById(android.R.id.content), 0);
                    }
                }
            }
        }

        return gameView;
    }

    /**
     * Returns null for a null activity, or when the wrapper or its parentView is missing, so
     * callers only get a wrapper that has a parent.
     */
    public final GameFloatView generateGameView(Activity activity) {
        if (activity == null) return null;

        GameFloatView gameView = findGameView(activity);
        if (gameView == null || gameView.parentView == null) {
            Logger.log("【WindowGameView generate】gameView or parentView is null: ");
            return null;
        }

        if (gameView.gameView != null && gameView.gameView instanceof SurfaceView) {
            // The holder is reset only when shouldFixSurfaceSize returns false. setSizeFromLayout
            // drops any fixed buffer size so the surface follows the view's laid-out size.
            if (!GameViewConfig.shouldFixSurfaceSize()) {
                SurfaceView surfaceView = (SurfaceView) gameView.gameView;
                Logger.log("【WindowGameView fixedSurfaceViewSize】" + surfaceView.getWidth() + ", "
                        + surfaceView.getHeight());

                try {
                    SurfaceHolder holder = surfaceView.getHolder();
                    holder.setSizeFromLayout();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.log("【WindowGameView generate】generated: " + gameView.gameView + ", "
                + gameView.parentView + ", " + gameView.viewType + ", " + gameView.extra + " ");
        return gameView;
    }

    /**
     * Pre-order depth-first search that returns the root itself if it is a SurfaceView, else the
     * first one in child order. It skips null children and stops at the first hit.
     */
    private SurfaceView findSurfaceView(View view) {
        SurfaceView found = null;

        if (view instanceof SurfaceView) {
            found = (SurfaceView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int index = 0; index < childCount; index++) {
                View child = viewGroup.getChildAt(index);
                if (child == null) continue;

                found = findSurfaceView(child);
                if (found != null) break;
            }
        }

        return found;
    }

    /**
     * Same walk as findSurfaceView, but it matches a platform WebView or any view for which
     * isX5WebView is true.
     */
    private View findWebView(View view) {
        View found = null;

        if (view instanceof WebView || isX5WebView(view)) {
            found = view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int index = 0; index < childCount; index++) {
                View child = viewGroup.getChildAt(index);
                if (child == null) continue;

                found = findWebView(child);
                if (found != null) break;
            }
        }

        return found;
    }

    /**
     * Loads the class by name through the view's own class loader without initializing it, so no
     * static code runs. If the class is absent, or the view is null, the exception is printed and
     * the method returns false.
     */
    public static boolean isX5WebView(View view) {
        boolean isX5WebView = false;

        try {
            Class<?> webViewClass = Class.forName("com.tencent.smtt.sdk.WebView", false, view.getClass().getClassLoader());
            isX5WebView = webViewClass.isAssignableFrom(view.getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isX5WebView;
    }

    private View findNeoXView(View view) {
        View found = null;

        // The match is on the class-name prefix, not on a type: any class under that package
        // matches, and a subclass declared elsewhere does not.
        boolean isNeoX = view != null && view.getClass().getName().startsWith("com.netease");
        if (isNeoX) {
            found = view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int index = 0; index < childCount; index++) {
                View child = viewGroup.getChildAt(index);
                if (child == null) continue;

                found = findNeoXView(child);
                if (found != null) break;
            }
        }

        return found;
    }

    /**
     * Builds {"view": className, "children": [...]} recursively, adding "children" only for
     * ViewGroups; a null view gives null.
     */
    private JSONObject dumpViewTree(View view) {
        JSONObject obj = null;
        if (view == null) return obj;

        obj = new JSONObject();
        try {
            obj.put("view", view.getClass().getName());
            if (view instanceof ViewGroup) {
                JSONArray childArray = new JSONArray();

                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    JSONObject child = dumpViewTree(viewGroup.getChildAt(index));
                    childArray.put(child);
                }

                obj.put("children", childArray);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * True when the view's context package name starts with either of the two hard-coded prefixes.
     * For example, a package named "pip.com.sanguo.x" matches the first prefix.
     */
    public static boolean isPipGameApp(View view) {
        if (view == null) return false;

        List<String> packageNames = new ArrayList<String>();
        packageNames.add("pip.com.sanguo");
        packageNames.add("pip.com.xuanyuan");
        for (String name : packageNames) {
            Context context = view.getContext();
            if (context != null) {
                String packageName = context.getPackageName();
                if (!TextUtils.isEmpty(packageName) && packageName.startsWith(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches exactly one class name, with no subclass match; the view must not be null.
     */
    public static boolean isLayaBrowserView(View view) {
        boolean isEqual = TextUtils.equals(view.getClass().getName(), "layaair.game.browser.b");
        return isEqual;
    }

}
