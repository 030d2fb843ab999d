/*
 * Controls game speed through one of two native back ends chosen by speedMode. Mode 5 uses the
 * bundled SpeedTool class, and mode 3 calls a method found by reflection on a class loaded by
 * name. initSpeed must run first. It copies a helper jar from SDK resources into a private
 * speedLib directory and opens it with a DexClassLoader. It then extracts an ABI-specific .so
 * through that jar when the file is missing, and resolves the back end, dropping from 5 to 3 if
 * SpeedTool's check fails. setSpeed and setEasyMode share speedLevel and easyMode, and the stored
 * multiplier reaches the back end only while easy mode is on.
 */
package com.c3733.sdk.core.support;

import android.content.Context;
import android.os.Build;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.reward.FileUtils;
import com.c3733.sdk.core.support2.SdkLog;
import com.xmyueyou.speed.SpeedTool;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

public class SpeedupManager {

    private static final SpeedupManager instance = new SpeedupManager();
    /**
     * Set only in mode 3, by findSpeedMethod. It stays null in mode 5.
     */
    private Method speedMethod;
    /**
     * When false, setSpeed still stores the level but sends 1 to the back end.
     */
    private boolean easyMode;
    private DexClassLoader dexLoader;
    /**
     * Starts at 5. findSpeedMethod is the only place that changes it, setting it to 3.
     */
    private int speedMode = 5; //3 反射JNItest, 5 SpeedTool
    /**
     * Last accepted multiplier, reapplied by setEasyMode.
     */
    private float speedLevel = 1.0f;
    private String soPath;

    private SpeedupManager() {
    }

