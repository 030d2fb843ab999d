package com.c3733.sdk.core.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.c3733.sdk.core.support2.ResourceImages;

/**
 * The class-path image and file loader under the name most callers use; the work is done by
 * ResourceImages.
 */
public final class ResourceLoader extends ResourceImages {
    private ResourceLoader() {
    }

    public static String loadText(String path) {
        return readResourceText(path);
    }

    /** Uncached load of "<name>.png". */
    public static Drawable loadDrawable(String name) {
        return loadDrawable(name, ".png");
    }

    public static Drawable getDrawable(Context context, String name) {
        return getDrawable(name);
    }
}
