package com.game.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.SDKActivity;
import com.c3733.sdk.core.reward.LaunchRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A file input of an SDK web page: the picker runs in the proxy activity and its image reaches the page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectImageActivityTest {

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePickedImageReachesThePagesFileInput() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(game);
        LaunchRouter.openWebDialog(game, "Feedback", "http://127.0.0.1/feedback", null);
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        final Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);

        Intent proxy = shadowOf(game).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), proxy.getStringExtra("proxy_type"));
        SDKActivity host = Robolectric.buildActivity(SDKActivity.class, proxy).setup().get();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, chosen[0][0]);
        assertTrue(host.isFinishing());
    }
}
