/*
 * Holds the server's under-age and real-name status from a JsonResponse: flags, an auth status, a
 * title and rule text. Null data leaves zeros and nulls, so isAuthorized and isPop are both false.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.core.net.JsonResponse;

public final class UnderageInfo {
    private int isUnderage;
    private int isPop;
    private int authStatus;
    private String title;
    private String underageRule;

    public UnderageInfo(JsonResponse data) {
        if (data == null) {
            return;
        }
        isUnderage = data.getInt("is_underage");
        isPop = data.getInt("isPop");
        authStatus = data.getInt("auth_status");
        title = data.getString("title");
        underageRule = data.getString("underage_rule");
    }

    /**
     * Status 1 or 2 counts as authorized; 0 or any other value does not.
     */
    public boolean isAuthorized() { return authStatus == 2 || authStatus == 1; }
    public int getAuthStatus() { return authStatus; }
    public String getTitle() { return title; }
    public String getUnderageRule() { return underageRule; }
    /** The server asks for the anti-addiction pop-up (isPop 1). */
    public boolean isPop() { return isPop == 1; }
}
