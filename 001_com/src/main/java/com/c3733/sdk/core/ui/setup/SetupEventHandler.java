/*
 * Serves as the network callback for the settings-list request and as the click consumer for its
 * rows. A successful response rebuilds page.items from the set_up_list array and installs a new
 * SetupAdapter that sends clicks back to this same object. accept then hands each clicked
 * LaunchRouter to handleAction. handleAction switches on the item's action code and pushes a page
 * onto the SetupPage navigator or shows a login prompt, toast or dialog. The page's loading flag
 * is written here and read by SetupPage.show when it decides whether to fetch again.
 */
package com.c3733.sdk.core.ui.setup;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.account.AuthStatusPage;
import com.c3733.sdk.core.ui.account.BindPhonePage;
import com.c3733.sdk.core.ui.account.RegionPage;
import com.c3733.sdk.core.ui.account.SecurityPage;
import com.c3733.sdk.core.ui.verify.PhoneVerifyPage;
import com.c3733.sdk.core.ui.verify.RealNameAuthPage;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.ui.floatview.dialog.LoginView;

import org.json.JSONArray;

/**
 * 事件处理逻辑.<br>
 */
class SetupEventHandler extends ResponseCallback implements Consumer {

    /**
     * Settings page whose navigator, items, list view and loading flag this handler reads and
     * writes.
     */
    final SetupPage page;

    SetupEventHandler(SetupPage page) {
        this.page = page;
    }

    public void handleAction(LaunchRouter item) {
        switch (item.action) {
            case 19:
                page.showRealNamePage();
                break;
            case 26:
                page.showBindPage();
                break;
            // The page depends on user state. With hwEnabled off, a missing mobile number shows
            // the login prompt and otherwise the phone binding page opens. With it on, a non-empty
            // account region comes first, then sex == 1, then the same mobile check. Nothing opens
            // when UserInfo, or the Account in the hwEnabled branch, is null.
            case 37:
                UserInfo userInfo = UserInfo.getInstance();
                if (userInfo != null) {
                    Account account = CoreApi.getUserInfo();
                    if (!SdkConfig.getInstance().hwEnabled) {
                        if (StringUtils.isEmpty(userInfo.mobile)) {
                            page.showLoginPrompt();
                        } else {
                            page.showPopupAt(new BindPhonePage(page.getContext(), page));
                        }
                    } else {
                        if (account != null) {
                            if (!StringUtils.isEmpty(account.region)) {
                                page.showPopupAt(new RegionPage(page.getContext(), page));
                            } else if (account.sex == 1) {
                                page.showPopupAt(new SecurityPage(page.getContext(), page));
                            } else {
                                if (StringUtils.isEmpty(userInfo.mobile)) {
                                    page.showLoginPrompt();
                                } else {
                                    page.showPopupAt(new BindPhonePage(page.getContext(), page));
                                }
                            }
                        }
                    }
                }
                break;
            case 38:
                page.showLoginPrompt();
                break;
            // A non-empty region opens the real-name form with a listener that reloads the list.
            // Otherwise phone verification opens with the argument "2" and a retry listener that
            // also reloads.
            case 39:
                Account phone = CoreApi.getUserInfo();
                if (phone != null) {
                    if (!StringUtils.isEmpty(phone.region)) {
                        page.showPopupAt(new RealNameAuthPage(page.getContext(), page, new SetupRefreshListener(page)));
                    } else {
                        page.showPopupAt(new PhoneVerifyPage(page.getContext(), page, "2", "", "", new SetupRetryListener(page)));
                    }
                }
                break;
            case 40:
                UserInfo info = UserInfo.getInstance();
                // authStatus 1 only shows a toast and 2 opens the status page; both return early,
                // so any other value opens the login view.
                if (info.authStatus == 1) {
                    StringUtils.showToast(LocaleStrings.reviewing);
                    return;
                }
                if (info.authStatus == 2) {
                    page.showPopupAt(new AuthStatusPage(page.getContext(), page));
                    return;
                }
                (new LoginView(page.getContext())).show();
                break;
            case 41:
                new ConfirmDialog(page.getContext()).showConfirmWithCancel(LocaleStrings.confirmLogout,
                        LocaleStrings.logoutPartGameNote, LocaleStrings.exit, LocaleStrings.cancel, new SetupDialogListener(this));
                break;
        }
    }

    @Override
    public void accept(Object o) {
        handleAction((LaunchRouter) o);
    }

    @Override
    public final void onFailure(int responseCode, String responseResult) {
        super.onFailure(responseCode, responseResult);
        // 加载数据失败
        page.loading = true;
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        super.onSuccess(response);
        // Cleared before the result is checked, so even an unsuccessful response stops show from
        // fetching again.
        page.loading = false;
        if (response.isSuccess()) {
            LoadingDialogs.dismiss();
            // Items are cleared before parsing; when the array is missing or empty, no new adapter
            // is set.
            page.items.clear();
            JSONArray array = response.getJsonArray("set_up_list");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    page.items.add(new LaunchRouter(array.optJSONObject(i)));
                }
                SetupAdapter adapter = new SetupAdapter(page.getContext(), page.items, this);
                page.listView.setAdapter(adapter);
            }
        }
    }
}
