/*
 * Holds one tool box entry read from JSON: id, action code, titles, icon and background image, a
 * login requirement, a view type, extra data and content. Null data leaves every field at its
 * default, and toString lists every field.
 */
package com.c3733.sdk.core.model;

import org.json.JSONObject;

public final class ToolBoxItem {
    public int id;
    public int actionCode;
    public String title; //标题名称
    public String ftitle; //副标题名称
    public String icon; //图标Url地址
    public boolean needLogin; //是否需要登录使用
    private int toolViewType;
    private String bgImg;
    private String extra;
    private String content;

    public ToolBoxItem(JSONObject data) {
        if (data == null) {
            return;
        }

        id = data.optInt("id");
        title = data.optString("title");
        ftitle = data.optString("ftitle");
        icon = data.optString("icon");
        bgImg = data.optString("bg_img");
        actionCode = data.optInt("action_code");
        // The login flag and the view type use the camel-case keys isNeedLogin and toolViewType; a
        // missing login flag gives false.
        needLogin = data.optBoolean("isNeedLogin");
        toolViewType = data.optInt("toolViewType");
        extra = data.optString("extra");
        // content is reachable from outside only through getContent.
        content = data.optString("content");
    }

    @Override
    public String toString() {
        return "ToolBoxItemEntity{" +
                "id=" + id +
                ", action_code=" + actionCode +
                ", title='" + title + '\'' +
                ", ftitle='" + ftitle + '\'' +
                ", icon='" + icon + '\'' +
                ", isNeedLogin=" + needLogin +
                ", toolViewType=" + toolViewType +
                ", bgImg='" + bgImg + '\'' +
                ", extra='" + extra + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /** The item's web address for a web tool (action code 0). */
    public String getContent() {
        return content;
    }
}
