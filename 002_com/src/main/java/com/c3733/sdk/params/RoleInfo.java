package com.c3733.sdk.params;

/**
 * 游戏角色信息，进入游戏或角色变化时上报
 */
public class RoleInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
}
