package com.c3733.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.Window;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part: starts the SDK in onCreate and calls what a game calls. Each result the SDK
 * gives back is written to {@link #results}.
 */
public class GameActivity extends Activity {
    public final List<String> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a game draws into a SurfaceView, full screen without an action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new SurfaceView(this));
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
            @Override
            public void onLogout() {
                results.add("logout notified");
            }
        });
        GameSDK.defaultSDK().init(this);
        GameSDK.defaultSDK().extend("certification_callback", this);
    }

    /** called by the SDK after entering the game: whether the player is verified */
    public void certificationCallback(boolean certified, String name) {
        results.add("certification: " + certified + " " + name);
    }

    public void login() {
        GameSDK.defaultSDK().login(this, new OnLoginListener() {
            @Override
            public void loginSuccess(String userId, String token) {
                results.add("login success: user " + userId);
            }

            @Override
            public void loginCancel() {
                results.add("login cancelled");
            }
        });
    }

    public void submitRole() {
        RoleInfo role = new RoleInfo();
        role.serverId = "1";
        role.serverName = "S1";
        role.roleId = "1001";
        role.roleName = "hero";
        role.roleLevel = "10";
        GameSDK.defaultSDK().submitRoleInfo(role);
    }

    public void pay(double amount) {
        PayParams params = new PayParams();
        params.amount = amount;
        params.productname = "60 gems";
        GameSDK.defaultSDK().pay(this, params, new OnPaymentListener() {
            @Override
            public void paySuccess(PaymentInfo info) {
                results.add("pay success: " + info.amount);
            }

            @Override
            public void payError(String message) {
                results.add("pay error: " + message);
            }

            @Override
            public void payCancel() {
                results.add("pay cancelled");
            }
        });
    }

    public void logout() {
        GameSDK.defaultSDK().logout();
    }

    public void exitGame() {
        GameSDK.defaultSDK().exit(this, new OnExitListener() {
            @Override
            public void onExit() {
                results.add("exit: quit");
            }

            @Override
            public void onBackGame() {
                results.add("exit: back to game");
            }
        });
    }
}
