package com.c3733.sdk.core.toolbox.autoclick.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.c3733.sdk.core.toolbox.autoclick.listener.window.WindowEventHandler;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotCoordinate;
import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay that records gestures passed in through handleTouchEvent and draws them. MODE_TRACK
 * shows the latest recorded gesture. MODE_RETRACE draws one gesture at a time and stacks finished
 * ones on layerBitmap.
 */
public final class TouchTrackView extends FrameLayout {

    
    
    private final ViewGroup contentView;

    private int drawMode = TouchTrackView.MODE_TRACK;
    private static final int MODE_NONE = -1;
    
    private static final int MODE_TRACK = 0;
    
    private static final int MODE_CLEAR = 1;
    
    private static final int MODE_RETRACE = 2;

    
    /**
     * Stays -1 until setDrawMode(MODE_RETRACE) stores System.currentTimeMillis().
     */
    private long modeStartTime = -1;

    
    private final Activity activity;

    private ValueAnimator colorAnimator;
    private ValueAnimator alphaAnimator;

    
    private Bitmap layerBitmap;
    
    private Canvas layerCanvas;

    
    private Paint bitmapPaint;
    
    private Paint layerPaint;
    
    private Paint fullColorPaint;
    
    private Paint textPaint;

    
    private Bitmap moveEndIconBitmap;
    private Bitmap moveStartIconBitmap;
    private Bitmap longpressEndIconBitmap;
    private Bitmap longpressStartIconBitmap;
    /**
     * Static and overwritten by every constructor with 36dp in pixels. 52 only holds before the
     * first instance exists; textSize behaves the same way.
     */
    private static int iconSize = 52;

    private static final int TOUCH_MOVE_SPAN = 10;

    private static int textSize = 12;

    
    /**
     * Holds the last recorded point, not a distance; each move step is measured from it.
     */
    private float moveDistanceX, moveDistanceY;

    
    private long downTime;

    
    /**
     * -1 means no gesture in progress. Only one pointer is tracked, and downs from other pointers
     * are ignored while it is set.
     */
    private int activePointerId = -1;

    
    /**
     * Counts gestures recorded in MODE_TRACK. A new gesture's order is the count before the
     * increment, so orders start at 0.
     */
    public int spotCount = 0;

    
    /**
     * In MODE_TRACK index i holds the gesture with order i. In other modes the list holds at most
     * the current gesture, at index 0.
     */
    private List<TouchSpotGesture> gestures = new ArrayList<>();

    
    private Path path;

    
    private int color;

    
    private int colorCached;

    
    private int lastColorCached;

    
    private PorterDuffXfermode mPorterDuffXfermode;

    private Paint mPaintTemp;

