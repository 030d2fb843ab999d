package com.c3733.sdk.core.ui.earn;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.MenuHarness;
import com.sdk.core.ui.floatview.view.FloatMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Welfare tasks from the menu's welfare cell: inside the cloud box a finished task is claimed here. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WelfareTaskViewTest {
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
    public void dailyTasksLoadAndAFinishedOneIsClaimed() throws Exception {
        // the manager keeps the receiver of the first SDK start in this JVM; watch this test's app instead
        java.lang.reflect.Field receiver = CloudBoxManager.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        receiver.set(CloudBoxManager.getInstance(), null);
        CloudBoxManager.getInstance().registerObserver(h.activity);
        h.activity.sendBroadcast(new Intent(CloudBoxManager.getAction(h.activity)).putExtra("box_info", "{\"channel\":\"c\"}"));
        MenuHarness.idle(10);
        h.openTool(FloatMenuView.TOOL_WELFARE_TASKS);
        final WelfareTaskView page = find(h.menu, WelfareTaskView.class);
        assertNotNull(page);
        assertTrue(waitFor(() -> page.signTasks.size() == 3));
        int i = 0;
        while (!"play_time".equals(page.signTasks.get(i).gameId)) {
            i++;
        }
        final TaskItem task = page.signTasks.get(i);
        View row = page.signAdapter.getView(i, null, null);
        findText(row, LocaleStrings.goClaim).performClick();
        assertTrue(waitFor(() -> task.finished == 2));
        assertNotNull(findText(page.signAdapter.getView(i, null, null), LocaleStrings.completed));
        h.activity.sendBroadcast(new Intent(CloudBoxManager.getAction(h.activity)).putExtra("box_info", ""));
        MenuHarness.idle(10);
    }
}
