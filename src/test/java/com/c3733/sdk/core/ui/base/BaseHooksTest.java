package com.c3733.sdk.core.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatview.view.ToolbarView;
import com.c3733.sdk.core.widget.PageNavigator;
import com.c3733.sdk.core.widget.dialog.BottomConfirmDialog;
import com.c3733.sdk.core.widget.dialog.DownloadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** One subclass of each view base: its hooks build the views and bind the clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BaseHooksTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void throttledLinearLayoutSubclassBuildsInInitDataAndBindsInInitViews() {
        final boolean[] selected = new boolean[1];
        BottomConfirmDialog sheet = new BottomConfirmDialog(activity);
        sheet.setContent("Title", "Message", new SelectCallback() {
            @Override
            public void onSelect() {
                selected[0] = true;
            }
        }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(sheet, "Message"));
        findText(sheet, LocaleStrings.confirm).performClick();
        assertTrue(selected[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void roundLayoutBaseSubclassBindsItsBackButton() {
        final int[] backs = new int[1];
        ToolbarView bar = new ToolbarView(activity, new PageNavigator() {
            @Override
            public boolean canNavigate() {
                return true;
            }

            @Override
            public void navigateBack(Animation exit, Animation enter) {
                backs[0]++;
            }
        });
        assertEquals(LocaleStrings.toolbox, String.valueOf(((TextView) findText(bar, LocaleStrings.toolbox)).getText()));
        ViewGroup header = (ViewGroup) bar.getChildAt(0);
        ImageView back = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i) instanceof ImageView) {
                back = (ImageView) header.getChildAt(i);
            }
        }
        back.performClick();
        assertEquals(1, backs[0]);
    }

    @Test
    public void baseDialogViewSubclassShowsAndCancels() {
        DownloadDialog download = new DownloadDialog(activity);
        download.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findText(download, LocaleStrings.downloadLater).performClick();
        assertFalse(dialog.isShowing());
    }
}
