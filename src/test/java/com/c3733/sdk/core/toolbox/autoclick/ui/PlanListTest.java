package com.c3733.sdk.core.toolbox.autoclick.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ActionMenuPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.PlanListPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.ScriptSettingsPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui.editor.TextInputPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.record.RecordPanelPresenter;
import com.c3733.sdk.core.toolbox.autoclick.ui2.PlanItemView;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Plan list: a click plan saved under its name is listed again after a restart; settings saves a
 * copy; delete asks first and removes the plan; start loads its target onto the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlanListTest {

    @Test
    public void savedPlanReloadsCopiesDeletesAndRuns() {
        Activity game = ClickerTestSupport.newGame();
        AutoClicker.getInstance().attach(game, null);
        ClickerTestSupport.idle();
        ClickerTestSupport.click(ClickerTestSupport.shown(RecordPanelPresenter.class).contentView.getClickTypeButton());
        FloatingOperateBar bar = ClickerTestSupport.shown(FloatingOperateBar.class);
        ClickerTestSupport.click(bar.contentView.getAddTarget());
        ClickerTestSupport.click(ClickerTestSupport.shown(ActionMenuPage.class).contentView.getDoubleClickButton());
        ClickerTestSupport.click(bar.contentView.getEditTarget());
        ClickerTestSupport.click(ClickerTestSupport.shown(ScriptSettingsPresenter.class).contentView.getConfirmButton());

        game = ClickerTestSupport.newGame(); // restart
        AutoClicker.getInstance().attach(game, null);
        ClickerTestSupport.idle();
        PlanListPage list = ClickerTestSupport.shown(PlanListPage.class);
        assertEquals(1, list.contentView.getPlanList().getAdapter().getCount());
        FloatingPointPlanBean saved = list.contentView.getPlanList().getAdapter().getItem(0);
        assertEquals("连点方案1", saved.planName);
        assertEquals(2, saved.targetBeans.get(0).getClickTimes());

        ClickerTestSupport.click(row(list, 0).getSettingsButton());
        ScriptSettingsPresenter settings = ClickerTestSupport.shown(ScriptSettingsPresenter.class);
        ClickerTestSupport.click(ClickerTestSupport.withText(settings.contentView, "另存为新方案"));
        ClickerTestSupport.click(settings.contentView.getConfirmButton());
        List<FloatingPointPlanBean> plans = PlanStore.loadPlans(game);
        assertEquals(2, plans.size());
        assertEquals("连点方案2", plans.get(1).planName);
        assertEquals(2, list.contentView.getPlanList().getAdapter().getCount());

        ClickerTestSupport.click(row(list, 0).getDeleteButton());
        assertEquals(2, PlanStore.loadPlans(game).size());
        ClickerTestSupport.click(ClickerTestSupport.shown(TextInputPage.class).contentView.getConfirmButton());
        plans = PlanStore.loadPlans(game);
        assertEquals(1, plans.size());
        assertEquals(2, plans.get(0).getPlanId());

        ClickerTestSupport.click(row(list, 0).getStartButton());
        assertNull(ClickerTestSupport.shown(PlanListPage.class));
        assertNotNull(ClickerTestSupport.shown(FloatingOperateBar.class));
        assertEquals(1, ClickerTestSupport.runner().getItems().size());
    }

    private static PlanItemView row(PlanListPage list, int position) {
        return (PlanItemView) list.contentView.getPlanList().getAdapter().getView(position, null, list.contentView.getPlanList());
    }
}
