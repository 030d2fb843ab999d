/*
 * Adapts the receiver's refresh callback to SignInView by only marking a pending refresh. The
 * reload runs later, on focus or visibility.
 */
package com.c3733.sdk.core.ui.gift2;

final class SignRefreshBridge implements RefreshCallback {

    private SignInView owner;

    SignRefreshBridge(SignInView o) {
        owner = o;
    }

    @Override
    public final void onRefresh() {
        owner.markPendingRefresh();
    }
}
