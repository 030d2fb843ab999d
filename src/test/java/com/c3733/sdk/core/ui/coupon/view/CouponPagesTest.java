package com.c3733.sdk.core.ui.coupon.view;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.CouponManager;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.widget.EmptyDataView;
import com.sdk.core.ui.floatview.view.FloatMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The voucher claim centre and my vouchers, from the menu's coupon cell. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CouponPagesTest {
    private MenuHarness h;
    private CouponListView2 list;

    @Before
    public void setUp() throws Exception {
        h = MenuHarness.start();
        h.openTool(FloatMenuView.TOOL_COUPONS);
        list = find(h.menu, CouponListView2.class);
        assertNotNull(list);
        assertTrue(waitFor(() -> list.coupons.size() == 3));
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private View row(int i) {
        return list.adapter.getView(i, null, list.listView.getListView());
    }

    @Test
    public void claimOneThenAllThenSeeThemInMyVouchers() throws Exception {
        final String first = list.coupons.get(0).id;
        findText(row(0), LocaleStrings.claim).performClick();
        assertTrue(waitFor(() -> list.coupons.get(0).id.equals(first) && list.coupons.get(0).takeStatus));
        assertEquals(LocaleStrings.claimed, String.valueOf(findText(row(0), LocaleStrings.claimed).getText()));
        // the footer offers the rest in one tap and reports the count claimed
        assertTrue(waitFor(() -> list.count > 0));
        list.countText.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.format(LocaleStrings.claimedVouchersCount, "2")) != null));
        h.menu.openMyCoupons();
        final CouponTabView mine = find(h.menu, CouponTabView.class);
        assertTrue(waitFor(() -> mine.firstPage.coupons.size() == 3));
        // the "used" tab has none: its list shows the empty row
        assertTrue(waitFor(() -> mine.secondPage.adapter.getView(0, null, mine.secondPage.listView.getListView()) instanceof EmptyDataView));
    }

    @Test
    public void tappingACouponOpensItsDetail() throws Exception {
        Coupon c = list.coupons.get(1);
        row(1).performClick();
        MenuHarness.idle(10);
        CouponDetailView detail = find(h.menu, CouponDetailView.class);
        assertNotNull(detail);
        assertNotNull(findText(detail, c.title));
    }

    @Test
    public void theCouponReminderAsksTheServerWhenItRunsOut() throws Exception {
        // the float ball started the 8-minute reminder; unclaimed coupons are still there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertTrue(waitFor(() -> CouponManager.getInstance().hasCoupon()));
    }

    @Test
    public void myVoucherTabsAskForUsableUsedExpired() throws Exception {
        CouponTabView mine = new CouponTabView(h.activity, h.menu);
        assertEquals(LocaleStrings.usable, String.valueOf(mine.tabViews[0].getText()));
        assertEquals(0, typeOf(mine.firstPage));
        assertEquals(2, typeOf(mine.secondPage));
        mine.tabViews[1].performClick();
        assertEquals(1, mine.tabPager.c());
    }

    private static int typeOf(CouponListView page) throws Exception {
        java.lang.reflect.Field f = CouponListView.class.getDeclaredField("couponType");
        f.setAccessible(true);
        return f.getInt(page);
    }
}
