package com.c3733.sdk.core.ui.floatview.dialog;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.OnLinkClickListener;

/**
 * Opens clicked links from PolicyView in a web dialog.
 */
final class PolicyLinkListener implements OnLinkClickListener {
    private String expected;
    private PolicyView view;

    PolicyLinkListener(PolicyView view, String expected) {
        this.view = view;
        this.expected = expected;
    }

    @Override
    public final void onLinkClick(String url) {
        // The privacy title is used only on an exact string match with expected, which must be
        // non-null. Every other URL gets userAgreementShort.
        LaunchRouter.openWebDialog(view.getContext(), 
                expected.equals(url) ? LocaleStrings.privacyPolicy : LocaleStrings.userAgreementShort,
                url, null);
    }
}
