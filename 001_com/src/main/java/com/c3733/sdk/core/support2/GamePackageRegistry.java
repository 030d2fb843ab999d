/*
 * Finds which game-box app from a configured package list is installed on the device and resolves
 * its display name. getGamePackages builds that list from the JSON array held by ConfigStore and
 * caches it on the singleton. findInstalledGamePackage walks the list in order, and
 * getInstalledGameName matches the result against SdkConfig's boxNameList. Both lookups use
 * GameSDK's context, so the SDK must already hold a context when they run.
 */
package com.c3733.sdk.core.support2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.screenrecord.utils.BoxItem;
import com.c3733.sdk.core.support.ConfigStore;
import com.c3733.sdk.core.reward.TaskItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GamePackageRegistry {

    // 用双重检查加上 volatile 保证多线程下是安全的
    private volatile static GamePackageRegistry instance;

    private List<String> packageList;

    /**
     * Returns 0 for an empty name, or when the package is not installed or the lookup throws.
     */
    public static long getFirstInstallTime(String pkgname) {
        long firstInstallTime = 0;
        if (!TextUtils.isEmpty(pkgname)) {
            Context context = GameSDK.defaultSDK().getContext();
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(pkgname, 0);
                firstInstallTime = packageInfo.firstInstallTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return firstInstallTime;
    }

    public static GamePackageRegistry getInstance() {
        if (null == instance) {
            synchronized (GamePackageRegistry.class) {
                if (null == instance) {
                    instance = new GamePackageRegistry();
                }
            }
        }
        return instance;
    }

    public static String findInstalledGamePackage() {
        String ret = "";

        List<String> packages = getInstance().getGamePackages();
        // List order decides priority: the first installed package wins, and an empty string means
        // none was found.
        for (String p : packages) {
            boolean contains = TaskItem.isAppInstalled(GameSDK.defaultSDK().getContext(), p);
            if (contains) {
                ret = p;
                break;
            }
        }

        return ret;
    }

    public static String getInstalledGameName() {

        String result = "";

        String pkg = findInstalledGamePackage();
        if (TextUtils.isEmpty(pkg)) {
            return result;
        }

        // An empty result also comes back when no BoxItem has a packageName equal to the installed
        // package.
        List<BoxItem> installed = SdkConfig.getInstance().boxNameList;
        if (installed != null && installed.size() > 0) {
            for (BoxItem record : installed) {
                if (pkg.equals(record.packageName)) {
                    return record.name;
                }
            }
        }
        return result;
    }

    public final List<String> getGamePackages() {
        // Once a build finishes, the finally block has made the list non-empty, so later calls
        // return the cached list without reading the config again.
        if (packageList == null || packageList.isEmpty()) {
            packageList = new ArrayList<String>();
        } else {
            return packageList;
        }


        String config = ConfigStore.getInstance().getGamePackageConfig();
        try {

            if (!TextUtils.isEmpty(config)) {
                JSONArray array = new JSONArray(config);
                for (int i = 0; i < array.length(); i++) {
                    // Each element is taken through toString, so a non-string entry such as a
                    // number is added in its text form; config ["a.b","c.d"] gives a.b then c.d.
                    String p = array.get(i).toString();
                    packageList.add(p);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a JSON error, so an empty or malformed config falls back to one
            // default package.
            if (packageList.isEmpty()) {
                packageList.add("com.a3733.gamebox");
            }

        }


        return packageList;
    }
}
