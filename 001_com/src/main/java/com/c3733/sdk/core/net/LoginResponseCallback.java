/*
 * Handles the reply to a login made on behalf of a LoginFlow, reporting to the flow's listener if
 * present, otherwise to its callback or pending request. A successful login builds a new Account
 * and registers it with CoreApi. It then either notifies the listener or resends the pending
 * request with parameters rebuilt for the new alias.
 */
package com.c3733.sdk.core.net;

import com.game.sdk.core.CoreApi;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.Logger;

import org.json.JSONException;

final class LoginResponseCallback extends ResponseCallback {

    private LoginFlow flow;
    private Account account;

    LoginResponseCallback(LoginFlow flow, Account account) {
        this.flow = flow;
        this.account = account;
    }

    @Override
    public final void onFailure(int code, String msg) {
        if (flow.listener != null)
            flow.listener.onLoginFailure();
        else if (flow.callback != null)
            flow.callback.onError(code, msg);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        // When the pending request itself targets /login.php, the raw response goes to the
        // callback whatever its status, and no account is stored.
        if (flow.request != null && flow.request.getUrl().endsWith("/login.php")) {
            if (flow.callback != null)
                flow.callback.onResponse(response);
        }
        else if (response.isSuccess()) {
            try {
                Account newAccount = new Account(response);
                // These fields come from the account used to log in, not from the response.
                newAccount.name = account.name;
                newAccount.password = account.password;
                newAccount.gameInfo = account.gameInfo;
                newAccount.level = account.level;
                CoreApi.loginSuccess(newAccount);

                if (flow.listener != null)
                    flow.listener.onLoginSuccess();
                else if (flow.request != null) {
                    // login succeeded, continue the pending request with the new alias
                    String pack = ParamFactory.build(flow.request.getParams(), newAccount.alias);
                    flow.request.setParams(pack);
                    flow.request.start();
                }

            } catch (JSONException e) {
                Logger.printException(e);
                if (flow.listener != null)
                    flow.listener.onLoginFailure();
                else if (flow.callback != null)
                    flow.callback.onError(-1, LocaleStrings.dataException);
            }

        }
        else {
            // A response that isn't a success is reported with code -1 and the generic
            // request-failed text.
            if (flow.listener != null)
                flow.listener.onLoginFailure();
            else if (flow.callback != null)
                flow.callback.onError(-1, LocaleStrings.requestFailed);
        }
    }

}
