/*
 * Handles the reply to a gift card exchange, always dismissing the loading dialog first. A success
 * removes the card from the adapter's list, refreshes it and clears the selection. A result code
 * of -10 with a message opens a confirm dialog whose confirm button leads to the VIP page. Other
 * outcomes only toast a non-empty message.
 */
package com.c3733.sdk.core.ui.product.list;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

class PurchaseCallback extends ResponseCallback implements ConfirmListener {

    final ProductListAdapter adapter;
    private GiftCard item;
    final Consumer callback;

    PurchaseCallback(ProductListAdapter adapter, GiftCard item, Consumer callback) {
        this.adapter = adapter;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // With the cloud setting on and outside the cloud box, the VIP URL opens directly.
        // Otherwise it is handed to the callback, and nothing happens if that callback is null.
        PrefsStore.getInstance();
        if (PrefsStore.isCloudEnabled() && !CloudBoxManager.getInstance().isCloudBox()) {
            LaunchRouter.openActionUrl(adapter.context, PayChannels.getVipUrl(), "Svip");
        } else if (callback != null) {
            callback.accept(PayChannels.getVipUrl());
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public final void onFailure(int statusCode, String message) {
        LoadingDialogs.dismiss();
        if (!StringUtils.isEmpty(message)) {
            StringUtils.showToast(message);
        }
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        String message = response.getMessage();

        if (response.isSuccess()) {
            // A failure while updating the list is logged rather than thrown, so the success
            // message is still shown.
            try {
                adapter.items.remove(item);
                adapter.notifyDataSetChanged();

                if (adapter.itemSelectionListener != null) {
                    adapter.itemSelectionListener.onSelectionCleared();
                }
            } catch (Exception e) {
                Logger.logError(e);
            }

            if (!StringUtils.isEmpty(message)) {
                StringUtils.showToast(message);
            }
        } else if (response.getCode() == -10 && !StringUtils.isEmpty(message)) {
            // This object is the dialog's listener, so confirming runs onConfirm and cancelling
            // does nothing.
            new ConfirmDialog(adapter.context).showConfirm(message, LocaleStrings.goOpen, LocaleStrings.cancel, this);
        } else if (!StringUtils.isEmpty(message)) {
            StringUtils.showToast(message);
        }
    }
}
