package com.c3733.sdk.core.toolbox.autoclick.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptSettingsPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.record.RecordFloatingDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui.record.RecordPanelPresenter;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

/** Record plan: record a tap on the game's window, save it, replay it onto the game's view. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecordPlanTest {

    @Test
    public void recordSaveReplay() throws Exception {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        ClickerTestSupport.idle();
        RecordPanelPresenter choice = ClickerTestSupport.shown(RecordPanelPresenter.class);
        ClickerTestSupport.click(choice.contentView.getRecordTypeButton());
        RecordFloatingDialog bar = ClickerTestSupport.shown(RecordFloatingDialog.class);
        assertNotNull(bar);
        // The first time, a hint points at the start button; dismissing it shows the drag-close hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        java.lang.reflect.Field hint = ActionRecorder.class.getDeclaredField("startHintView");
        hint.setAccessible(true);
        ClickerTestSupport.click(ClickerTestSupport.withText((View) hint.get(ActionRecorder.getInstance()), "我知道了"));

        ClickerTestSupport.click(bar.contentView.getRecordButton());
        long t = SystemClock.uptimeMillis();
        touch(game, t, MotionEvent.ACTION_DOWN, 200, 300);
        touch(game, t, MotionEvent.ACTION_UP, 200, 300);
        ClickerTestSupport.idle();
        assertEquals(2, ClickerTestSupport.touches.size()); // the game still gets its touches
        Thread.sleep(900);
        ClickerTestSupport.click(bar.contentView.getFinishButton());
        ClickerTestSupport.click(bar.contentView.getSaveButton());
        ScriptSettingsPresenter save = ClickerTestSupport.shown(ScriptSettingsPresenter.class);
        ClickerTestSupport.click(save.contentView.getConfirmButton());
        List<FloatingPointPlanBean> plans = PlanStore.loadPlans(game);
        assertEquals(1, plans.size());
        assertEquals(1, plans.get(0).getStartDelay());
        assertTrue(plans.get(0).getEndTime().contains("coordinates"));

        ClickerTestSupport.touches.clear();
        // Replay polls on the main looper without pause, so the test steps it task by task
        // while moving the clock on.
        bar.contentView.getPlayButton().performClick();
        for (int i = 0; i < 5000 && ClickerTestSupport.touches.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
        assertTrue("replay did not reach the game", ClickerTestSupport.touches.size() >= 2);
        assertEquals(MotionEvent.ACTION_DOWN, (int) ClickerTestSupport.touches.get(0)[0]);
        assertEquals(200f, ClickerTestSupport.touches.get(0)[1], 1f);
        assertEquals(300f, ClickerTestSupport.touches.get(0)[2], 1f);
        ActionRecorder.getInstance().setPlayState(1); // pause, so the replay loop stops polling

        // recorded again and finished: the new recording gets its own player, which play and pause reach
        ClickerTestSupport.click(bar.contentView.getRecordButton());
        t = SystemClock.uptimeMillis();
        touch(game, t, MotionEvent.ACTION_DOWN, 250, 350);
        touch(game, t, MotionEvent.ACTION_UP, 250, 350);
        ClickerTestSupport.idle();
        Thread.sleep(900);
        ClickerTestSupport.click(bar.contentView.getFinishButton());
        bar.contentView.getPlayButton().performClick();
        ActionRecorder.getInstance().setPlayState(1);
    }

    private static void touch(Activity game, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        game.getWindow().getCallback().dispatchTouchEvent(e);
        e.recycle();
    }
}
