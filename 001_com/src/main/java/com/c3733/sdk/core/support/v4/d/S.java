package com.c3733.sdk.core.support.v4.d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.c3733.sdk.core.support.v4.view.PagerAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Horizontal pager: one page per width, switched by a swipe or by a(int). Pages further than the
 * offscreen limit from the current one are destroyed through the adapter.
 */
public class S extends ViewGroup {

    private PagerAdapter adapter;
    private aa listener;
    private int current;
    private int offscreenLimit = 1;
    private final Map<Integer, Object> items = new HashMap<Integer, Object>();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private float downY;
    private boolean dragging;
    protected boolean pagingEnabled = true;

    public S(Context context) {
        super(context);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    /** Sets the adapter and shows its first page. */
    public void a(PagerAdapter pagerAdapter) {
        if (adapter != null) {
            adapter.setObserver(null);
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
            }
            items.clear();
        }
        adapter = pagerAdapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.setObserver(new Runnable() {
                @Override
                public void run() {
                    populate();
                    requestLayout();
                }
            });
            populate();
        }
        requestLayout();
    }

    /** Switches to the page at position, with a scroll. */
    public void a(int position) {
        setCurrent(position, true);
    }

    public void a(aa pageListener) {
        listener = pageListener;
    }

    /** Number of pages kept on each side of the current one. */
    public void b(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    /** The current page. */
    public int c() {
        return current;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void setCurrent(int position, boolean smooth) {
        int n = count();
        if (n == 0) return;
        position = Math.max(0, Math.min(n - 1, position));
        boolean changed = position != current;
        current = position;
        populate();
        int target = position * getWidth();
        if (smooth && getWidth() > 0) {
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
            postInvalidate();
        } else {
            scroller.forceFinished(true);
            scrollTo(target, 0);
        }
        if (changed && listener != null) {
            listener.a_(position);
        }
    }

    private void populate() {
        int n = count();
        Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Object> e = it.next();
            int pos = e.getKey();
            if (pos >= n || Math.abs(pos - current) > offscreenLimit) {
                adapter.destroyItem(this, pos, e.getValue());
                it.remove();
            }
        }
        for (int i = Math.max(0, current - offscreenLimit); i < n && i <= current + offscreenLimit; i++) {
            if (!items.containsKey(i)) {
                items.put(i, adapter.instantiateItem(this, i));
            }
        }
    }

    private int positionOf(View child) {
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            if (adapter.isViewFromObject(child, e.getValue())) return e.getKey();
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cw = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = adapter == null ? -1 : positionOf(child);
            if (pos < 0) continue;
            int left = pos * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (scroller.isFinished()) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (listener != null && width > 0) {
            listener.a(l / width, (l % width) / (float) width);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pagingEnabled || count() < 2) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pagingEnabled || count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = lastX - ev.getX();
                lastX = ev.getX();
                int max = (count() - 1) * getWidth();
                scrollTo((int) Math.max(0, Math.min(max, getScrollX() + delta)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                int target = current;
                if (vx < -minFlingVelocity || getScrollX() > current * getWidth() + getWidth() / 2) {
                    target = current + 1;
                } else if (vx > minFlingVelocity || getScrollX() < current * getWidth() - getWidth() / 2) {
                    target = current - 1;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                setCurrent(target, true);
                break;
            default:
                break;
        }
        return true;
    }
}
