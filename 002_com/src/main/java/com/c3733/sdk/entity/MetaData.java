package com.c3733.sdk.entity;

/**
 * 游戏在AndroidManifest的meta-data中配置的参数
 */
public class MetaData {
    public int appid;
    public String agentid;
    public int clientId;
    public String clientKey;
}
