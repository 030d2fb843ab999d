package com.c3733.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.sdk.core.BaseActivity;

/**
 * 代理Activity：按 extra "proxy_type" 创建核心包里的页面（BaseActivity），把生命周期交给它
 */
public class SDKActivity extends Activity {
    private BaseActivity proxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("proxy_type");
        try {
            proxy = (BaseActivity) Class.forName(type).newInstance();
        } catch (Exception e) {
            finish();
            return;
        }
        proxy.attach(this);
        proxy.performCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxy != null) {
            proxy.performActivityResult(requestCode, resultCode, data);
        }
    }
}
