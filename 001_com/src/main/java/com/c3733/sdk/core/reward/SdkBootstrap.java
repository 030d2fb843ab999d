package com.c3733.sdk.core.reward;

import android.content.Context;
import android.text.TextUtils;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.utils.PreferenceHelper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this device, newest first, kept as a JSON array (Account.toJson)
 * in the "sdk_accounts" preferences file.
 */
public final class SdkBootstrap {
    private static final String FILE = "sdk_accounts";
    private static final String KEY = "accounts";
    private static Context context;
    private static final List<Account> accounts = new ArrayList<>();

    private SdkBootstrap() {
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        accounts.clear();
        String json = PreferenceHelper.readString(context, FILE, KEY, "");
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                accounts.add(new Account(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public static synchronized Account findAccount(String userId) {
        if (TextUtils.isEmpty(userId)) return null;
        for (Account a : accounts) {
            if (userId.equals(a.id)) return a;
        }
        return null;
    }

    public static synchronized Account findAccount(String name, String password) {
        if (TextUtils.isEmpty(name)) return null;
        for (Account a : accounts) {
            if (name.equals(a.name) && TextUtils.equals(password, a.password)) return a;
        }
        return null;
    }

    public static synchronized Account findAccountByName(String name) {
        if (TextUtils.isEmpty(name)) return null;
        for (Account a : accounts) {
            if (name.equals(a.name)) return a;
        }
        return null;
    }

    /** Stores the account first in the list, replacing an entry with the same id or name. */
    public static synchronized void saveAccount(Account account) {
        if (account == null) return;
        for (int i = accounts.size() - 1; i >= 0; i--) {
            Account a = accounts.get(i);
            if (a == account || (!TextUtils.isEmpty(account.id) && account.id.equals(a.id))
                    || (!TextUtils.isEmpty(account.name) && account.name.equals(a.name))) {
                accounts.remove(i);
            }
        }
        accounts.add(0, account);
        JSONArray array = new JSONArray();
        for (Account a : accounts) array.put(a.toJson());
        if (context != null) PreferenceHelper.write(context, FILE, KEY, array.toString());
    }

    /**
     * Copies a login reply's user id, token and bound flag (keys a, b, c, as in
     * Account(JsonResponse)) into the account. type is the login kind of the caller (4 = phone
     * code) and is not stored.
     */
    public static void fillAccount(Context ctx, Account account, JsonResponse response, int type) {
        Account parsed = new Account(response);
        account.id = parsed.id;
        account.alias = parsed.alias;
        account.bound = parsed.bound;
    }
}
