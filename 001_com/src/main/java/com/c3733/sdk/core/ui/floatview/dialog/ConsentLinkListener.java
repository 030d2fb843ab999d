package com.c3733.sdk.core.ui.floatview.dialog;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.OnLinkClickListener;

/**
 * Opens links clicked in ConsentView in a web dialog.
 */
final class ConsentLinkListener implements OnLinkClickListener {
    private String expected;
    private ConsentView view;

    ConsentLinkListener(ConsentView view, String expected) {
        this.view = view;
        this.expected = expected;
    }

    @Override
    public final void onLinkClick(String url) {
        // The privacy title is used only on an exact match with expected, which must be non-null.
        // Every other URL gets userAgreementShort.
        LaunchRouter.openWebDialog(view.getContext(),
                expected.equals(url) ? LocaleStrings.privacyPolicy : LocaleStrings.userAgreementShort,
                url, null);
    }
}
