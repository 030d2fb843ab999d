package com.xmyueyou.pinehook;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import top.canyie.pine.callback.MethodHook;

/**
 * Stand-in for the in-house wrapper over Pine (nothing can hook ART methods here): it records
 * which method got which hook.
 */
public class PineHookManager {
    private static final PineHookManager instance = new PineHookManager();
    private final Map<Method, MethodHook> hooks = new LinkedHashMap<>();

    public static PineHookManager getInstance() {
        return instance;
    }

    public synchronized void hookMethod(Method method, MethodHook hook) {
        hooks.put(method, hook);
    }

    public synchronized MethodHook getHook(Method method) {
        return hooks.get(method);
    }
}
