/*
 * On a click that host.isFastClick() does not block, copies the item's copyText to the clipboard
 * and shows the copy-success tip. It navigates nowhere.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AppInfo;

final class ItemOpenListener implements View.OnClickListener {

    private RebateItemView host;
    private AuthUrls item;

    ItemOpenListener(RebateItemView host, AuthUrls item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (!host.isFastClick()) {
            AppInfo.copyToClipboard(host.getContext(), item.copyText);
            StringUtils.showTip(LocaleStrings.copySuccess);
        }
    }
}
