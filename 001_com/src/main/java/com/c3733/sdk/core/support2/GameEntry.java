/*
 * Holds a game's id and title read from JSON, plus a check of whether this app's manifest requests
 * a given permission.
 */
package com.c3733.sdk.core.support2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

public class GameEntry {
	public String id;
	public String title;

	public GameEntry() {
	}

	public GameEntry(JSONObject data) {
		// optString yields an empty string, not null, when a key is missing.
		id = data.optString("id");
		title = data.optString("title");
	}

	public static boolean hasPermission(Context context, String permission) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = null;
			packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			String[] usesPermissionsArray = packageInfo.requestedPermissions;
			for (String p : usesPermissionsArray) {
				if (p.equals(permission))
					return true;
			}
			return false;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when this app's own package lookup fails; the permission is then reported
		// as present.
		return true;
	}
}
