package com.sdk.core.ui.floatview.view;

import android.content.Context;
import android.text.TextUtils;

import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.game.sdk.core.StringUtils;

/**
 * Settings row 26: the account's binding state (the bound phone, or the prompt to bind one).
 * Confirm pops back to the settings list.
 */
public final class FloatPanelPage extends FloatViewPage {

    public FloatPanelPage(Context context, final ViewStack stack) {
        super(context, null);
        UserInfo info = UserInfo.getInstance();
        String mobile = info == null ? null : info.mobile;
        String content = TextUtils.isEmpty(mobile) ? LocaleStrings.bindPhoneFirst : LocaleStrings.bindPhoneNumber + " " + mobile;
        showMessage(LocaleStrings.bindPhoneShort, content, false, new FloatViewCallback() {
            @Override
            public void onConfirmed() {
                if (stack.canGoBack()) {
                    stack.pop(StringUtils.popEnterAnimation(getWidth()), StringUtils.popExitAnimation());
                }
            }
        });
    }
}
