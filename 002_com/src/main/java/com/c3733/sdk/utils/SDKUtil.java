/*
 * Publishes SDK lifecycle events as intents through LightBroadcastManager, reads version metadata
 * from the update.jar and core.jar archives in DexLoader's libs directory, and reads the channel
 * id from a JSON entry inside the installed APK. The senders and readers share action strings and
 * the init_failure_msg extra key, so initFailure and getInitFailureMessage must change together.
 */
package com.c3733.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.c3733.sdk.core.reward.FileUtils;
import com.c3733.sdk.entity.BaseVersion;
import com.c3733.sdk.entity.Version;

import java.io.File;

import org.json.JSONObject;

public class SDKUtil {
	/**
	 * 更新完成
	 */
	public static void updateDone() {
		Intent intent = new Intent("action.update.done");
		LightBroadcastManager.getInstance().sendBroadcast(intent);
	}
	/**
	 * 初始化成功
	 */
	public static void initSuccess() {
		Intent intent = new Intent("action.init.success");
		LightBroadcastManager.getInstance().sendBroadcast(intent);
	}
	/**
	 * 初始化失败
	 */
	public static void initFailure(String failureMsg) {
		Intent intent = new Intent("action.init.failure");
		Bundle bundle = new Bundle();
		// The key must match the one read in getInitFailureMessage.
		bundle.putString("init_failure_msg", failureMsg);
		intent.putExtras(bundle);
		LightBroadcastManager.getInstance().sendBroadcast(intent);
	}
	/**
	 * 获取初始化失败的提示信息
	 */
	public static String getInitFailureMessage(Bundle bundle) {
		// Falls back to the fixed failure text both when the bundle is null and when it lacks the
		// key.
		if (bundle != null) {
			return bundle.getString("init_failure_msg", "初始化失败");
		}
		return "初始化失败";
	}
	/**
	 * 获取基础SDK内置的版本
	 */
	public static Version getBaseVersion() {
		return new BaseVersion();
	}
	/**
	 * 获取更新SDK的版本
	 */
	public static Version getUpdateLibVersion(Context context) {
		String libsPath = DexLoader.getLibsDir(context) + File.separator + "update.jar";
		// The properties entry holds JSON, and a missing or empty entry yields null rather than a
		// Version.
		String content = FileUtils.readZipEntryText(libsPath, "properties");
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		Version v = new Version();
		try {
			JSONObject json = new JSONObject(content);
			v.versionName = json.getString("version_name");
			v.versionCode = json.getInt("version_code");
			v.describe = json.getString("describe");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return v;
	}
	/**
	 * 获取核心SDK的版本
	 */
	public static Version getCoreLibVersion(Context context) {
		String libsPath = DexLoader.getLibsDir(context) + File.separator + "core.jar";
		// Parses the same way as getUpdateLibVersion, but reads core.jar.
		String content = FileUtils.readZipEntryText(libsPath, "properties");
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		try {
			Version v = new Version();
			JSONObject json = new JSONObject(content);
			v.versionName = json.getString("version_name");
			v.versionCode = json.getInt("version_code");
			v.describe = json.getString("describe");
			return v;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * @param channelFileName	渠道信息的文件位置
	 */
	private static String getChannel(Context context, String channelFileName) {
		ApplicationInfo appinfo = context.getApplicationInfo();
		String sourceDir = appinfo.sourceDir;
		String content = FileUtils.readZipEntryText(sourceDir, channelFileName);
		// Stays empty when the entry cannot be read or parsed or has no agentgame key, and
		// getChannelId treats that as a miss.
		String channelId = "";
		try {
			JSONObject json = new JSONObject(content);
			channelId = json.getString("agentgame");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channelId;
	}
	
	/**
	 * 获取渠道ID
	 */
    public static String getChannelId(Context context) {
        // META-INF/gamechannel is tried first, and META-INF/huosdk only when that yields an empty
        // id; empty is returned if both miss.
        String channelId = getChannel(context, "META-INF/gamechannel");
        if (TextUtils.isEmpty(channelId)) {
            channelId = getChannel(context, "META-INF/huosdk");
        }
        return channelId;
    }

}
