package com.c3733.sdk.core.ui.floatbox;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.ui.floatbox.view.MessageBoxPage;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.FloatViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message page behind the menu's message icon: game activities and feedback replies. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MessageBoxPageTest {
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
    public void activitiesAndRepliesLoadAndAnActivityOpens() throws Exception {
        // one row a page: the first activity
        h.server.setPageSize(1);
        h.openTool(FloatMenuView.TOOL_MESSAGES);
        final MessageBoxPage page = find(h.menu, MessageBoxPage.class);
        assertNotNull(page);
        final TabbedRecordsView news = find(page, TabbedRecordsView.class);
        assertTrue(waitFor(() -> news.firstItems.size() == 1));
        final FeedbackListView replies = find(page, FeedbackListView.class);
        assertTrue(waitFor(() -> replies.feedbacks.size() > 0));
        findText(page, LocaleStrings.problemFeedback).performClick();
        assertEquals(View.VISIBLE, replies.getVisibility());
        // an activity's text opens its page in the menu
        View row = news.firstAdapter.getView(0, null, null);
        ((OrderItemView) row).actionContainer.performClick();
        MenuHarness.idle(10);
        assertNotNull(find(h.menu, FloatViewPage.class));
        assertNotNull(findText(row, news.firstItems.get(0).title));
    }
}
