/*
 * Shows a content view as its own WindowManager window at a stored top-left position and moves it
 * when the view reports a drag. updatePosition adds the view on first use and updates it
 * afterwards, so setWindowManager must run before updatePosition, onWindowMoved or setFocusable on
 * an attached view. attachContent makes this window the view's position listener, and
 * removeFromWindow takes the view out only while it is attached. Subclasses adjust layoutParams in
 * their constructors before the view is added.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.listener.ViewPositionListener;
import com.c3733.sdk.core.toolbox.autoclick.ui2.BaseDialog;

/**
 * 使用 WindowManager 进行浮窗展示的基类，其子类的使用方法为：
 * <p>
 * window.setWindowManager(windowManager);
 * window.attachContent();
 * window.updatePosition();
 * window.removeFromWindow();
 */
public abstract class BaseFloatingWindow<T extends BaseDialog> implements ViewPositionListener {


    /**
     * 所属 Activity
     */
    public Activity activity;

    /**
     * 内容视图
     */
    public T contentView;

    /**
     * 窗口管理器
     */
    private WindowManager windowManager;

    /**
     * 布局参数
     */
    protected WindowManager.LayoutParams layoutParams;

    /**
     * 左上角坐标位置，即浮窗展示的位置
     */
    protected int[] position;

    private int[] screenSize;

    /**
     * 创建一个浮窗
     *
     * @param view 内容视图
     */
    public BaseFloatingWindow(T view) {
        AutoClicker.getInstance();
        // position and screenSize both start from the panel size for the current orientation, so
        // the window starts at that point until it is moved.
        position = AutoClicker.getPanelSize(AutoClicker.getInstance().isLandscape());
        AutoClicker.getInstance();
        screenSize = AutoClicker.getPanelSize(AutoClicker.getInstance().isLandscape());

        layoutParams = new WindowManager.LayoutParams();

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // The starting flags keep the window out of key focus and let it cover the full screen;
        // setFocusable later replaces this whole set.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // layoutInDisplayCutoutMode exists from API 28, so older systems skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        contentView = view;
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 浮窗位置移动回调
     *
     * @param view  this 浮窗视图
     * @param x     新的x坐标
     * @param y     新的y坐标
     */
    @Override
    public void onWindowMoved(View view, int x, int y) {
        // Updates the stored position and re-lays out the window right away.
        position[0] = x;
        position[1] = y;
        updatePosition();
    }

    /**
     * 设置一个WindowManager
     *
     * @param windowManager windowManager
     */
    public final void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
        contentView.setWindowManager(this.windowManager);
    }


    /**
     * 设置浮窗是否可接收触摸事件
     *
     * @param focusable true 时可触摸，false 时不可触摸
     */
    public final void setFocusable(boolean focusable) {
        if (focusable) {
            // Both branches overwrite every flag, including ones a subclass constructor set; true
            // keeps FLAG_NOT_FOCUSABLE but lets touches reach the window, while false adds
            // FLAG_NOT_TOUCHABLE so touches go to the windows behind.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        // An unattached view has nothing to update; the new flags apply when updatePosition first
        // adds it.
        if (contentView.getParent() != null) {
            windowManager.updateViewLayout(contentView, layoutParams);
        }
    }

    /**
     * 将浮窗内容视图添加到窗口中
     */
    public void attachContent() {
        if (contentView != null) {
            contentView.setPositionListener(this);
        }
    }

    /**
     * 将浮窗移出窗口
     */
    public final void removeFromWindow() {
        // Any failure while removing is printed and swallowed, so callers never see an exception
        // from this call.
        try {
            if (windowManager != null && contentView != null) {
                if (contentView.getParent() != null) {
                    windowManager.removeViewImmediate(contentView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新浮窗显示的位置
     */
    public final void updatePosition() {
        layoutParams.x = position[0];
        layoutParams.y = position[1];
        // No parent means the view has not been added yet, so the first call adds it and later
        // calls only move it.
        if (contentView.getParent() == null) {
            windowManager.addView(contentView, layoutParams);
        } else {
            windowManager.updateViewLayout(contentView, layoutParams);
        }
    }

    /**
     * 浮窗释放时回调
     */
    public void onDismiss() {

    }


    public final int getPositionX() {
        // Returns the x that updatePosition last copied into layoutParams.
        return layoutParams.x;
    }

    public final int getPositionY() {
        return layoutParams.y;
    }
}
