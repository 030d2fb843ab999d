/*
 * Serializable holder of start and end times keyed by string, stamped at creation with
 * AppInfo.getToken.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.core.reward.AppInfo;

import java.io.Serializable;
import java.util.HashMap;

public class UsageRecord implements Serializable {
    public HashMap<String, Long> startTimes = new HashMap<>();
    public HashMap<String, Long> endTimes = new HashMap<>();
    public String token = AppInfo.getToken();
}
