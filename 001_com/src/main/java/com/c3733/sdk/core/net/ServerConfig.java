package com.c3733.sdk.core.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.c3733.sdk.GameSDK;

/**
 * The server's address. It is a setting the host app gives: the system property
 * "c3733.sdk.server" or else the manifest meta-data "c3733_sdk_server" (e.g. "http://127.0.0.1:8080").
 * It is read on each call, so a change takes effect at once. Without a setting the URLs are relative
 * and no request leaves the device.
 */
public final class ServerConfig {
    public static final String KEY = "c3733.sdk.server";
    public static final String META_KEY = "c3733_sdk_server";
    private static final ServerConfig instance = new ServerConfig();

    public static ServerConfig getInstance() {
        return instance;
    }

    /** Scheme, host and port, without a trailing "/". */
    public String getHost() {
        String host = System.getProperty(KEY);
        if (host == null || host.isEmpty()) {
            host = readMetaData();
        }
        if (host == null) {
            host = "";
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    public String getApiUrl() {
        return getHost() + "/";
    }

    public String getApiHost() {
        return getApiUrl();
    }

    public String getWebUrl() {
        return getHost() + "/";
    }

    private static String readMetaData() {
        try {
            Context ctx = GameSDK.defaultSDK().getContext();
            if (ctx == null) {
                return null;
            }
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString(META_KEY);
        } catch (Exception e) {
            return null;
        }
    }
}
