package com.c3733.sdk.core.manager;

import android.content.Context;
import android.text.TextUtils;

import com.c3733.sdk.core.message.MessageManager;
import com.c3733.sdk.utils.PreferenceHelper;

/**
 * Stored popup state (last show time in epoch seconds, show counts, "don't remind" days, the popup
 * id shown per ad position) and the cloud switches. Everything lives in the "sdk_pop" file.
 */
public final class PrefsStore {
    private static final String FILE = "sdk_pop";
    private static final PrefsStore instance = new PrefsStore();
    private Context context;

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** True while the game runs on a cloud phone: the cloud message channel then has a config. */
    public static boolean isCloudEnabled() {
        return !TextUtils.isEmpty(MessageManager.getInstance().getFrom());
    }

    /** On a cloud phone the cloud host owns exit, so the SDK's exit dialog is not shown. */
    public static boolean isExitIntercepted() {
        return isCloudEnabled();
    }

    public long getPopShowTime(String key) {
        return PreferenceHelper.readLong(context, FILE, "time_" + key, 0L);
    }

    public void setPopShowTime(String key, long seconds) {
        PreferenceHelper.write(context, FILE, "time_" + key, seconds);
    }

    public int getPopShowCount(String key) {
        return PreferenceHelper.readInt(context, FILE, "count_" + key, 0);
    }

    public void setPopShowCount(String key, int count) {
        PreferenceHelper.write(context, FILE, "count_" + key, count);
    }

    public int getPopRemindDays(String key) {
        return PreferenceHelper.readInt(context, FILE, "remind_" + key, 0);
    }

    public void setPopRemindDays(String key, int days) {
        PreferenceHelper.write(context, FILE, "remind_" + key, days);
    }

    public String getUnifiedDialogId(int position) {
        return PreferenceHelper.readString(context, FILE, "pop_id_" + position, "");
    }

    public void setUnifiedDialogId(int position, String popId) {
        PreferenceHelper.write(context, FILE, "pop_id_" + position, popId);
    }
}
