package com.quicksdk.apiadapter.game3373;

import android.util.Log;

import com.quicksdk.QuickSDK;

public class UserAdapter {

    /**
     * The holder class is initialised on the first getInstance call, which creates one shared
     * adapter lazily.
     */
    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    public void logoutSuccessed() {
        Log.d(ActivityAdapter.TAG, "logout successed");
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }
}
