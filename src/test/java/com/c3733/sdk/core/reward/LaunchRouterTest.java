package com.c3733.sdk.core.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.res.LocaleStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An in-game page that lives in the box app: opened there when the box is installed, else the box is offered. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LaunchRouterTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
        // the host declares package visibility, so the box is looked up by its package
        PackageInfo self = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        self.requestedPermissions = new String[]{"android.permission.QUERY_ALL_PACKAGES"};
        shadowOf(activity.getPackageManager()).installPackage(self);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withoutTheBoxTheInstallPromptShows() {
        LaunchRouter.openWelfareCenter(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(true, hasText(dialog.getWindow().getDecorView(), LocaleStrings.downloadInBoxPrompt));
    }

    @Test
    public void withTheBoxInstalledTheActionGoesToTheBox() {
        PackageInfo box = new PackageInfo();
        box.packageName = "com.a3733.gamebox";
        box.setLongVersionCode(5000);
        box.versionCode = 5000;
        shadowOf(activity.getPackageManager()).installPackage(box);

        LaunchRouter.openWelfareCenter(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.3733.action.sdk2box", started.getAction());
        assertEquals("com.a3733.gamebox", started.getPackage());
    }
}