    /**
     * Builds speedLib/libsqss_speed + ABI + .so; e.g. for arm64-v8a the file is
     * libsqss_speedarm64-v8a.so. On an exception it returns "".
     */
    private String soPathFor(Context context, String cpuABI) {
        String path = "";
        try {
            String tmpDir = getSpeedLibDir(context);
            File tmpSoFile = new File(tmpDir, "libsqss_speed" + cpuABI + ".so");
            path = tmpSoFile.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    public static synchronized SpeedupManager getInstance() {
        return instance;
    }

    /**
     * In mode 3, scans the class's public methods and keeps the first one with the given name. In
     * mode 5, a non-null result from SpeedTool's check counts as success. On failure it switches
     * to mode 3 and recurses once; case 3 never recurses, so this ends.
     */
    private void findSpeedMethod(Context context) {
        switch (speedMode) {
            case 3:
                try {
                    Class<?> reflectedClass = Class.forName("com.xmyueyou.cydiat.JNItest");
                    Method[] methods = reflectedClass.getMethods();
                    int length = methods.length;

                    for (int i = 0; i < length; ++i) {
                        Method declaredMethod = methods[i];
                        if (declaredMethod != null && "changespped".equals(declaredMethod.getName())) {
                            speedMethod = declaredMethod;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                boolean checkResult = false;
                try {
                    Object speedCheck = SpeedTool.b().b(context);
                    checkResult = speedCheck != null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!checkResult) {
                    speedMode = 3;
                    findSpeedMethod(context);
                }

                break;
        }
    }

    /**
     * Persists the flag in SdkConfig. This is separate from the easyMode field that setSpeed
     * reads.
     */
    public static void setOpenEasyMode(boolean open) {
        SdkLog.debug("SpeedupMagic", "setOpenEasyMode " + open);
        SdkConfig.setSpeedEasyMode(open);
    }

    /**
     * Creates filesDir/speedLib if needed and returns its absolute path, or "" on failure.
     */
    private static String getSpeedLibDir(Context context) {
        String soLibDir = "";
        try {
            File libDir = new File(context.getFilesDir(), "speedLib");
            if (!libDir.exists()) {
                libDir.mkdirs();
            }
            soLibDir = libDir.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return soLibDir;
    }

    private String getSpeedJarPath(Context context) {
        String path = "";
        try {
            String tmpDir = getSpeedLibDir(context);
            File tmpDexFile = new File(tmpDir, "speedex.jar");
            path = tmpDexFile.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    public static boolean isOpenEasyMode() {
        SdkLog.debug("SpeedupMagic", "isOpenEasyMode " + SdkConfig.isSpeedEasyMode());
        return SdkConfig.isSpeedEasyMode();
    }

    /**
     * Accepts 0 to 20 inclusive. Anything else returns before speedLevel changes. Example:
     * setSpeed(2) with easy mode off stores 2 but sends 1, and a later setEasyMode(true) sends 2.
     */
    public final void setSpeed(float mutiple) {
        if (mutiple < 0 || mutiple > 20) {
            return;
        }
        speedLevel = mutiple;
        SdkLog.info("setSpeed", String.format("type:%d,level:" + mutiple, speedMode));
        switch (speedMode) {
            case 3:
                if (speedMethod != null) {
                    try {
                        speedMethod.invoke(null, easyMode ? mutiple : 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                try {
                    // In mode 5 the change is applied only when SpeedTool reports it is ready.
                    // Otherwise only speedLevel is updated.
                    if (SpeedTool.b().a()) {
                        SpeedTool.changeSpeed(easyMode ? mutiple : 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    public final void initSpeed(Context context) {
        try {
            String jarPath = getSpeedJarPath(context);
            File dexFile = new File(jarPath);
            // A jar under 1024 bytes is treated as missing or truncated and is copied again from
            // SDK resources.
            if (!dexFile.exists() || dexFile.length() < 1024) {
                dexFile.deleteOnExit();
                FileUtils.copyResourceToFile(SpeedupManager.class, "/com/c3733/sdk/core/resource/jars/speedex.jar", jarPath);
            }

            // The native search path is the same speedLib directory where the .so is extracted
            // below.
            dexLoader = new DexClassLoader(jarPath, getSpeedLibDir(context),
                    getSpeedLibDir(context), context.getClassLoader());

            String cpuABI = Build.CPU_ABI;
            SdkLog.debug("SpeedupMagic", "initSpeed primaryCpuAbi " + cpuABI);

            soPath = soPathFor(context, cpuABI);
            File soFile = new File(soPath);
            // The same 1024-byte rule applies to the native library. It is pulled as a stream from
            // the freshly loaded jar's SpeedTool for this ABI and written to soPath.
            if (!soFile.exists() || soFile.length() < 1024) { //refer to so path, if not exist, then copy so assets to so path
                soFile.deleteOnExit();
                try {
                    soPath = soPathFor(context, cpuABI);
                    Method soExtractMethod = dexLoader.loadClass("com.xmyueyou.speed.SpeedTool").getDeclaredMethod("getEabiInputStream", new Class[]{String.class, String.class});
                    InputStream soInputStream = (InputStream) soExtractMethod.invoke(null, new Object[]{cpuABI, "libsqss_speed.so"});
                    FileUtils.copyStreamToFile(soInputStream, soPath);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Runs last, so the back end is resolved after the jar and library are in place. Any
            // failure in initSpeed is only printed.
            findSpeedMethod(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the change at once: the stored speedLevel when turning on, 1 when turning off.
     */
    public final void setEasyMode(boolean easyMode) {
        this.easyMode = easyMode;
        SdkLog.info((new StringBuilder()).append(speedMode).append("").toString());
        switch (speedMode) {
            case 3:
                if (speedMethod != null) {
                    try {
                        speedMethod.invoke(null, easyMode ? speedLevel : 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                try {
                    if (SpeedTool.b().a()) {
                        SpeedTool.changeSpeed(easyMode ? speedLevel : 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    public final boolean isEasyModeOn() {
        return easyMode;
    }

    public final String getSoPath() {
        return soPath;
    }

    /**
     * Mode 3 needs the reflected method to have been found. Mode 5 asks SpeedTool using the SDK's
     * context.
     */
    public final boolean canSpeedUp() {
        boolean canPatch = false;
        switch (speedMode) {
            case 3:
                if (speedMethod != null) {
                    canPatch = true;
                }
                break;
            case 5:
                canPatch = SpeedTool.b().a(GameSDK.defaultSDK().getContext());
                break;
        }
        return canPatch;
    }

    /**
     * speedMode only ever holds 5 or 3 in this class, so this returns true.
     */
    public final boolean isSpeedSupported() {
        boolean ok = false;
        switch (speedMode) {
            case 3:
            case 5:
                ok = true;
                break;
        }

        return ok;
    }


}
