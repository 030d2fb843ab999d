package com.c3733.sdk.entity;

public class Version {
    public int versionCode;
    public String versionName;
    public String describe;
}
