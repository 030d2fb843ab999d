package com.c3733.sdk.core.toolbox.autoclick.task;

public interface Host {
}
