package com.c3733.sdk.core.ui.floatbox;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.params.RoleInfo;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.widget.EmptyDataView;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.FloatViewPage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Rebate records by state and the apply form, from the menu's rebate cell. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RebatePagesTest {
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
    public void noRebatesShowsTheEmptyRowAndApplyOpensTheForm() throws Exception {
        h.openTool(FloatMenuView.TOOL_REBATE);
        final StatusTabsView page = find(h.menu, StatusTabsView.class);
        final OrderListView pending = find(page, OrderListView.class);
        assertTrue(waitFor(() -> pending.refreshList.getVisibility() == android.view.View.VISIBLE
                && pending.adapter.getView(0, null, pending.refreshList.getListView()) instanceof EmptyDataView));
        // a pending row's apply button pushes the apply form; its next step opens the row's page
        new PendingTabCallback(page).accept(0, new AuthUrls(new JSONObject().put("copy_text", "order 7").put("detail_url", "about:blank")));
        MenuHarness.idle(10);
        RebateApplyView form = find(h.menu, RebateApplyView.class);
        assertNotNull(findText(form, "order 7"));
        form.nextButton.performClick();
        MenuHarness.idle(10);
        assertNotNull(find(h.menu, FloatViewPage.class));
    }

    @Test
    public void aPendingRowAppliesOnItsApplyPageAndAnIssuedRowOffersDetail() throws Exception {
        // a reported role below level 30: a launch rebate to apply for, a login reward issued
        RoleInfo role = new RoleInfo();
        role.serverName = "S1";
        role.roleName = "hero";
        role.roleLevel = "3";
        GameSDK.defaultSDK().submitRoleInfo(role);
        MenuHarness.idle(200);
        h.openTool(FloatMenuView.TOOL_REBATE);
        StatusTabsView page = find(h.menu, StatusTabsView.class);
        final OrderListView pendingList = list(page, "pendingPage"), issuedList = list(page, "issuedPage");
        assertTrue(waitFor(() -> pendingList.items.size() == 1 && issuedList.items.size() == 1));
        RebateItemView issued = (RebateItemView) issuedList.adapter.getView(0, null, null);
        assertEquals(LocaleStrings.detail, String.valueOf(issued.actionButton.getText()));
        RebateItemView pending = (RebateItemView) pendingList.adapter.getView(0, null, null);
        assertEquals(LocaleStrings.rebateApply, String.valueOf(pending.actionButton.getText()));
        pending.actionButton.performClick();
        MenuHarness.idle(10);
        find(h.menu, RebateApplyView.class).nextButton.performClick();
        MenuHarness.idle(10);
        WebView web = find(find(h.menu, FloatViewPage.class), WebView.class);
        assertEquals(h.server.getUrl() + "/sdk/rebate/apply?id=launch", shadowOf(web).getLastLoadedUrl());
    }

    private static OrderListView list(StatusTabsView page, String name) throws Exception {
        java.lang.reflect.Field f = StatusTabsView.class.getDeclaredField(name);
        f.setAccessible(true);
        return (OrderListView) f.get(page);
    }

    private RebateTabView openSettingsRebatePage() throws Exception {
        java.lang.reflect.Field settings = FloatMenuView.class.getDeclaredField("settingsIcon");
        settings.setAccessible(true);
        ((android.view.View) settings.get(h.menu)).performClick();
        SetupPage setup = find(h.menu, SetupPage.class);
        setup.showRealNamePage(); // settings action 19
        MenuHarness.idle(10);
        return find(h.menu, RebateTabView.class);
    }

    @Test
    public void theSettingsRebatePageGoesBackToTheSettings() throws Exception {
        RebateTabView tabs = openSettingsRebatePage();
        find(tabs, android.widget.ImageView.class).performClick(); // the back arrow
        MenuHarness.idle(10);
        assertNull(find(h.menu, RebateTabView.class));
        assertNotNull(find(h.menu, SetupPage.class));
    }

    @Test
    public void theSettingsRebatePageOpensItsGuide() throws Exception {
        RebateTabView tabs = openSettingsRebatePage();
        assertNotNull(find(tabs, OrderListView.class));
        findText(tabs, LocaleStrings.rebateGuide).performClick();
        MenuHarness.idle(10);
        assertNotNull(find(h.menu, FloatViewPage.class));
    }
}
