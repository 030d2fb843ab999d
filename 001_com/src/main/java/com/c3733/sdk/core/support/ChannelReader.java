/*
 * Works out the distribution channel of the installed package by asking up to three optional
 * channel-packaging SDKs through reflection, in a fixed order, and keeping the first non-empty
 * answer. Each probe loads a class by name and calls its static getChannel(Context). Any failure,
 * including an absent class, becomes an empty string instead of an exception. getChannel on the
 * shared instance runs the probes once and returns the cached value on later calls.
 */
package com.c3733.sdk.core.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 用于适配主流分包方式，以及相关读取channel
 */
public class ChannelReader {

    //巨量分包
    private String humeClassName = "com.bytedance.hume.readapk.HumeSDK";
    private String turboClassName = "com.kwai.monitor.payload.TurboHelper";
    private String vasdollyClassName = "com.tencent.vasdolly.helper.ChannelReaderUtil";

    private String channelMethodName = "getChannel";

    private volatile static ChannelReader instance;

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static ChannelReader getInstance() {
        if (instance == null) {
            synchronized (ChannelReader.class) {
                if (instance == null) {
                    instance = new ChannelReader();
                }
            }

        }
        return instance;
    }

    //优先去取巨量分包
    private static String getHumeChannel(Context context) {
        String result;
        try {
            Class<?> factoryClass = Class.forName("com.bytedance.hume.readapk.HumeSDK");
            Method getChannel = factoryClass.getDeclaredMethod("getChannel", Context.class);
            result = (String) getChannel.invoke(null, context);
            // A null result and this placeholder value both become an empty string, so getChannel
            // falls through to the next probe.
            if (result == null || "bytedance_hume".equals(result)) {
                result = "";
            }
            Log.d("TrackingSdk", "已接入巨量分包sdk=" + result);
        } catch (Exception e) {
            result = "";
            Log.d("TrackingSdk", "未接入巨量分包sdk");
        }
        return result;
    }

    //如果没取到，就去取快手
    private static String getTurboChannel(Context context) {
        String result;
        try {
            Class<?> factoryClass = Class.forName("com.kwai.monitor.payload.TurboHelper");
            Method getChannel = factoryClass.getDeclaredMethod("getChannel", Context.class);
            result = (String) getChannel.invoke(null, context);
            // Null becomes an empty string so the caller's emptiness check moves on to the last
            // probe.
            if (result == null) {
                result = "";
            }
            Log.d("TrackingSdk", "已接入快手分包sdk=" + result);
        } catch (Throwable e) {
            result = "";
            Log.d("TrackingSdk", "未接入快手分包sdk");
        }
        return result;
    }

    //再取腾讯分包
    private static String getVasdollyChannel(Context context) {
        String result;
        try {
            Class<?> factoryClass = Class.forName("com.tencent.vasdolly.helper.ChannelReaderUtil");
            Method getChannel = factoryClass.getDeclaredMethod("getChannel", Context.class);
            result = (String) getChannel.invoke(null, context);
            // Null becomes an empty string; this is the last probe, so an empty result here is
            // what getChannel keeps.
            if (result == null) {
                result = "";
            }
            Log.d("TrackingSdk", "已接入腾讯分包sdk=" + result);
        } catch (Throwable e) {
            result = "";
            Log.d("TrackingSdk", "未接入腾讯分包sdk");
        }
        return result;
    }

    /**
     * Null means the probes have not run yet. An empty string means they ran and found nothing,
     * and it is still kept, so the probes never run again.
     */
    private String cachedChannel = null;

    //获取媒体方的channel
    public final String getChannel(Context context) {
        String result = "";
        // Only null triggers probing, so a cached empty string is returned as is.
        if (cachedChannel != null) {
            result = cachedChannel;
        } else {
            cachedChannel = getHumeChannel(context);

            // TextUtils.isEmpty treats null and "" alike. Example: the first probe gives "" and
            // the second gives "abc", so the third is skipped and "abc" is cached.
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = getTurboChannel(context);
            }

            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = getVasdollyChannel(context);
            }
            result = cachedChannel;
        }
        return result;
    }
}
