package top.canyie.pine.callback;

import top.canyie.pine.Pine;

/**
 * Stand-in for Pine's method hook: code run before and after a hooked method.
 */
public abstract class MethodHook {
    public void beforeCall(Pine.CallFrame callFrame) throws Throwable {
    }

    public void afterCall(Pine.CallFrame callFrame) throws Throwable {
    }
}
