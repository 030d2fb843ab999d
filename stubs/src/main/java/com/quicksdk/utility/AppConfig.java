package com.quicksdk.utility;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the QuickSDK host's channel configuration: the values come from the class-path
 * file quicksdk_config.properties that the host app ships.
 */
public class AppConfig {
    private static AppConfig instance;
    private final Properties values = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk_config.properties")) {
            if (in != null) {
                values.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
