package com.c3733.sdk.core.ui.gift;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.ui.gift2.GiftFloatView;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.FloatViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The gift page from the menu's gift cell, and the quick-copy panel it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GiftPagesTest {
    private MenuHarness h;
    private PagedListView list;

    @Before
    public void setUp() throws Exception {
        h = MenuHarness.start();
        h.openTool(FloatMenuView.TOOL_GIFTS);
        list = find(h.menu, PagedListView.class);
        assertNotNull(list);
        waitFor(() -> list.items.size() == 4);
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private void claim(String title) throws Exception {
        for (int i = 0; i < list.items.size(); i++) {
            if (list.items.get(i).title.equals(title)) {
                View row = list.adapter.getView(i, null, list.listView.getListView());
                findText(row, LocaleStrings.claim).performClick();
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void claimTakesTheGiftOffTheListAndTheQuickCopyPanelCopiesItsCode() throws Exception {
        claim("Gift 1");
        assertTrue(waitFor(() -> list.items.size() == 3));
        // the quick-copy button broadcasts action.3733sdk.gift.state; the float host opens the panel
        GiftFloatView page = find(h.menu, GiftFloatView.class);
        ((View) findText(page, LocaleStrings.quickCopy).getParent()).performClick();
        MenuHarness.idle(10);
        ShadowWindowManagerImpl wm = Shadow.extract(h.activity.getWindowManager());
        ListPanelView panel = null;
        for (View v : wm.getViews()) {
            if (v instanceof ListPanelView) {
                panel = (ListPanelView) v;
            }
        }
        assertNotNull(panel);
        final ListPanelView p = panel;
        assertTrue(waitFor(() -> p.items.size() == 1));
        GiftCard mine = panel.items.get(0);
        panel.adapter.getView(0, null, panel.listView.getListView()).performClick();
        ClipboardManager cm = (ClipboardManager) h.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mine.cardPass, String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
        assertTrue(mine.cardPass.startsWith("GIFT-1-"));
    }

    @Test
    public void aFailedClaimShowsTheErrorAndKeepsTheGift() throws Exception {
        h.server.stop();
        claim("Gift 2");
        assertTrue(waitFor(() -> MenuHarness.latestToast() != null));
        assertEquals(4, list.items.size());
    }

    @Test
    public void anSvipOnlyGiftIsRefusedAndOffersTheSvipPage() throws Exception {
        claim("Gift 4");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LocaleStrings.goOpen) != null));
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LocaleStrings.goOpen);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SVIP members only"));
        confirm.performClick();
        MenuHarness.idle(10);
        assertEquals(4, list.items.size());
        assertNotNull(find(h.dialog.getWindow().getDecorView(), FloatViewPage.class));
    }
}
