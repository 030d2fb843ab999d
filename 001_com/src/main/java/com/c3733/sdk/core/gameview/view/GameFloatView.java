package com.c3733.sdk.core.gameview.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.c3733.sdk.core.gameview.GameViewFinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view that renders the game (viewType 2 SurfaceView, 1 WebView, 4 NeoX view, 0 the content
 * view), with the place it came from, so the small window can borrow it and give it back.
 */
public final class GameFloatView {
    public final View gameView;
    public final ViewGroup parentView;
    public final int viewType;
    public String extra;
    public final int contentWidth;
    public final int contentHeight;
    private int index;
    private ViewGroup.LayoutParams params;

    private GameFloatView(View gameView, int viewType) {
        this.gameView = gameView;
        this.viewType = viewType;
        this.parentView = gameView != null && gameView.getParent() instanceof ViewGroup ? (ViewGroup) gameView.getParent() : null;
        this.contentWidth = gameView == null ? 0 : gameView.getWidth();
        this.contentHeight = gameView == null ? 0 : gameView.getHeight();
    }

    public static GameFloatView create(View view, int viewType) {
        return new GameFloatView(view, viewType);
    }

    /** Takes the game view out of the game's window, remembering its place. */
    public final void hide() {
        if (parentView != null && gameView.getParent() == parentView) {
            index = parentView.indexOfChild(gameView);
            params = gameView.getLayoutParams();
            parentView.removeView(gameView);
        }
    }

    /** Shows the game view, putting it back in the game's window when it has no other parent. */
    public final void show() {
        if (gameView.getParent() == null && parentView != null) {
            if (params != null) {
                parentView.addView(gameView, Math.min(index, parentView.getChildCount()), params);
            } else {
                parentView.addView(gameView);
            }
        }
        gameView.setVisibility(View.VISIBLE);
    }

    /** Takes the game view out of whatever holds it now (the small window) and gives it back to the game's window. */
    public final void detach() {
        if (gameView.getParent() instanceof ViewGroup) {
            ((ViewGroup) gameView.getParent()).removeView(gameView);
        }
        show();
    }

    /** Builds the game view of an activity. */
    public static final class Companion {
        private Companion() {
        }

        public static GameFloatView create(Activity activity) {
            return new GameViewFinder().generateGameView(activity);
        }
    }

    /** Describes a view tree for the log. */
    public static final class GameFloatViewFactory {
        private GameFloatViewFactory() {
        }

        public static JSONObject dumpViewTree(View view) throws JSONException {
            JSONObject node = new JSONObject();
            node.put("class", view.getClass().getName());
            node.put("width", view.getWidth());
            node.put("height", view.getHeight());
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                JSONArray children = new JSONArray();
                for (int i = 0; i < group.getChildCount(); i++) {
                    children.put(dumpViewTree(group.getChildAt(i)));
                }
                node.put("children", children);
            }
            return node;
        }
    }
}
