package com.game.sdk.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.ui.login.LoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Saved credentials: what a login stores is what the next start's auto-login reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkConfigCredentialsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
    }

    @Test
    public void passwordAndTokenSurviveASaveAndComeBackForTheNextAutoLogin() {
        SdkConfig.setLoginType(0);
        SdkConfig.setUsername("alice");
        SdkConfig.savePassword("pa55-word");
        SdkConfig.saveAuthToken("tok-123");
        // an empty password never overwrites the stored one
        SdkConfig.savePassword("");

        Account saved = LoginView.loadSavedAccount();
        assertEquals("alice", saved.name);
        assertEquals("pa55-word", saved.password);
        assertEquals("tok-123", SdkConfig.getAuthToken());
    }
}
