package com.c3733.sdk.core.report;

import android.content.Context;

import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.reward.CloudMenuItem;

/**
 * Reports this game to the cloud host when the SDK starts on a cloud phone (package, signature
 * and version, CloudMenuItem message type 103).
 */
public final class ReportManager {
    private ReportManager() {
    }

    public static void init(Context context) {
        if (context != null && PrefsStore.isCloudEnabled()) {
            CloudMenuItem.sendPackageInfo();
        }
    }
}
