package com.c3733.sdk.core.bean;

/**
 * The game's class id on the platform, as the last getGameClassId reply gave it ("" before).
 */
public final class GameClass {
    private static final GameClass instance = new GameClass();
    private String classId = "";

    private GameClass() {
    }

    public static GameClass getInstance() {
        return instance;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId == null ? "" : classId;
    }
}
