package com.c3733.sdk.core.toolbox.autoclick.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotCoordinate;
import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.GestureSequence;
import com.c3733.sdk.core.toolbox.autoclick.task.JsonUtil;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ClickPointEditor;
import com.c3733.sdk.core.toolbox.autoclick.view.TouchTrackView;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules under the jobs: replay timing, renumbering after a delete, the stored plan JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AutoClickRulesTest {

    @Test
    public void gestureReplayKeepsRecordedGaps() {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        TouchSpotGesture gesture = gesture(new float[][]{{100, 100, 0}, {120, 130, 100}, {140, 160, 250}});
        TouchTrackView track = new TouchTrackView(game);
        track.setGestureListener(ActionRecorder.getInstance());
        new GestureSequence(track, gesture).setPlaybackState(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<float[]> t = ClickerTestSupport.touches;
        assertEquals(3, t.size());
        assertEquals(MotionEvent.ACTION_DOWN, (int) t.get(0)[0]);
        assertEquals(MotionEvent.ACTION_MOVE, (int) t.get(1)[0]);
        assertEquals(MotionEvent.ACTION_UP, (int) t.get(2)[0]);
        assertEquals(140f, t.get(2)[1], 0.01f);
        assertEquals(100f, t.get(1)[3] - t.get(0)[3], 10f);
        assertEquals(150f, t.get(2)[3] - t.get(1)[3], 10f);
    }

    @Test
    public void deletingATargetRenumbersTheLaterOnes() {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        ClickerTestSupport.idle();
        AutoClicker.getInstance().startClicking();
        ClickerTestSupport.idle();
        FloatingController runner = ClickerTestSupport.runner();
        int[] types = {0, 0, 2, 1};
        for (int type : types) {
            FloatingTargetBean target = new FloatingTargetBean();
            target.setClickType(type);
            runner.refreshItemAsync(target, false);
            ClickerTestSupport.idle();
        }
        assertEquals(5, runner.getItems().size()); // the swipe has a start and an end marker

        runner.getItems().get(1).openEditor(); // a long press on the second target
        ClickerTestSupport.click(ClickerTestSupport.shown(ClickPointEditor.class).contentView.getDeleteButton());
        List<Integer> ids = new ArrayList<>();
        for (TargetView item : runner.getItems()) {
            ids.add(item.getStep().getId());
            assertEquals(String.valueOf(item.getStep().getId()), item.contentView.getLabel().getText().toString());
        }
        assertEquals(Arrays.asList(1, 2, 2, 3), ids);
        assertEquals(2, runner.getItems().get(1).getStep().getClickType());
    }

    @Test
    public void planJsonRoundTrip() {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        FloatingTargetBean swipe = new FloatingTargetBean();
        swipe.setId(1);
        swipe.setClickType(2);
        swipe.setLocation(new int[]{10, 20});
        swipe.setSwipeEndLocation(new int[]{30, 40});
        swipe.setPressTime(300);
        swipe.setClickInterval(250);
        FloatingPointPlanBean click = new FloatingPointPlanBean();
        click.setPlanId(1);
        click.planName = "a";
        click.setLooperType(1);
        click.setLooperCount(3);
        click.setStartMode(3);
        click.setStartTime("00:01:00");
        click.targetBeans.add(swipe);
        FloatingPointPlanBean record = new FloatingPointPlanBean();
        record.setPlanId(2);
        record.planName = "b";
        record.setStartDelay(1);
        record.setEndTime(JsonUtil.getInstance().toJsonArray(Arrays.asList(gesture(new float[][]{{5.5f, 6.5f, 0}, {7, 8, 40}}))));
        PlanStore.getInstance().savePlan(game, click);
        PlanStore.getInstance().savePlan(game, record);

        List<FloatingPointPlanBean> plans = PlanStore.loadPlans(game);
        assertEquals(2, plans.size());
        FloatingPointPlanBean c = plans.get(0);
        assertEquals("a", c.planName);
        assertEquals(3, c.getLooperCount());
        assertEquals(3, c.getStartMode());
        assertEquals("00:01:00", c.getStartTime());
        FloatingTargetBean t = c.targetBeans.get(0);
        assertEquals(2, t.getClickType());
        assertArrayEquals(new int[]{10, 20}, t.getLocation());
        assertArrayEquals(new int[]{30, 40}, t.getSwipeEndLocation());
        assertEquals(300, t.getPressTime());
        assertEquals(250, t.getClickInterval());
        List<TouchSpotGesture> gestures = JsonUtil.getInstance().fromJsonArray(plans.get(1).getEndTime(), TouchSpotGesture.class);
        assertEquals(1, plans.get(1).getStartDelay());
        assertEquals(2, gestures.get(0).getCoordinates().size());
        assertEquals(7f, gestures.get(0).getCoordinates().get(1).getX(), 0f);
        assertEquals(40, gestures.get(0).getCoordinates().get(1).getActionStartTime());
    }

    private static TouchSpotGesture gesture(float[][] points) {
        List<TouchSpotCoordinate> coordinates = new ArrayList<>();
        for (float[] p : points) {
            TouchSpotCoordinate c = new TouchSpotCoordinate();
            c.setX(p[0]);
            c.setY(p[1]);
            c.setActionStartTime((long) p[2]);
            coordinates.add(c);
        }
        TouchSpotGesture gesture = new TouchSpotGesture();
        gesture.setCoordinates(coordinates);
        return gesture;
    }
}
