/*
 * Handles the sign-in reward response: hides the loading dialog, turns each JSON object in
 * prize_info into a SignInReward and hands the list to GiftSignView.setPrizes, or shows the server
 * message as a toast on failure.
 */
package com.c3733.sdk.core.ui.gift2;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.SignInReward;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

final class PrizeLoadCallback extends ResponseCallback {
    private GiftSignView signView;

    PrizeLoadCallback(final GiftSignView signView) {
        this.signView = signView;
    }

    @Override
    public final void onSuccess(final JsonResponse response) {
        LoadingDialogs.dismiss();
        if (response.isSuccess()) {
            List<SignInReward> rewards = new LinkedList<>();
            JSONArray prizeInfo = response.optArray("prize_info");
            // Without a prize_info array setPrizes is not called and the current panel stays; an
            // empty array clears it.
            if (prizeInfo != null) {
                int length = prizeInfo.length();
                for (int i = 0; i < length; ++i) {
                    // Non-object entries are skipped.
                    if (prizeInfo.optJSONObject(i) != null) {
                        rewards.add(new SignInReward(prizeInfo.optJSONObject(i)));
                    }
                }
                signView.setPrizes(rewards);
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
