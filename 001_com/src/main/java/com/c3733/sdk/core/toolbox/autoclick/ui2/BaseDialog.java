package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.listener.ViewPositionListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui.panel.ControlBarView;

public class BaseDialog extends LinearLayout implements ViewPositionListener {
    private WindowManager windowManager;
    private float downX, downY;

    private int touchSlop;
    private boolean dragging = false;
    private boolean dragEnabled = true;
    private ViewPositionListener positionListener;
    private DragCallback dragCallback;
    private DragCloseView dragCloseView;
    private int statusBarTop;
    private WindowManager.LayoutParams dragCloseParams;

    public BaseDialog(Context context){
        this(context, null);
    }

    private BaseDialog(Context context, AttributeSet attrs){
        this(context, null, 0);
    }

    public BaseDialog(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 是否可以拖动
     */
    private boolean isDraggable(){
        return this instanceof ControlBar || this instanceof ControlBarView;
    }

    private void setCloseViewVisible(boolean b){
        if (dragCloseView != null && dragCloseView.isAttachedToWindow()){
            dragCloseView.setVisibility(b ? View.VISIBLE : View.GONE);
            if (!b){
                windowManager.removeViewImmediate(dragCloseView);
            }
        }
    }

    private static boolean isBusy(){
        ActionRecorder recorder = ActionRecorder.getInstance();
        int runState = recorder.getRunState();
        boolean b = runState == 1 || runState == 3;
        return AutoClicker.getInstance().isActive() || b;
    }

    private void showDragCloseView(){
        // 忙碌时不显示关闭区域
        if (!isBusy()){
            if (dragCloseView != null && (dragCloseView.isAttachedToWindow() || dragCloseView.getParent() != null)){
                ProxyUtils.logError("已经添加");
            }else{
                // 关闭视图
                dragCloseView = new DragCloseView(AutoClicker.getInstance().getActivity());

                // 关闭视图参数.
                dragCloseParams = new WindowManager.LayoutParams();
                dragCloseParams.height = DisplayHelper.getInstance().dpToPx(120);

                dragCloseParams.type = 99;
                dragCloseParams.gravity = Gravity.BOTTOM;
                dragCloseParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                ;

                // 半透明
                dragCloseParams.format = PixelFormat.TRANSLUCENT;
                dragCloseParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                dragCloseView.setVisibility(GONE);
                windowManager.addView(dragCloseView, dragCloseParams);
            }
        }

    }

    @Override
    public final void onWindowMoved(View view, int x, int y){
        if (positionListener != null){
            positionListener.onWindowMoved(view, x, y);
        }
    }

    public final void setWindowManager(WindowManager windowManager){
        this.windowManager = windowManager;
    }

    public final void setPositionListener(ViewPositionListener positionListener){
        this.positionListener = positionListener;
    }

    public final void setDragCallback(DragCallback callback){
        this.dragCallback = callback;
    }

    public final void setDragEnabled(boolean b){
        // 参数不参与判断, 调用后即关闭拖动
        dragEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        if (!dragEnabled){
            return super.onInterceptTouchEvent(event);
        }

        int action = event.getAction();
        Log.e("Event2=====", "1");
        if (action == MotionEvent.ACTION_DOWN) {
            Log.e("Event2=====", "2");
            if (dragCallback != null && dragCallback.isBlocked()) {
                // 回调需要拦截拖动
            } else if (isDraggable()) {
                showDragCloseView();
            }
        }

        switch (action){
            case MotionEvent.ACTION_DOWN:
                Log.e("Event2=====", "4");
                downX = event.getX();
                downY = event.getY();

                Rect outRect = new Rect();
                this.getWindowVisibleDisplayFrame(outRect);

                statusBarTop = outRect.top;

                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                Log.e("Event2=====", String.format("3"));
                if (downX != -1 || downY != -1){
                    int xDiff = (int) Math.abs(x - downX);
                    int yDiff = (int) Math.abs(y - downY);
                    if (yDiff > touchSlop || xDiff > touchSlop){
                        dragging = true;
                    }
                    Log.e("Event2=====", String.format("3 %s|%s %s|%s %s|%s %s", x, y, downX, downY, xDiff, yDiff, touchSlop));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("Event2=====", "5");
                float upX = event.getX();
                float upY = event.getY();
                Math.abs(upX - downX);
                Math.abs(upY - downY);
                dragging = false;
                break;
        }

        Log.e("Event2=====", "end " + dragging);
        if (dragging) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event){
        if (!dragEnabled){
            return super.onTouchEvent(event);
        }

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                Rect outRect = new Rect();
                this.getWindowVisibleDisplayFrame(outRect);

                statusBarTop = outRect.top;

                dragging = true;
                if (isDraggable()){
                    showDragCloseView();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging){
                    int moveX = (int) (event.getRawX() - downX);
                    int yDiff = (int) (event.getRawY() - downY);
                    onWindowMoved(this, moveX, yDiff);

                    if (isDraggable()){
                        if (isBusy()){
                            setCloseViewVisible(false);
                        }else if (yDiff > Dimens.dimen20 && !AutoClicker.getInstance().isActive()){
                            setCloseViewVisible(true);
                            boolean highlighted = yDiff + getHeight() >= DisplayHelper.getInstance().getScreenHeight() - DisplayHelper.getInstance().dpToPx(90);
                            if (dragCloseView != null){
                                dragCloseView.setHighlighted(highlighted);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                int moveX = (int) (event.getRawX() - downX);
                int yDiff = (int) (event.getRawY() - downY);

                if (this instanceof SingleClickTarget){
                    // 单击目标抬起时不做处理
                    event.getRawY();
                }else if (isDraggable()){
                    int bottom = yDiff + getHeight();

                    ProxyUtils.logError(moveX + "拖拽移动距离: " + bottom);

                    boolean inReleaseArea = bottom >= DisplayHelper.getInstance().getScreenHeight() - DisplayHelper.getInstance().dpToPx(90);

                    ProxyUtils.logError("判断是否拖动到指定区域关闭浮窗" + inReleaseArea);


                    if (inReleaseArea && !isBusy() && dragCallback != null){
                        dragCallback.onCloseAreaReached(); // 在拖动到关闭区域时
                    }
                    setCloseViewVisible(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setCloseViewVisible(false);
                break;
        }
        return true;
    }
}
