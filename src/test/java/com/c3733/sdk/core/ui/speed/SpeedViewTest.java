package com.c3733.sdk.core.ui.speed;

import static com.c3733.sdk.core.ui.MenuHarness.find;
import static com.c3733.sdk.core.ui.MenuHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.c3733.sdk.core.manager.SpeedManager;
import com.c3733.sdk.core.ui.MenuHarness;
import com.game.sdk.core.SdkConfig;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.SpeedFloatView;
import com.xmyueyou.speed.SpeedTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

/** The speed page from the menu's speed cell, down to the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SpeedViewTest {
    private MenuHarness h;

    @Before
    public void setUp() throws Exception {
        // speed-up switched on in the game's config: the float host then shows the speed ball too
        h = MenuHarness.start(() -> SdkConfig.getInstance().speedUpEnabled = true);
    }

    @After
    public void tearDown() {
        SpeedManager.getInstance().setPlaying(false);
        h.stop();
    }

    private static void press(SpeedControlBase panel, String button) throws Exception {
        Field f = SpeedControlBase.class.getDeclaredField(button);
        f.setAccessible(true);
        ((View) f.get(panel)).performClick();
    }

    @Test
    public void stepsTenXPauseAndEasyModeReachTheEngine() throws Exception {
        h.openTool(FloatMenuView.TOOL_SPEED);
        SpeedView page = find(h.menu, SpeedView.class);
        assertNotNull(page);
        page.upTab.performClick();
        SpeedUpSelector up = page.upPanel;
        press(up, "playToggle");
        assertTrue(SpeedManager.getInstance().isPlaying());
        float before = SpeedTool.getSpeed();
        press(up, "up1xButton");
        assertEquals(before + 1f, SpeedTool.getSpeed(), 0.001f);
        press(up, "up10xButton");
        assertEquals(before + 11f, SpeedTool.getSpeed(), 0.001f);
        assertEquals(String.valueOf(before + 11f), SdkConfig.getSpeedValue());
        press(up, "down10xButton");
        assertEquals(before + 1f, SpeedTool.getSpeed(), 0.001f);
        // pause puts the game back to 1x; resume brings the factor back
        press(up, "playToggle");
        assertEquals(1f, SpeedTool.getSpeed(), 0.001f);
        press(up, "playToggle");
        assertEquals(before + 1f, SpeedTool.getSpeed(), 0.001f);
        boolean easy = SpeedManager.getInstance().isEasyMode();
        press(up, "easyModeButton");
        assertEquals(!easy, SdkConfig.isSpeedEasyMode());
    }

    @Test
    public void theSpeedBallTogglesTheEngine() throws Exception {
        ShadowWindowManagerImpl wm = Shadow.extract(h.activity.getWindowManager());
        SpeedFloatView ball = null;
        for (View v : wm.getViews()) {
            if (v instanceof SpeedFloatView) {
                ball = (SpeedFloatView) v;
            }
        }
        assertNotNull(ball);
        SdkConfig.setSpeedTabIndex(0);
        SdkConfig.setSpeedValue("3");
        ball.refreshIcon();
        ball.performClick();
        assertTrue(SpeedManager.getInstance().isRunning());
        assertEquals(3f, SpeedTool.getSpeed(), 0.001f);
        ball.performClick();
        assertFalse(SpeedManager.getInstance().isRunning());
        assertEquals(1f, SpeedTool.getSpeed(), 0.001f);
    }

    @Test
    public void stepsStayWithinTheTabLimitsAndSlowDownStaysLockedWithoutSvip() throws Exception {
        SdkConfig.setSpeedValue("");
        SpeedUpSelector up = new SpeedUpSelector(h.activity);
        press(up, "down1xButton");
        assertEquals("1", SdkConfig.getSpeedValue().replace(".0", ""));
        for (int i = 0; i < 5; i++) {
            press(up, "up10xButton");
        }
        assertEquals(20f, Float.parseFloat(SdkConfig.getSpeedValue()), 0.001f);
        SdkConfig.setSpeedValueDown("");
        SpeedSignSelector down = new SpeedSignSelector(h.activity);
        press(down, "up1xButton");
        press(down, "up1xButton");
        press(down, "up10xButton");
        assertEquals(0.2f, Float.parseFloat(SdkConfig.getSpeedValueDown()), 0.001f);
    }

    @Test
    public void hangUpRecordsLoadFromTheMenu() throws Exception {
        h.openTool(FloatMenuView.TOOL_HANGUP);
        final RecordListView page = find(h.menu, RecordListView.class);
        assertNotNull(page);
        assertTrue(waitFor(() -> page.records.size() > 0));
    }
}
