package com.c3733.sdk.core.ui.login.page;

import android.content.Context;
import android.widget.ListView;

import com.c3733.sdk.core.adapter.StringListAdapter;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.ui.login.item.StringListener;

import java.util.Arrays;

/**
 * Lets the player pick one of several account names; the pick opens the account form with it.
 */
public final class PagesView extends LoginPage implements StringListener {
    private ListView listView;

    public PagesView(LoginView loginView, Context context, String... names) {
        super(loginView, context);
        listView.setAdapter(new StringListAdapter(context, this, Arrays.asList(names)));
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.chooseAccountLogin, true);
        listView = new ListView(context);
        listView.setDividerHeight(0);
        content.addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStringSelected(String name) {
        loginView.setCache("username", name);
        loginView.showAccountForm();
    }
}
