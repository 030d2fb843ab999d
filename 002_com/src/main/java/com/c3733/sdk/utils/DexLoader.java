package com.c3733.sdk.utils;

import android.content.Context;

/**
 * 核心包与更新包所在的私有目录
 */
public class DexLoader {
    public static String getLibsDir(Context context) {
        return context.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath();
    }
}
