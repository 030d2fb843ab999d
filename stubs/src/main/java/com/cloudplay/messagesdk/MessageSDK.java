package com.cloudplay.messagesdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud-game message channel (the cloud host can't be had here). One channel per
 * package and app key. Outside a cloud host it is not running on the cloud, has no config, and a
 * sent message fails; a cloud host (or a test) attaches with {@link #attachCloud}, which gives the
 * config and takes the messages, and {@link #deliver} hands a message to the game's handler.
 */
public class MessageSDK {
    private static final Map<String, MessageSDK> channels = new HashMap<>();
    private String configInfo = "";
    private boolean cloud;
    private MessageHandler handler;
    private MessageHandler cloudSide;

    public static synchronized void init(String packageName, String appKey) {
        getInstance(packageName, appKey);
    }

    public static synchronized MessageSDK getInstance(String packageName, String appKey) {
        String key = packageName + "/" + appKey;
        MessageSDK sdk = channels.get(key);
        if (sdk == null) {
            sdk = new MessageSDK();
            channels.put(key, sdk);
        }
        return sdk;
    }

    public void attachCloud(String configInfo, MessageHandler cloudSide) {
        this.configInfo = configInfo;
        this.cloudSide = cloudSide;
        this.cloud = true;
    }

    public boolean isRunningCloud() {
        return cloud;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public void deliver(String message) {
        if (handler != null) {
            handler.onMessage(message);
        }
    }

    public void sendMessage(String content, SendMessageListener callback) {
        if (cloud && cloudSide != null) {
            cloudSide.onMessage(content);
            callback.onSuccess();
        } else {
            callback.onFailed("not connected");
        }
    }

    public void disConnect() {
        cloud = false;
        handler = null;
    }
}
