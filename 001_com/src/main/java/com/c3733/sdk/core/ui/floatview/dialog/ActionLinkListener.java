/*
 * Opens a web dialog for a tapped link, titled with the privacy-policy string when the link equals
 * the stored tag and with the short user-agreement string otherwise.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.OnLinkClickListener;
import com.c3733.sdk.core.res.LocaleStrings;

final class ActionLinkListener implements OnLinkClickListener {
	private FloatPanelDialog floatView;
	private String tag;

	ActionLinkListener(FloatPanelDialog floatView, String tag) {
		this.floatView = floatView;
		this.tag = tag;
	}

	@Override
	public final void onLinkClick(String value) {
		String title = LocaleStrings.userAgreementShort;
		if (tag.equals(value)) {
			title = LocaleStrings.privacyPolicy;
		}
		LaunchRouter.openWebDialog(floatView.getContext(), title, value, null);
	}
}
