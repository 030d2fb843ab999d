package com.c3733.sdk.core.adapter;

import static com.c3733.sdk.core.ui.MenuHarness.findText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.net.ActivityAction;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The float menu's welfare-card grid. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddressListAdapterTest {

    @Test
    public void aRecycledRowShowsAndReportsItsOwnItem() throws Exception {
        List<ActivityAction> items = Arrays.asList(new ActivityAction(new JSONObject().put("text1", "first")),
                new ActivityAction(new JSONObject().put("text1", "second")));
        final List<ActivityAction> tapped = new ArrayList<>();
        AddressListAdapter adapter = new AddressListAdapter(RuntimeEnvironment.getApplication(), items, new Consumer<ActivityAction>() {
            @Override
            public void accept(ActivityAction value) {
                tapped.add(value);
            }
        });
        adapter.getCount();
        // the grid scrolls and hands the first row's view back for the second item
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertNotNull(findText(row, "second"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click window
        row.performClick();
        assertSame(items.get(1), tapped.get(0));
    }
}
