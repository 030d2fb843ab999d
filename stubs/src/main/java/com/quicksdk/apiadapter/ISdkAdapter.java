package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Stand-in for the QuickSDK host's channel-adapter contract: the host calls these on the channel.
 */
public interface ISdkAdapter {
    void init(Activity context);

    void exit(Activity context);

    void checkUpdate(Activity context);

    boolean isShowExitDialog();

    String getSdkSubVersion();

    String getChannelSdkVersion();
}
