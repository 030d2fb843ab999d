package com.c3733.sdk.core.reward;

import org.json.JSONObject;

/**
 * One security question from the init config's question_list.
 */
public final class PermissionUtils {
    public final int id;
    public final String question;

    public PermissionUtils(JSONObject json) {
        id = json.optInt("id");
        question = json.optString("title", json.optString("question"));
    }

    @Override
    public String toString() {
        return question;
    }
}
