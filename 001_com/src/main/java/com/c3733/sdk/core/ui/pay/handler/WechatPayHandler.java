package com.c3733.sdk.core.ui.pay.handler;

import android.content.Intent;
import android.net.Uri;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.ui.pay.PayDialog;
import com.c3733.sdk.params.PayParams;
import com.game.sdk.core.StringUtils;

import org.json.JSONObject;

/**
 * WeChat pay: the pay page hands over the WeChat pay link in pay_params ({"url": ...}); it is opened
 * in WeChat and the order is queried when the player closes the pay dialog.
 */
public final class WechatPayHandler {
    private final PayDialog dialog;
    private final PayParams params;

    public WechatPayHandler(PayDialog dialog, PayParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    public final void startPay() {
        try {
            String url = new JSONObject(params.pay_params).optString("url");
            if (StringUtils.isEmpty(url)) {
                StringUtils.showToast(LocaleStrings.payFailed);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.getActivity().startActivity(intent);
        } catch (Exception e) {
            Logger.error(e);
            StringUtils.showToast(LocaleStrings.payFailed);
        }
    }
}
