package com.c3733.sdk.core.screenrecord.utils;

import org.json.JSONObject;

/**
 * One entry of the init config's box_name_list: a game-box app's package and display name.
 */
public final class BoxItem {
    public final String packageName;
    public final String name;

    public BoxItem(JSONObject json) {
        packageName = json.optString("package_name");
        name = json.optString("name");
    }
}
