package com.quicksdk.apiadapter.game3373;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.c3733.sdk.utils.LightBroadcastManager;
import com.quicksdk.Notifier;
import com.quicksdk.QuickSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {
    private final List<String> results = new ArrayList<>();

    private Notifier record(final String name) {
        return new Notifier() {
            @Override
            public void onSuccess() {
                results.add(name + " ok");
            }

            @Override
            public void onFailed(String message, String trace) {
                results.add(name + " failed " + message);
            }
        };
    }

    @Test
    public void initReportsSuccessAndLogoutReachesTheLogoutNotifier() {
        QuickSDK.getInstance().setInitNotifier(record("init")).setLogoutNotifier(record("logout"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SdkAdapter.getInstance().init(activity);
        assertEquals("[init ok]", results.toString());

        // the core announces a logout with this local broadcast; GameSDK hands it to the listener
        // that SdkAdapter registered
        LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.logout"));
        assertEquals("[init ok, logout ok]", results.toString());
    }

    @Test
    public void applicationInitTakesTheTagFromTheChannelConfig() {
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
        assertEquals("channel.game3373", ActivityAdapter.TAG);
    }
}