    private WindowEventHandler mListener;

    
    public TouchTrackView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.contentView = activity.findViewById(android.R.id.content);
        TouchTrackView.textSize = DisplayHelper.getInstance().dpToPx(12.0f);
        TouchTrackView.iconSize = DisplayHelper.getInstance().dpToPx(36f);
        setWillNotDraw(false);
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        // A software layer gives the view its own buffer, so the SRC_IN circles composite only
        // against pixels this view drew.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        
        // The content view must already be measured. Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of 0, so construct this after layout.
        layerBitmap = Bitmap.createBitmap(contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        layerBitmap.setHasAlpha(true); 
        layerCanvas = new Canvas();
        layerCanvas.setBitmap(layerBitmap);
        layerPaint = new Paint();

        
        mPaintTemp = new Paint();
        mPaintTemp.setStyle(Paint.Style.STROKE);
        mPaintTemp.setStrokeWidth(ProxyUtils.dpToPx(this.activity, 16));
        mPaintTemp.setStrokeJoin(Paint.Join.ROUND);
        mPaintTemp.setStrokeCap(Paint.Cap.ROUND);
        mPaintTemp.setAntiAlias(true);
        // SRC_IN paints only where the stroke already has alpha. With a transparent colour,
        // drawing in this mode erases the stroke under an icon.
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        path = new Path();

        
        bitmapPaint = new Paint();

        
        textPaint = new Paint();
        
        textPaint.setTextSize(TouchTrackView.textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        
        textPaint.setTextAlign(Paint.Align.CENTER);

        
        fullColorPaint = new Paint();
        fullColorPaint.setColor(color);
        fullColorPaint.setAntiAlias(true);
        fullColorPaint.setStyle(Paint.Style.FILL);

        
        this.lastColorCached = Color.parseColor("#f2f3f5");
        
        this.colorCached = Color.parseColor("#ffffcc");
        
        this.color = Color.parseColor("#1CCE94");
        
        ProxyUtils.dpToPx(this.activity, 2);
        
        moveStartIconBitmap = renderIcon(iconSize, "a_sdk_click_touch_spot");
        moveEndIconBitmap = renderIcon(iconSize, "a_sdk_down_touch_spot");
        longpressEndIconBitmap = renderIcon(iconSize, "a_sdk_long_click_spot");
        longpressStartIconBitmap = renderIcon(iconSize, "a_sdk_long_click_down_spot");
    }

    /**
     * Finished gestures use lastColorCached; a gesture still in progress uses color.
     */
    private int chooseColor(final TouchSpotGesture gesture) {
        return gesture.isEnded() ? lastColorCached : color;
    }

    
    /**
     * Stretches the drawable to size by size whatever its aspect ratio.
     */
    private static Bitmap renderIcon(final int size, final String bitmapKey) {
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Drawable icon = ImageLoader.loadDrawable(bitmapKey);
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return bitmap;
    }

    private static Rect getBitmapBounds(final Bitmap bitmap) {
        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Centres the bitmap on the point. For example, a 108 px icon at (200,300) gives
     * (146,246)-(254,354).
     */
    private static RectF getSpotRect(final Bitmap bitmap, final TouchSpotCoordinate spotCoordinate) {
        return new RectF(spotCoordinate.getX() - bitmap.getWidth() / 2f,
                spotCoordinate.getY() - bitmap.getHeight() / 2f,
                spotCoordinate.getX() + bitmap.getWidth() / 2f,
                spotCoordinate.getY() + bitmap.getHeight() / 2f);
    }

    private void drawSpotNumber(final Canvas canvas, final TouchSpotCoordinate item, final int order) {
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half of ascent plus descent is negative. Subtracting it centres the digits on y; for
        // example, ascent -28 and descent 7 shift the baseline down by 10.5.
        final float baseline = (fm.ascent + fm.descent) / 2f;
        // In MODE_TRACK the label is order+1, so the first gesture reads 1. Other modes, and
        // cacheGesture, print the raw order.
        canvas.drawText(String.valueOf(drawMode == MODE_TRACK ? order + 1 : order),
                item.getX(), item.getY() - baseline, textPaint);
    }

    private void drawGesture(final Canvas canvas, final TouchSpotGesture gesture) {
        // Needs at least one coordinate; both onDraw callers check isEmpty first.
        final TouchSpotCoordinate firstCoordinate = gesture.getCoordinates().get(0);
        final List<TouchSpotCoordinate> points = gesture.getCoordinates();
        final TouchSpotCoordinate lastCoordinate = points.get(points.size() - 1);

        applyStrokeColor(gesture);
        if (points.size() > 1 && gesture.isMoved()) {
            buildTrackPath(points);
            drawTrackAndEnds(canvas, gesture, firstCoordinate, lastCoordinate);
        }

        drawSpotIcons(canvas, gesture, firstCoordinate, lastCoordinate);

        // cacheGesture redraws the path built above onto the layer, so it must run before
        // path.reset.
        if (drawMode == MODE_RETRACE) {
            cacheGesture(gesture);
        }

        path.reset();
    }


    private void drawTrackAndEnds(final Canvas canvas,
                                  final TouchSpotGesture gesture,
                                  final TouchSpotCoordinate first,
                                  final TouchSpotCoordinate last) {
        // The xfermode and colour changed below are restored at the end or by applyStrokeColor.
        // Without that, the next stroke would be drawn with SRC_IN or in transparent.
        canvas.drawPath(path, mPaintTemp);
        mPaintTemp.setXfermode(mPorterDuffXfermode);
        mPaintTemp.setStyle(Paint.Style.FILL);
        canvas.drawCircle(first.getX(), first.getY(), moveStartIconBitmap.getWidth() / 2f, mPaintTemp);
        if (gesture.isEnded()) {
            // Transparent under SRC_IN cuts the path away beneath the end icon.
            mPaintTemp.setColor(Color.TRANSPARENT);
            canvas.drawCircle(last.getX(), last.getY(), moveStartIconBitmap.getWidth() / 2f, mPaintTemp);
        }
        mPaintTemp.setXfermode(null);
    }


    
    /**
     * Static and does not invalidate. The alpha value becomes visible on the redraws posted by the
     * colour animator.
     */
    public static void animateOrder(final TouchSpotGesture gesture, final ValueAnimator animation) {
        gesture.setCount((Integer) animation.getAnimatedValue());
    }

    private void buildTrackPath(final List<TouchSpotCoordinate> points) {
        path.reset();
        path.moveTo(points.get(0).getX(), points.get(0).getY());
        for (int i = 1; i < points.size(); i++) {
            final TouchSpotCoordinate prev = points.get(i - 1);
            final TouchSpotCoordinate curr = points.get(i);
            final float midX = (prev.getX() + curr.getX()) / 2f;
            final float midY = (prev.getY() + curr.getY()) / 2f;
            // Controls are prev and the midpoint. For example, prev (0,0) and curr (20,10) give
            // controls (0,0) and (10,5), ending at (20,10).
            path.cubicTo(prev.getX(), prev.getY(), midX, midY, curr.getX(), curr.getY());
        }
    }


    private void drawSpotIcons(final Canvas canvas,
                               final TouchSpotGesture gesture,
                               final TouchSpotCoordinate first,
                               final TouchSpotCoordinate last) {
        // Tap gestures show moveEndIconBitmap while in progress and moveStartIconBitmap when
        // ended. Dragged gestures use the long-press pair.
        final Bitmap iconStart = gesture.getMode() == 0
                ? (gesture.isEnded() ? moveStartIconBitmap : moveEndIconBitmap)
                : (gesture.isEnded() ? longpressEndIconBitmap : longpressStartIconBitmap);

        if (gesture.isEnded()) {
            bitmapPaint.setAlpha(255);
            final Paint.FontMetrics fm = textPaint.getFontMetrics();
            final float ascent = fm.top;
            final float descent = fm.bottom;
            canvas.drawBitmap(iconStart, getBitmapBounds(iconStart), getSpotRect(iconStart, first), bitmapPaint);

            final Bitmap iconEnd = moveStartIconBitmap;
            canvas.drawBitmap(iconEnd, getBitmapBounds(iconEnd), getSpotRect(iconEnd, last), bitmapPaint);

            drawSpotNumber(canvas, last, gesture.getOrder());
        } else {
            canvas.drawBitmap(iconStart, getBitmapBounds(iconStart), getSpotRect(iconStart, first), bitmapPaint);
        }

        drawSpotNumber(canvas, first, gesture.getOrder());
    }

    private void applyStrokeColor(final TouchSpotGesture gesture) {
        mPaintTemp.setColor(chooseColor(gesture));
        mPaintTemp.setStyle(Paint.Style.STROKE);
    }

    // Draws a finished, moved gesture once onto the layer bitmap so it stays visible
    private void cacheGesture(final TouchSpotGesture gesture) {
        final TouchSpotCoordinate first = gesture.getCoordinates().get(0);
        final List<TouchSpotCoordinate> points = gesture.getCoordinates();
        final TouchSpotCoordinate last = points.get(points.size() - 1);
        final Bitmap startIcon = gesture.getMode() == 0
                ? (gesture.isEnded() ? moveStartIconBitmap : moveEndIconBitmap)
                : (gesture.isEnded() ? longpressEndIconBitmap : longpressStartIconBitmap);

        // Only finished, moved, uncached gestures with order below spotCount-1 reach the layer.
        // For example, spotCount 5 lets orders 0 to 3 through.
        if (gesture.getOrder() >= spotCount - 1 || !gesture.isEnded() || gesture.isCached() || !gesture.isMoved()) {
            return;
        }

        // Marked before drawing so repeated onDraw calls do not paint the same gesture onto the
        // layer again.
        gesture.markCached(true);
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        final float ascent = fm.top;
        final float descent = fm.bottom;

        if (gesture.getCoordinates().size() > 1) {
            mPaintTemp.setColor(gesture.getOrder() == spotCount
                    ? (gesture.isEnded() ? Color.WHITE : color)
                    : gesture.getOrder() == spotCount - 1 ? lastColorCached : colorCached);
            mPaintTemp.setStyle(Paint.Style.STROKE);
            layerCanvas.drawPath(path, mPaintTemp);

            mPaintTemp.setXfermode(mPorterDuffXfermode);
            mPaintTemp.setStyle(Paint.Style.FILL);
            // Clears the path on the layer under both icons before the icons are drawn.
            mPaintTemp.setColor(Color.TRANSPARENT);
            layerCanvas.drawCircle(first.getX(), first.getY(), startIcon.getWidth() / 2f, mPaintTemp);
            layerCanvas.drawCircle(last.getX(), last.getY(), moveStartIconBitmap.getWidth() / 2f, mPaintTemp);
            mPaintTemp.setXfermode(null);

            final Bitmap endIcon = moveStartIconBitmap;
            layerCanvas.drawBitmap(endIcon, getBitmapBounds(endIcon), getSpotRect(endIcon, last), bitmapPaint);
            layerCanvas.drawText("" + gesture.getOrder(), last.getX(), last.getY() - ascent / 2f - descent / 2f, textPaint);
        }

        layerCanvas.drawBitmap(startIcon, getBitmapBounds(startIcon), getSpotRect(startIcon, first), bitmapPaint);
        layerCanvas.drawText("" + gesture.getOrder(), first.getX(), first.getY() - ascent / 2f - descent / 2f, textPaint);
    }

    
    public final void clearTrack() {
        activePointerId = -1;
        gestures.clear();
        drawMode = MODE_CLEAR;
        layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        layerPaint.reset();
        postInvalidate();
    }

    
    /**
     * MODE_RETRACE keeps the recorded gestures and stamps the start time; any other mode drops
     * them and redraws.
     */
    public final void setDrawMode(int mode) {
        
        ProxyUtils.logError("设置绘制模式>>>>>", mode);
        drawMode = mode;
        if (mode == MODE_RETRACE) {
            modeStartTime = System.currentTimeMillis();
        } else {
            gestures.clear();
            if (mode == MODE_TRACK) {
                spotCount = 0;
            }
            postInvalidate();
        }
    }

    
    public final void handleTouchEvent(final MotionEvent event) {
        final int actionMasked = event.getActionMasked();
        final int actionIndex = event.getActionIndex();
        // For ACTION_MOVE the action index is 0. The tracked pointer is looked up by id in that
        // branch instead.
        final int pointerId = event.getPointerId(actionIndex);

        switch (actionMasked) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                Log.d("RecordTrackDrawView", "handleMotionEvent ===>>> ACTION_DOWN " + spotCount + " : " + activePointerId);
                downTime = SystemClock.uptimeMillis();
                if (activePointerId == -1) {
                    activePointerId = pointerId;
                    moveDistanceX = event.getX(actionIndex);
                    moveDistanceY = event.getY(actionIndex);

                    final TouchSpotGesture gesture = new TouchSpotGesture();
                    gesture.setOrder(spotCount);
                    final List<TouchSpotCoordinate> coordinates = new ArrayList<>();
                    final TouchSpotCoordinate coordinate = new TouchSpotCoordinate();
                    coordinate.setX(moveDistanceX);
                    coordinate.setY(moveDistanceY);
                    coordinate.setActionType(actionMasked);
                    coordinate.setActionStartTime(SystemClock.uptimeMillis());
                    coordinates.add(coordinate);
                    gesture.setCoordinates(coordinates);
                    gesture.setStartTimestamp(downTime);
                    // Outside MODE_TRACK only the current gesture is kept, and spotCount is not
                    // advanced.
                    if (drawMode != MODE_TRACK) {
                        gestures.clear();
                    } else {
                        spotCount++;
                    }
                    gestures.add(gesture);

                    colorAnimator = ValueAnimator.ofInt(Dimens.spotAnimFrom, Dimens.spotAnimTo);
                    colorAnimator.setDuration(500);
                    colorAnimator.addUpdateListener(new ColorUpdateListener(this, gesture));
                    colorAnimator.addListener(new AnimationEndListener(this, gesture));

                    alphaAnimator = ValueAnimator.ofInt(0xff, 0x33);
                    alphaAnimator.setDuration(500);
                    alphaAnimator.addUpdateListener(new AlphaUpdateListener(this, gesture));
                    colorAnimator.start();
                    alphaAnimator.start();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex;
                if (activePointerId != -1) {
                    pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex >= 0) { 
                        final float x = event.getX(pointerIndex),
                                y = event.getY(pointerIndex);
                        // In MODE_TRACK the current gesture is at spotCount-1; otherwise it is at
                        // index 0.
                        if (spotCount != 0 && !gestures.isEmpty()) {
                            final TouchSpotGesture gesture2;
                            if (spotCount - 1 < gestures.size() && drawMode == MODE_TRACK) {
                                gesture2 = gestures.get(spotCount - 1);
                            } else {
                                gesture2 = gestures.get(0);
                            }
                            if (!gesture2.isEnded()) {
                                float x2 = x - moveDistanceX;
                                float y2 = y - moveDistanceY;
                                // A point is recorded only after moving more than 10 px on either
                                // axis from the last recorded point. From (100,100), a move to
                                // (105,108) is dropped and one to (112,100) is kept.
                                if (Math.abs(x2) > 10 || Math.abs(y2) > 10) {
                                    final TouchSpotCoordinate coordinate = new TouchSpotCoordinate();
                                    coordinate.setX(x);
                                    coordinate.setY(y);
                                    coordinate.setActionType(actionMasked);
                                    coordinate.setActionStartTime(SystemClock.uptimeMillis());
                                    gesture2.getCoordinates().add(coordinate);
                                    moveDistanceX = x;
                                    moveDistanceY = y;
                                    // TOUCH_MOVE_SPAN is 10 px of straight-line distance.
                                    gesture2.setMoved(Math.hypot(x2, y2) > TOUCH_MOVE_SPAN);
                                    if (gesture2.isMoved()) {
                                        gesture2.setMode(1);
                                    }
                                    postInvalidate();
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final long actionEndTime = SystemClock.uptimeMillis();
                final long duration = (actionEndTime - downTime);
                // Only the tracked pointer ends the gesture; lifting any other pointer is ignored.
                if (pointerId == activePointerId) {
                    final TouchSpotGesture gesture2;
                    if (spotCount - 1 < gestures.size() && drawMode == MODE_TRACK) {
                        gesture2 = gestures.get(spotCount - 1);
                    } else {
                        gesture2 = gestures.get(0);
                    }
                    if (gesture2 != null) {
                        gesture2.markEnded(true);
                        gesture2.setEndTimestamp(actionEndTime);
                        gesture2.setDuration(duration);
                        // The lifting pointer is still present in its own up event, so the release
                        // point is recorded.
                        int pointerIndex2 = event.findPointerIndex(pointerId);
                        if (pointerIndex2 >= 0) {
                            final TouchSpotCoordinate coordinate2 = new TouchSpotCoordinate();
                            coordinate2.setX(event.getX(pointerIndex2));
                            coordinate2.setY(event.getY(pointerIndex2));
                            coordinate2.setActionType(actionMasked);
                            coordinate2.setActionStartTime(SystemClock.uptimeMillis());
                            gesture2.getCoordinates().add(coordinate2);
                        }
                        activePointerId = -1;
                        postInvalidate();
                        // setGestureListener must be called before the first gesture ends;
                        // otherwise this throws NullPointerException.
                        mListener.onRecordStep(gesture2);
                        ProxyUtils.logError("接收事件完成总记录时长： " + gesture2.getDuration());
                    }
                }
                break;
        }
    }

    public final void setGestureListener(WindowEventHandler listener) {
        mListener = listener;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Drawing errors are printed rather than thrown, so one bad gesture does not crash the
        // view.
        try {
            super.onDraw(canvas);
            if (drawMode == MODE_NONE) {
                return;
            }
            // Track mode draws only the newest gesture and does not use layerBitmap.
            if (drawMode == MODE_TRACK && spotCount > 0) {
                final TouchSpotGesture gesture = gestures.get(spotCount - 1);
                if (!gesture.getCoordinates().isEmpty()) {
                    drawGesture(canvas, gesture);
                }
            } else if (drawMode == MODE_RETRACE) {
                // Finished gestures come from the layer bitmap; the live gesture is drawn over it.
                canvas.drawBitmap(layerBitmap, 0, 0, layerPaint);
                if (gestures.isEmpty()) {
                    return;
                }
                if (modeStartTime == -1) {
                    canvas.drawBitmap(layerBitmap, 0, 0, layerPaint);
                }

                final TouchSpotGesture gesture = gestures.get(0);
                // A cached gesture is already on the layer bitmap and is not drawn again.
                if (!gesture.isCached() && !gesture.getCoordinates().isEmpty()) {
                    drawGesture(canvas, gesture);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
