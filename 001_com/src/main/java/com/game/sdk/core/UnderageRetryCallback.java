package com.game.sdk.core;

/**
 * Reply of a repeated underage check (requestUnderagePop, asked again after the player chose to
 * verify): same rule as at enter game; a failed request is told to the player.
 */
final class UnderageRetryCallback extends UnderageCallback {

    @Override
    public final void onFailure(int code, String msg) {
        StringUtils.showToast(msg);
    }
}
