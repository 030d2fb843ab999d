package com.c3733.sdk.core.net;

/**
 * The account's VIP-channel switches (Account.vipInfo), and the helper that puts a new token into a
 * request's query string ("k=v&k=v").
 */
public class ParamFactory {
    public boolean enabled;
    public boolean preload;
    public boolean phoneMode;

    public static String build(String params, String alias) {
        StringBuilder sb = new StringBuilder();
        boolean found = false;
        if (params != null && !params.isEmpty()) {
            for (String pair : params.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                if (pair.startsWith("token=")) {
                    pair = "token=" + (alias == null ? "" : alias);
                    found = true;
                }
                sb.append(pair);
            }
        }
        if (!found) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append("token=").append(alias == null ? "" : alias);
        }
        return sb.toString();
    }
}
