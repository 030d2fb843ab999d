package com.c3733.sdk.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.idle;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.c3733.sdk.core.support.v4.d.S;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.ui.floatbox.StatusTabsView;
import com.c3733.sdk.core.ui.gift2.GiftFloatView;
import com.sdk.core.ui.floatview.view.FloatMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The paged list and the pager, as the float menu's gift and rebate pages use them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PagedListTest {
    private static final int SELECTED = 0xff191b1f, NORMAL = 0xff60666c;
    private MenuHarness h;

    @Before
    public void setUp() throws Exception {
        h = MenuHarness.start();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private FloatMenuView openTool(int actionCode) throws Exception {
        h.openTool(actionCode);
        return h.menu;
    }

    private static void layout(View v) {
        MenuHarness.layout(v, 720, 1280);
    }

    private static void waitFor(GiftListView list, int minCount) throws Exception {
        for (int i = 0; i < 300 && (list.isRefreshing() || list.getListView().getAdapter().getCount() < minCount); i++) {
            idle(10);
        }
    }

    private static int rows(GiftListView list) {
        return list.getListView().getAdapter().getCount() - list.getListView().getFooterViewsCount();
    }

    @Test
    public void giftListLoadsMoreAtTheEndAndPullRefreshesPageOne() throws Exception {
        // the stand-in's four gifts, two a page (and a footer row)
        h.server.setPageSize(2);
        FloatMenuView menu = openTool(FloatMenuView.TOOL_GIFTS);
        GiftListView list = find(menu, GiftListView.class);
        assertNotNull(list);
        waitFor(list, 3);
        int firstPage = rows(list);
        assertEquals(2, firstPage);

        // scrolled to the end: the page asks for page 2 and appends it
        layout(list);
        list.onScrollStateChanged(list.getListView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, footer(list).getVisibility());
        for (int i = 0; i < 300 && rows(list) == firstPage; i++) {
            idle(10);
        }
        assertEquals(2 * firstPage, rows(list));

        // pulled down from the top: spinner, then page 1 replaces the list
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(list.isRefreshing());
        waitFor(list, 0);
        assertFalse(list.isRefreshing());
        assertEquals(firstPage, rows(list));

        // the page's back button reaches the menu it was given through setData
        GiftFloatView page = find(menu, GiftFloatView.class);
        find(page, android.widget.ImageView.class).performClick();
        assertNull(find(menu, GiftFloatView.class));
    }

    @Test
    public void rebateTabsSwitchPagesAndEmptyListsStopLoading() throws Exception {
        FloatMenuView menu = openTool(FloatMenuView.TOOL_REBATE);
        StatusTabsView tabs = find(menu, StatusTabsView.class);
        assertNotNull(tabs);
        S pager = find(tabs, S.class);
        layout(tabs);
        assertEquals(0, pager.c());

        // a tab tap moves the pager, and the page listener highlights that tab
        TextView first = (TextView) findText(tabs, "待处理");
        TextView second = (TextView) findText(tabs, "已发放");
        TextView third = (TextView) findText(tabs, "驳回");
        third.performClick();
        idle(10);
        assertEquals(2, pager.c());
        assertEquals(SELECTED, third.getCurrentTextColor());
        assertEquals(NORMAL, first.getCurrentTextColor());

        // a swipe to the right goes back one page
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 305, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 700, 305, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 700, 305, 0));
        idle(10);
        assertEquals(1, pager.c());
        assertEquals(SELECTED, second.getCurrentTextColor());
        assertEquals(NORMAL, third.getCurrentTextColor());

        // a new user has no rebates: one empty row, and scrolling to the end loads nothing
        GiftListView list = find(pager.getChildAt(0), GiftListView.class);
        for (int i = 0; i < 30; i++) {
            idle(10);
        }
        assertEquals(1, rows(list));
        assertTrue(list.getListView().getAdapter().getView(0, null, list.getListView()) instanceof EmptyDataView);
        layout(list);
        list.onScrollStateChanged(list.getListView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(list.isRefreshing());
        assertEquals(View.GONE, footer(list).getVisibility());
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's own footer text: "loading" while a next page loads, "reached bottom" at the end. */
    private static TextView footer(GiftListView list) {
        ListAdapter adapter = list.getListView().getAdapter();
        return (TextView) ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list.getListView())).getChildAt(0);
    }
}
