/*
 * Loads a game-script plugin jar with a DexClassLoader and drives it by reflection. On first use
 * it looks for the extracted OpenCV library or else the zip that holds it, and if neither exists
 * it shows a download dialog and stops. Otherwise it copies the jar from the SDK's class resources
 * into the private script directory, extracts both native libraries from the zip, builds the
 * loader and resets the plugin's state. startScript, isScriptExecuting and shutDown then call
 * static plugin methods through the shared pluginLoader field.
 */
package com.c3733.sdk.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.c3733.sdk.core.DensityUtils;
import com.c3733.sdk.core.ui.floatview.FloatViewManager;
import com.c3733.sdk.core.widget.dialog.DownloadDialog;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class GameScriptLoader {
    private static GameScriptLoader instance;

    private static String scriptDirName = "gamescript";
    private static String resourceDir = "/com/c3733/sdk/core/resource/jars/";

    public static String zipName = "game_script_so.zip"; //正式zip包名字
    public static String tempZipName = "game_script_so_temp.zip"; //临时zip包名字
    private static String jarName = "gamescript.jar";
    private static String openCvSoName = "libopencv_java4.so";
    private static String cppSoName = "libc++_shared.so";

    //正式包下载地址
    public static String downloadUrl = "http://downloads.example/temp/game_script_so.zip";

    public static GameScriptLoader getInstance() {
        if (instance == null) {
            synchronized (GameScriptLoader.class) {
                if (instance == null) {
                    instance = new GameScriptLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the directory if needed and returns its path with a trailing separator, so callers
     * append a file name directly, e.g. filesDir/gamescript/ plus gamescript.jar.
     */
    public static String getScriptDir(Context context) {
        String dir = context.getFilesDir() + File.separator + scriptDirName;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return context.getFilesDir() + File.separator + scriptDirName + File.separator;
    }

    /**
     * Streams a classpath resource to outPath in 2048-byte chunks. Any exception is printed and
     * swallowed, so the caller gets no sign that the copy failed.
     */
    private static void copyResource(String resource, String outPath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            System.out.println("copy files to save " + outPath);
            is = GameScriptLoader.class.getResourceAsStream(resource);
            // Android 14 refuses dynamically loaded code files that are writable, so the file is
            // marked read-only. The stream opened just before keeps writing, because permissions
            // are checked when a file is opened.
            if (Build.VERSION.SDK_INT >= 34) {
                File file = new File(outPath);
                file.setWritable(true);
                os = new FileOutputStream(file);
                //Android 14及以上设为只读
                file.setReadOnly();
            } else {
                os = new FileOutputStream(outPath);
            }

            byte[] buffer = new byte[2048];
            int length = -1;
            // read returns -1 at end of stream. Only the bytes actually read in each pass are
            // written.
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {

                }
            }
            try {
                if (os != null) os.close();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Null until loadPlugin gets past the download check and builds the loader. It is shared by
     * all script calls.
     */
    private DexClassLoader pluginLoader;

    private void loadPlugin(Activity activity) {
        //打印当前系统架构
        String cpuABI = Build.CPU_ABI;
        System.out.println("当前系统架构:" + cpuABI);

        String zipPath = getScriptDir(activity) + zipName;

        //如果没有so库
        File file = new File(getScriptDir(activity), openCvSoName);
        // The zip is consulted only when the extracted OpenCV library is absent. If the library is
        // already there, the zip check is skipped.
        if (!file.exists()) {
            //判断下zip包是否存在
            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                //不存在，就要弹出dialog下载
                DownloadDialog dialog = new DownloadDialog(activity);
                dialog.show();
                return;
            }
        }

        String jarPath = getScriptDir(activity) + jarName;
        File jarFile = new File(jarPath);
        //每次都删除旧的jar包，重新从资源中复制
        jarFile.delete();
        if (!jarFile.exists() || jarFile.length() < 1) { //refer to dex path, if not exists, then copy dex assets to dex path
            copyResource(resourceDir + jarName, jarPath);
        }

        try {
            // Both native libraries are extracted from the zip before the class loader is created.
            DensityUtils.copyLibrary(activity, zipPath, cppSoName, false);
            DensityUtils.copyLibrary(activity, zipPath, openCvSoName, false);
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_SHARED_LIBRARY_FILES);
            String nativePath = info.nativeLibraryDir;
            System.out.println(nativePath);
            System.out.println("file:" + file.exists());

            // Arguments are the dex path, the optimized-output directory and the native library
            // search path, all in the script directory, so the plugin can find the extracted .so
            // files there. The activity's class loader is the parent, so SDK classes resolve from
            // the plugin.
            pluginLoader = new DexClassLoader(jarPath, getScriptDir(activity), getScriptDir(activity), activity.getClassLoader());

            //必须先清理掉状态
            cleanScriptState(activity);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the plugin's static cleanState(Activity). Any failure, including a missing class or
     * method, is only printed.
     */
    private void cleanScriptState(Activity activity) {
        try {
            Class cls = pluginLoader.loadClass("com.c3733.sdk.gamescript.GameScriptSdk");
            if (cls != null) {
                Method method = cls.getDeclaredMethod("cleanState", Activity.class);
                method.invoke(null, activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the plugin on first use, then calls the static startGameScript(Activity, String) with
     * the JSON unchanged, and hides the float view afterwards. Errors are printed, not thrown.
     */
    public final void startScript(Activity activity, String json) {
        try {
            if (pluginLoader == null) {
                loadPlugin(activity);
            }
            Class cls = pluginLoader.loadClass("com.c3733.sdk.gamescript.GameScriptSdk");
            if (cls != null) {
                Log.e("find class:", "find class:" + cls.getDeclaredMethods()[0]);
                Method method = cls.getDeclaredMethod("startGameScript", Activity.class, String.class);
                method.invoke(null, activity, json);
            }
            FloatViewManager.hide();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the plugin's static isExecuteScript() result. Any failure on the way yields false.
     */
    public final boolean isScriptExecuting(Activity activity) {
        try {
            if (pluginLoader == null) {
                loadPlugin(activity);
            }
            Class cls = pluginLoader.loadClass("com.c3733.sdk.gamescript.utils.SDKConfig");
            if (cls != null) {
                Log.e("find class:", "find class:" + cls.getDeclaredMethods()[0]);
                Method method = cls.getDeclaredMethod("isExecuteScript");
                return (boolean) method.invoke(null);
            }
            FloatViewManager.hide();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls the plugin's static shutDown(). Unlike the other entry points, it never loads the
     * plugin itself.
     */
    public final void shutDown() {
        try {
            Class cls = pluginLoader.loadClass("com.c3733.sdk.gamescript.GameScriptSdk");
            if (cls != null) {
                Method method = cls.getDeclaredMethod("shutDown");
                method.invoke(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
