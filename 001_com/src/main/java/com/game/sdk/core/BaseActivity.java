package com.game.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 由 SDKActivity 代理的页面：SDKActivity 创建它、交给它自己，并转发生命周期
 */
public class BaseActivity {
    private Activity activity;

    public final void attach(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final void performCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public final void performActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
