package com.c3733.sdk.core.support;

import com.c3733.sdk.core.screenrecord.utils.BoxItem;
import com.game.sdk.core.SdkConfig;

import org.json.JSONArray;

/**
 * Config values derived from the init config, in the form their readers want.
 */
public final class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return instance;
    }

    /** The game-box packages of box_name_list as a JSON array of names, "" before the config. */
    public String getGamePackageConfig() {
        JSONArray array = new JSONArray();
        for (BoxItem item : SdkConfig.getInstance().boxNameList) {
            if (item.packageName != null && !item.packageName.isEmpty()) array.put(item.packageName);
        }
        return array.length() == 0 ? "" : array.toString();
    }
}
