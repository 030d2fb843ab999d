/*
 * Handles the claim-all response. On failure it dismisses the dialog and shows a toast if there is
 * a message. On success it reloads the sign-in list from page one and opens a bottom dialog
 * showing the claimed count. Confirming that dialog calls back into onSelect, which shows the gift
 * page.
 */
package com.c3733.sdk.core.ui.gift2;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.widget.dialog.BottomConfirmDialog;

class SignGiftResponseHandler extends ResponseCallback implements SelectCallback {

    final SignGiftClickListener owner;

    SignGiftResponseHandler(SignGiftClickListener listener) {
        owner = listener;
    }

    @Override
    public void onSelect() {
        // This is reached through the confirm dialog, because the handler passes itself as that
        // dialog's select callback.
        owner.owner.parentView.showGiftPage();
    }

    @Override
    public final void onFailure(int code, String msg) {
        LoadingDialogs.dismiss();
        if (!StringUtils.isEmpty(msg)) {
            StringUtils.showToast(msg);
        }
    }

    @Override
    public final void onSuccess(JsonResponse result) {
        LoadingDialogs.dismiss();
        if (result.isSuccess()) {
            // Resetting page before loading makes the response replace the list instead of
            // appending to it, so the newly claimed state replaces the old rows.
            owner.owner.page = 1;
            owner.owner.loadPage(owner.owner.page, false);
            new BottomConfirmDialog(owner.owner.getContext())
                    .setContent(String.format(LocaleStrings.claimedGiftsCount, result.getString("getCount")), LocaleStrings.placedInMyGifts, this)
                    .show();
        } else {
            // A non-success result only shows its message. The list is left as it was.
            StringUtils.showToast(result.getMessage());
        }
    }
}
