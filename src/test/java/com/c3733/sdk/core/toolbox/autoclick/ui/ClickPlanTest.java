package com.c3733.sdk.core.toolbox.autoclick.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ActionMenuPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ClickPointEditor;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptSettingsPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.record.RecordPanelPresenter;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Click plan: choose click mode, add a tap target, drag and edit it, run it on the game's view, stop;
 * a saved three-target plan taps each target where it shows; a one-loop swipe plays once from its
 * start marker to its end marker; 保存 on an empty bar refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClickPlanTest {

    @Test
    public void runDeliversTapsAtTheTarget() throws Exception {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        ClickerTestSupport.idle();
        RecordPanelPresenter choice = ClickerTestSupport.shown(RecordPanelPresenter.class);
        ClickerTestSupport.click(choice.contentView.getClickTypeButton());
        FloatingOperateBar bar = ClickerTestSupport.shown(FloatingOperateBar.class);
        assertNotNull(bar);

        ClickerTestSupport.click(bar.contentView.getAddTarget());
        ActionMenuPage menu = ClickerTestSupport.shown(ActionMenuPage.class);
        ClickerTestSupport.click(menu.contentView.getClickButton());
        assertEquals(1, ClickerTestSupport.runner().getItems().size());
        TargetView marker = ClickerTestSupport.runner().getItems().get(0);
        FloatingTargetBean target = marker.getStep();

        drag(marker.contentView, 100, 150);
        assertArrayEquals(new int[]{100, 150}, target.getLocation());
        marker.openEditor(); // what a long press on the marker does
        ClickPointEditor editor = ClickerTestSupport.shown(ClickPointEditor.class);
        editor.contentView.getRepeatCountOption().setFirstValue("60");
        editor.contentView.getIntervalOption().setFirstValue("200");
        editor.contentView.getIntervalOption().setSecondValue("300");
        ClickerTestSupport.click(editor.contentView.getRightButton());
        assertEquals(60, target.getPressTime());
        assertEquals(300, target.getClickTwoInterval());

        ClickerTestSupport.click(bar.contentView.getStartTarget());
        assertTrue(AutoClicker.getInstance().isActive());
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && !sawUp()) {
            ClickerTestSupport.idle();
            Thread.sleep(10);
        }
        assertTrue("no tap reached the game", sawUp());
        float[] down = ClickerTestSupport.touches.get(0);
        assertEquals(MotionEvent.ACTION_DOWN, (int) down[0]);
        assertEquals(target.getBaseX(), down[1], target.getRandomOffset());
        assertEquals(target.getBaseY(), down[2], target.getRandomOffset());

        Thread.sleep(900); // the run button ignores taps within 800 ms of the last one
        ClickerTestSupport.click(bar.contentView.getStartTarget());
        assertFalse(AutoClicker.getInstance().isActive());
    }

    @Test
    public void savedTapPlanTapsEachTargetWhereItShows() throws Exception {
        FloatingOperateBar bar = clickBar();
        for (int i = 0; i < 3; i++) {
            Thread.sleep(250); // the add button ignores taps within 200 ms of the last one
            ClickerTestSupport.click(bar.contentView.getAddTarget());
            ClickerTestSupport.click(ClickerTestSupport.shown(ActionMenuPage.class).contentView.getClickButton());
        }
        List<TargetView> markers = ClickerTestSupport.runner().getItems();
        assertEquals(3, markers.size());
        TargetView second = markers.get(1);
        assertArrayEquals(second.getStep().getLocation(), new int[]{second.getPositionX(), second.getPositionY()});
        drag(second.contentView, 100, 150);
        assertArrayEquals(new int[]{100, 150}, second.getStep().getLocation());

        ClickerTestSupport.click(bar.contentView.getEditTarget()); // 保存
        ClickerTestSupport.click(ClickerTestSupport.shown(ScriptSettingsPresenter.class).contentView.getConfirmButton());
        ClickerTestSupport.click(bar.contentView.getStartTarget());
        List<float[]> downs = new ArrayList<>();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && downs.size() < 3) {
            ClickerTestSupport.idle();
            Thread.sleep(10);
            downs.clear();
            for (float[] t : ClickerTestSupport.touches) {
                if ((int) t[0] == MotionEvent.ACTION_DOWN) {
                    downs.add(t);
                }
            }
        }
        assertEquals(3, downs.size());
        for (int i = 0; i < 3; i++) {
            FloatingTargetBean target = markers.get(i).getStep();
            assertArrayEquals(target.getLocation(), new int[]{markers.get(i).getPositionX(), markers.get(i).getPositionY()});
            assertEquals(target.getBaseX(), downs.get(i)[1], target.getRandomOffset());
            assertEquals(target.getBaseY(), downs.get(i)[2], target.getRandomOffset());
        }
    }

    @Test
    public void swipePlaysOnceALoopBetweenItsMarkers() throws Exception {
        FloatingOperateBar bar = clickBar();
        ClickerTestSupport.click(bar.contentView.getAddTarget());
        ClickerTestSupport.click(ClickerTestSupport.shown(ActionMenuPage.class).contentView.getSwipeButton());
        List<TargetView> markers = ClickerTestSupport.runner().getItems();
        drag(markers.get(0).contentView, 40, 380);
        drag(markers.get(1).contentView, 250, 400);
        FloatingTargetBean swipe = markers.get(0).getStep();
        assertArrayEquals(new int[]{250, 400}, swipe.getSwipeEndLocation());

        ClickerTestSupport.click(bar.contentView.getEditTarget()); // 保存, one loop
        ScriptSettingsPresenter save = ClickerTestSupport.shown(ScriptSettingsPresenter.class);
        ClickerTestSupport.click(ClickerTestSupport.withText(save.contentView, "有限"));
        ((android.widget.EditText) ClickerTestSupport.withText(save.contentView, "最大可输入999")).setText("1");
        ClickerTestSupport.click(save.contentView.getConfirmButton());
        ClickerTestSupport.click(bar.contentView.getStartTarget());
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && AutoClicker.getInstance().isActive()) {
            ClickerTestSupport.idle();
            Thread.sleep(10);
        }
        ClickerTestSupport.idle();
        assertFalse(AutoClicker.getInstance().isActive());
        List<float[]> ends = new ArrayList<>();
        for (float[] t : ClickerTestSupport.touches) {
            if ((int) t[0] != MotionEvent.ACTION_MOVE) {
                ends.add(t);
            }
        }
        assertEquals(2, ends.size());
        assertEquals(swipe.getBaseX(), ends.get(0)[1], swipe.getRandomOffset());
        assertEquals(swipe.getBaseY(), ends.get(0)[2], swipe.getRandomOffset());
        assertEquals(MotionEvent.ACTION_UP, (int) ends.get(1)[0]);
        assertEquals(swipe.getSwipeBaseX(), ends.get(1)[1], swipe.getRandomOffset());
        assertEquals(swipe.getSwipeBaseY(), ends.get(1)[2], swipe.getRandomOffset());
    }

    @Test
    public void saveOnAnEmptyBarAsksForATarget() {
        FloatingOperateBar bar = clickBar();
        ClickerTestSupport.click(bar.contentView.getEditTarget()); // 保存
        assertEquals("请先添加点位", ShadowToast.getTextOfLatestToast());
        assertNull(ClickerTestSupport.shown(ScriptSettingsPresenter.class));
    }

    private static FloatingOperateBar clickBar() {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        ClickerTestSupport.idle();
        ClickerTestSupport.click(ClickerTestSupport.shown(RecordPanelPresenter.class).contentView.getClickTypeButton());
        return ClickerTestSupport.shown(FloatingOperateBar.class);
    }

    private static void drag(View view, float toX, float toY) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[][] at = {{10, 10}, {toX + 10, toY + 10}, {toX + 10, toY + 10}};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(0, 0, actions[i], at[i][0], at[i][1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        ClickerTestSupport.idle();
    }

    private static boolean sawUp() {
        for (float[] t : ClickerTestSupport.touches) {
            if ((int) t[0] == MotionEvent.ACTION_UP) {
                return true;
            }
        }
        return false;
    }
}
