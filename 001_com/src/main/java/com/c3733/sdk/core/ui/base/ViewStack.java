/*
 * Keeps an ordered list of pages whose last element is the top, and mirrors only the top page into
 * a container ViewGroup by removing all children before adding it. Pages implementing Visible get
 * show() or hide() as they enter or leave, either directly or once an animation ends. After
 * destroy the container is gone, so pushed views are no longer displayed.
 */
package com.c3733.sdk.core.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public final class ViewStack
{
    private List<View> views = new ArrayList<>();
    private ViewGroup container;

    public ViewStack(ViewGroup container)
    {
        this.container = container;
    }

    //----------------------------------------------------------------------------------------------
    private void dispatchHide()
    {
        if (views == null || views.isEmpty())
            return;
        for (View view : views)
        {
            if (view instanceof Visible)
                ((Visible) view).hide();
        }
    }

    //----------------------------------------------------------------------------------------------
    public final void push(View view)
    {
        push(view, null, null, null);
    }

    //----------------------------------------------------------------------------------------------
    public final void push(View view, ViewGroup.LayoutParams params, Animation exitAnim, Animation enterAnim)
    {
        if (view == null)
            return;
        View oldView = peek();
        // Pushing the view already on top does nothing; pushing a view that sits deeper in the
        // stack moves it to the top instead of duplicating it.
        if (oldView != null && oldView == view)
            return;
        if (views == null)
            views = new ArrayList<>();
        if (views.contains(view))
            views.remove(view);

        if (exitAnim != null && oldView != null)
            oldView.startAnimation(exitAnim);
        views.add(view);
        if (container != null)
        {
            container.removeAllViews();
            if (params == null)
                container.addView(view);
            else
                container.addView(view, params);
        }
        // With an enter animation, show() is not called here, and an EnterAnimationListener is
        // attached instead.
        if (enterAnim != null)
        {
            enterAnim.setAnimationListener(new EnterAnimationListener(this, view));
            view.startAnimation(enterAnim);
        }
        else if (view instanceof Visible)
            ((Visible) view).show();
    }

    //----------------------------------------------------------------------------------------------
    public final void push(View view, Animation exitAnim, Animation enterAnim)
    {
        push(view, null, exitAnim, enterAnim);
    }

    //----------------------------------------------------------------------------------------------
    public final void pop(Animation exitAnim, Animation enterAnim)
    {
        if (views == null || views.isEmpty())
            return;
        // The popped page stays a child of the container until another page replaces it; if it was
        // the last page, the container is left as it was.
        View oldView = views.remove(views.size() - 1);
        if (oldView != null)
        {
            if (exitAnim != null)
            {
                oldView.startAnimation(exitAnim);
                exitAnim.setAnimationListener(new StackAnimationListener(this, oldView));
            }
            else if (oldView instanceof Visible)
                ((Visible) oldView).hide();
        }
        // The view below the popped one, if any, is shown. canGoBack reports whether one exists.
        if (views.isEmpty())
            return;
        View view = views.get(views.size() - 1);
        if (container != null)
        {
            container.removeAllViews();
            container.addView(view);
        }
        // The page now on top is re-added and optionally animated, but show() is not called on it
        // here.
        if (enterAnim != null)
            view.startAnimation(enterAnim);
    }

    /** Back one page, without animations, when there is a page to go back to. */
    public final void goBack()
    {
        if (canGoBack())
            pop(null, null);
    }

    /** Back one page, sliding the top page out across the given width (a size or measure spec). */
    public final void resize(int widthSpec, int heightSpec)
    {
        // MeasureSpec.getSize clears the mode bits, so a plain pixel width such as 720 passes
        // through unchanged.
        if (canGoBack())
            pop(com.game.sdk.core.StringUtils.popExitAnimation(View.MeasureSpec.getSize(widthSpec)),
                    com.game.sdk.core.StringUtils.popEnterAnimation());
    }

    /** Drops every page and shows view as the only (root) page. */
    public final void pushRoot(View view)
    {
        // Every Visible page is hidden before the list is cleared. Because the list is then empty,
        // push adds view with no exit animation and calls show() on it.
        dispatchHide();
        if (views != null)
            views.clear();
        if (container != null)
            container.removeAllViews();
        push(view);
    }

    //----------------------------------------------------------------------------------------------
    public final boolean canGoBack()
    {
        // At least two pages are needed, so goBack and resize never pop the bottom page.
        return views.size() >= 2;
    }

    //----------------------------------------------------------------------------------------------
    public final void clearStack()
    {
        // Removes and hides only the top page, exactly like pop without animations.
        pop(null, null);
    }

    //----------------------------------------------------------------------------------------------
    public final void remove(View view)
    {
        // The view is dropped from the list and container without a hide() call; if it was on top,
        // the page below is not added to the container.
        if (view != null)
        {
            if (views != null)
                views.remove(view);
            if (container != null)
                container.removeView(view);
        }
    }

    //----------------------------------------------------------------------------------------------
    public final View peek()
    {
        return views == null || views.isEmpty() ? null : views.get(views.size() - 1);
    }

    public final void popToRoot()
    {
        if (views == null || views.isEmpty())
            return;
        // The root is taken out first so that dispatchHide skips it. For example, [A, B, C]
        // becomes [A], with B and C hidden and A re-added and shown.
        View view = views.remove(0);
        dispatchHide();
        views.clear();
        push(view);
    }

    public final void destroy()
    {
        if (views != null)
        {
            dispatchHide();
            views.clear();
            // A later push recreates the list, but container stays null, so the pushed views are
            // tracked without being displayed.
            views = null;
        }
        if (container != null)
        {
            container.removeAllViews();
            container = null;
        }
        System.gc();
    }
}
