package com.c3733.sdk.core.reward;

/**
 * Receives the URL of a link tapped in a text that LinkTextUtils prepared.
 */
public interface OnLinkClickListener {
    void onLinkClick(String url);
}
