package com.c3733.sdk.entity;

/**
 * 基础SDK内置的版本
 */
public class BaseVersion extends Version {
    public BaseVersion() {
        versionCode = 4;
        versionName = "4.0";
        describe = "base sdk";
    }
}
