package com.c3733.sdk.core.model;

import com.c3733.sdk.core.net.JsonResponse;

public final class ActionLink {
    private String webPage;
    public String webUrl;
    public String text;
    private int actionCode;

    /**
     * There is no null check, so a null response throws NullPointerException.
     */
    public ActionLink(JsonResponse o) {
        text = o.getString("text");
        webUrl = o.getString("web_url");
        actionCode = o.getInt("action_code");
        webPage = o.getString("web_page");

    }
}
