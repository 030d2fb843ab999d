package com.c3733.sdk.core.res;

/**
 * The language LocaleStrings.setLanguage last applied: 1 Traditional Chinese, otherwise
 * Simplified Chinese.
 */
public final class LanguageConfig {
    public static int languageType;

    private LanguageConfig() {
    }
}
