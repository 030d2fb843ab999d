package com.c3733.sdk.core.support2;

/**
 * Told which url the web view should load after UrlInterceptor looked at a link ("" = reload).
 */
public interface UrlCallback {
    void onResult(String url);
}
