package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.widget.ListView;

import com.c3733.sdk.core.adapter.SimpleRecordAdapter;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.ui.login.LoginListener;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's sub-accounts for this game (ApiClient.getXiaohaoList); a tap switches to one.
 */
public class AccountInfoPage extends ListView implements LoginListener {
    final UserCenterView owner;

    public AccountInfoPage(Context context, UserCenterView owner) {
        super(context);
        this.owner = owner;
        setAdapter(new SimpleRecordAdapter(context, this));
        ApiClient.getXiaohaoList(new ListCallback(this));
    }

    void setItems(List<AccountSwitchInfo> items) {
        ((SimpleRecordAdapter) getAdapter()).setItems(items);
    }

    @Override
    public void onAccountSelected(AccountSwitchInfo account) {
        owner.handleResult(account);
    }

    /** Turns the reply's list into the page's rows. */
    static final class ListCallback extends ResponseCallback {
        private AccountInfoPage page;

        ListCallback(AccountInfoPage page) {
            this.page = page;
        }

        @Override
        public void onSuccess(JsonResponse response) {
            if (!response.isSuccess()) {
                return;
            }
            JSONArray array = response.getJsonArray("list");
            List<AccountSwitchInfo> items = new ArrayList<AccountSwitchInfo>();
            for (int i = 0; array != null && i < array.length(); i++) {
                items.add(new AccountSwitchInfo(array.optJSONObject(i)));
            }
            page.setItems(items);
        }
    }
}
