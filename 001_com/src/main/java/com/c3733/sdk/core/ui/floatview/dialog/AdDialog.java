/*
 * Shows a pop-up ad in BaseDialog's layout and stores, under the ad's key, when it was shown and
 * how many remind days the no-tip toggle selects. setAdInfo must run before onShow so the toggle
 * text, image and click route exist. onShow opens the window and records the show, then attaches a
 * dismiss listener that records again and forwards the event.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.model.PopAd;
import com.c3733.sdk.core.reward.PopupAdManager;

public final class AdDialog extends BaseDialog {

    private PopAd adInfo;

    public AdDialog(Context context) {
        super(context);
    }

    // Saves when this ad was shown and, if the no-tip box is checked, how long to suppress it
    final void recordShown() {
        if (adInfo != null) {
            PopupAdManager.getInstance();
            String key = PopupAdManager.getAdKey(adInfo);
            // Whole seconds, e.g. 1,234,567 ms becomes 1,234.
            long now = System.currentTimeMillis() / 1000L;
            // popType 3 stores the ad's own updateTime instead of the clock.
            long showTime = adInfo.popType == 3 ? adInfo.updateTime : now;
            PrefsStore.getInstance().setPopShowTime(key, showTime);
            // Runs on show and again on dismiss, so the toggle state at close time is what stays
            // stored; unchecked writes 0.
            if (agreeText != null) {
                if (agreeText.isSelected()) {
                    PrefsStore.getInstance().setPopRemindDays(key, adInfo.remindDays);
                } else {
                    PrefsStore.getInstance().setPopRemindDays(key, 0);
                }
            }
        }
    }

    DialogInterface.OnDismissListener dismissListener;

    public final AdDialog setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
        return this;
    }

    public final AdDialog setAdInfo(PopAd popAd) {
        adInfo = popAd;
        agreeText.setVisibility(TextUtils.isEmpty(popAd.noTipText) ? View.INVISIBLE : View.VISIBLE);
        agreeText.setText(popAd.noTipText);
        ImageLoader.getInstance().loadImageWithCallback(adImage, popAd.adImage, new AdImageLoadCallback(this));
        adImage.setOnClickListener(new AdClickListener(this, popAd));
        return this;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected final void initData(Context context) {
        super.initData(context);
    }

    @Override
    public final void onShow() {
        this.showDialog();
        recordShown();
        // Set after showDialog, because the dialog field is null until showDialog first creates
        // it.
        this.dialog.setOnDismissListener(new AdDismissListener(this));
    }
}
