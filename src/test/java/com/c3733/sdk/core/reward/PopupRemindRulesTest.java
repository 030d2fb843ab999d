package com.c3733.sdk.core.reward;

import static org.junit.Assert.assertEquals;

import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.model.PopAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * The "don't remind me" days that AdDialog.recordShown stores in PrefsStore hold a popup back for
 * whole days (DurationFormatter's day span between the last show and today). The once-a-day rule
 * is covered end to end by PopupAdManagerTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PopupRemindRulesTest {
    private static final long DAY = 24 * 3600L;
    private PrefsStore prefs;

    @Before
    public void setUp() {
        prefs = PrefsStore.getInstance();
        prefs.init(RuntimeEnvironment.getApplication());
    }

    private static PopAd popup(String id, int popType) throws Exception {
        return new PopAd(new JSONObject().put("pop_id", id).put("pop_type", popType));
    }

    private static int shown(PopAd ad) {
        List<PopAd> list = Collections.singletonList(ad);
        return PopupAdManager.getInstance().filterPopups(list, list, 3).size();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void noTipDaysHoldAPopupBackForWholeDaysSinceItShowed() throws Exception {
        PopAd ad = popup("every-time", 0);
        String key = PopupAdManager.getAdKey(ad);
        prefs.setPopRemindDays(key, 3);

        prefs.setPopShowTime(key, now() - 2 * DAY);
        assertEquals(0, shown(ad));

        prefs.setPopShowTime(key, now() - 3 * DAY);
        assertEquals(1, shown(ad));

        // the no-tip box left unchecked stores 0 days
        prefs.setPopShowTime(key, now());
        prefs.setPopRemindDays(key, 0);
        assertEquals(1, shown(ad));
    }
}
