/*
 * Holds a saved login account and decides whether it is an SU account. The no-arg and JsonResponse
 * constructors set gameName from TaskItem.getAppName on the SDK context. The JSONObject
 * constructor restores the fields that toJson writes, under the same keys id, name, pwd, game and
 * avatar, so the two form a round trip. isSuAccount reads the shared UserInfo singleton, so its
 * answer depends on the current login as well as on this object.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ParamFactory;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.TaskItem;

import org.json.JSONObject;

public final class Account {
    public String id;
    public String name;
    public String password;
    public int sex;
    public String gameName;
    public String nickname;
    public String realName;
    public int age;
    public String phone;
    public String region;
    public String email;
    public String avatar;
    public String session;
    public String lastLogin;
    public String avatarUrl;
    public boolean bound;
    public String alias;
    public String extraInfo;
    public AccountSwitchInfo gameInfo;
    public ParamFactory vipInfo;
    public int level;
    /** Set for logins that must not show the login-count banner. */
    public boolean skipCountLogin;

    public Account() {
        gameName = TaskItem.getAppName(GameSDK.defaultSDK().getContext());
    }

    /**
     * Reads the short keys a, b and c; bound is true only when c is exactly 1.
     */
    public Account(JsonResponse data) {
        id = data.getString("a");
        alias = data.getString("b");
        bound = data.getInt("c") == 1;
        gameName = TaskItem.getAppName(GameSDK.defaultSDK().getContext());
    }

    /**
     * A null object leaves every field at its default, gameName included; a parse failure is
     * logged and keeps the fields set before it.
     */
    public Account(JSONObject data) {
        if (data == null) {
            return;
        }

        try {
            id = data.optString("id");
            name = data.optString("name");
            password = data.optString("pwd");
            gameName = data.optString("game");
            avatar = data.optString("avatar");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 判断当前用户是否 SU账号
     * */
    public boolean isSuAccount() {
        boolean isSu = false;

        // su 登录
        String username = UserInfo.getInstance().username;
        if (StringUtils.isEmpty(username)) { // 用户名为空，使用登录名
            username = name;
        }

        // Bound accounts are never SU. The name must be ten characters long, start with su, and
        // have its other eight characters parse as an int: su12345678 passes, while su1234567a
        // fails in parseInt, is logged and gives false.
        if (!StringUtils.isEmpty(username) && !bound) {
            int len = username.length();
            if (len == 10 && username.startsWith("su")) {
                String uname = username.substring(2);
                try {
                    Integer.parseInt(uname);
                    isSu = true;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        return isSu;
    }

    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("id", id);
            data.put("name", name);
            data.put("pwd", password);
            data.put("game", gameName);
            data.put("avatar", avatar);
        } catch (Exception e) {
            Logger.error(e);
        }

        return data;
    }

    public String toString() {
        return "id=" + id + ",name=" + name + ",isBinded=" + bound;
    }
}
