package com.c3733.sdk.core.message.model;

/**
 * The cloud host's player, read from the message channel's config (userId, onceToken, userName,
 * userIcon).
 */
public final class UserInfo {
    private String userId;
    private String onceToken;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOnceToken() {
        return onceToken;
    }

    public void setOnceToken(String onceToken) {
        this.onceToken = onceToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
