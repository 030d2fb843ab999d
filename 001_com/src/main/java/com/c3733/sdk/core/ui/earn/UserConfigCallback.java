/*
 * Stores the banner configuration on WelfareTaskView as an ActionLink built from the response. It
 * then shows the configured text in the banner, or removes the banner when no web URL came back.
 */
package com.c3733.sdk.core.ui.earn;

import com.c3733.sdk.core.model.ActionLink;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.JsonResponse;

final class UserConfigCallback extends ResponseCallback {
    private WelfareTaskView page;

    UserConfigCallback(WelfareTaskView parent) {
        this.page = parent;
    }

    @Override
    public final void onFailure(int code, String message) {
        super.onFailure(code, message);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        // onClick later reads userConfig to decide whether a banner tap opens the welfare center.
        page.userConfig = new ActionLink(response);
        if (!StringUtils.isEmpty(page.userConfig.webUrl)) {
            page.bannerText.setText(StringUtils.isEmpty(page.userConfig.text) ? "" : page.userConfig.text);
        } else {
            page.removeBottomBar();
        }
    }
}
