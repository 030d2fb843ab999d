/*
 * Plain data holder for app id, agent id, client key, client id and an extra string, plus an
 * enabled flag; each field is public and starts at its default.
 */
package com.c3733.sdk.core.reward;

public class SdkInfo {

    public boolean enabled;
    public String appId;
    public String agentId;
    public String clientKey;
    public String clientId;
    public String extra;

}
