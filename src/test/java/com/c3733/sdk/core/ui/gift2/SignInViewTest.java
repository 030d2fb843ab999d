package com.c3733.sdk.core.ui.gift2;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.MenuHarness;
import com.sdk.core.ui.floatview.view.FloatMenuView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Daily sign-in and the gift centre, from the menu's sign-in cell. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInViewTest {
    private MenuHarness h;

    @Before
    public void setUp() throws Exception {
        h = MenuHarness.start();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    @Test
    public void claimingADayPrizeAndAllGifts() throws Exception {
        h.openTool(FloatMenuView.TOOL_SIGN_IN);
        final SignInView page = find(h.menu, SignInView.class);
        final GiftSignView header = find(page, GiftSignView.class);
        assertTrue(waitFor(() -> header.prizes.size() == 3 && page.totalCount > 0));
        // a claimable day (status 2) claims its prize; the reloaded row is then marked claimed
        final SignInReward day = claimable(header.prizes);
        TextView claim = findText(header, day.buttonText);
        claim.performClick();
        assertTrue(waitFor(() -> claimed(header.prizes, day.id)));
        // the one-tap button claims every gift left and says how many
        int count = page.totalCount;
        assertEquals(String.format(LocaleStrings.claimGiftsOneKey, count), String.valueOf(page.actionButton.getText()));
        page.actionButton.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LocaleStrings.placedInMyGifts) != null));
    }

    @Test
    public void claimingAGiftAfterMorePagesReloadsFromPageOne() throws Exception {
        h.server.setPageSize(2);
        h.openTool(FloatMenuView.TOOL_SIGN_IN);
        final SignInView page = find(h.menu, SignInView.class);
        assertTrue(waitFor(() -> page.items.size() == 2 && !page.loading));
        scrollToTheEnd(page);
        assertTrue(waitFor(() -> page.items.size() == 4 && !page.loading));
        // a claim empties the selection: page 1 replaces the list, and the end of the list asks for page 2 again
        page.adapter.exchangeItem(page.items.get(0), null);
        assertTrue(waitFor(() -> page.items.size() == 2 && !page.loading));
        scrollToTheEnd(page);
        assertTrue(waitFor(() -> page.items.size() == 4 && !page.loading));
    }

    private static void scrollToTheEnd(SignInView page) {
        MenuHarness.layout(page.listView, 720, 1280);
        page.listView.onScrollStateChanged(page.listView.getListView(), android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static SignInReward claimable(List<SignInReward> prizes) {
        for (SignInReward r : prizes) {
            if (r.status == 2) {
                return r;
            }
        }
        throw new AssertionError("no claimable day");
    }

    private static boolean claimed(List<SignInReward> prizes, int id) {
        for (SignInReward r : prizes) {
            if (r.id == id) {
                return r.status == 1;
            }
        }
        return false;
    }

    @Test
    public void aDayButtonActsByItsStatus() throws Exception {
        GiftSignView view = new GiftSignView(h.activity);
        List<SignInReward> prizes = new ArrayList<>();
        int[] status = {2, 1, 3, 0};
        for (int i = 0; i < status.length; i++) {
            prizes.add(new SignInReward(new JSONObject().put("id", i + 1).put("day", i + 1).put("status", status[i])
                    .put("button_text", "b" + i).put("vip_button_text", "v" + i)));
        }
        view.setPrizes(prizes);
        // the card under the day strip shows the chosen day: 2 claims, 1 (claimed) and 3 (missed) are grey
        // and do nothing, 0 (not reached) opens the sign-in page
        boolean[] acts = {true, false, false, true};
        for (int i = 0; i < status.length; i++) {
            view.refreshProgress(h.activity, i);
            assertEquals("status " + status[i], acts[i], findText(view, "b" + i).hasOnClickListeners());
        }
    }
}
