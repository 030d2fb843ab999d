package com.c3733.sdk.core.widget.dialog;

import android.content.Context;

import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

/**
 * Shown when an action needs the box app and none is installed: "download now" opens the box
 * APK's download address.
 */
public final class BoxInstallDialog implements ConfirmListener {
    private Context context;

    public BoxInstallDialog(Context context) {
        this.context = context;
    }

    public final void showDialog() {
        new ConfirmDialog(context).showConfirmWithCancel(LocaleStrings.gameBox, LocaleStrings.downloadInBoxPrompt,
                LocaleStrings.downloadNow, LocaleStrings.downloadLater, this);
    }

    @Override
    public final void onConfirm() {
        TaskItem.openUri(context, ActivityAction.getDownloadUrl());
    }

    @Override
    public final void onCancel() {
    }
}
