package com.c3733.sdk.core.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.widget.dialog.DownloadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An auto-play script needs the script plugin: without it, its download is offered first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameScriptLoaderTest {

    private static boolean holds(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startingAScriptWithoutThePluginOffersItsDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
        GameScriptLoader.getInstance().startScript(activity, "{\"id\":1}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(holds(dialog.getWindow().getDecorView(), DownloadDialog.class));
    }
}
