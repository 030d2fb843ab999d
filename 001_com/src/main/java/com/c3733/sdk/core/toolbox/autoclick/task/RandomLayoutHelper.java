package com.c3733.sdk.core.toolbox.autoclick.task;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Random jitter and delays for click targets, and the FrameLayout counterpart of
 * LayoutBuilder.createRow.
 */
public final class RandomLayoutHelper {
    private static final RandomLayoutHelper INSTANCE = new RandomLayoutHelper();
    private final Random random = new Random();

    public static RandomLayoutHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A value in [-range, range]; 0 when range is not positive.
     */
    public int nextSignedInt(int range) {
        if (range <= 0) {
            return 0;
        }
        return random.nextInt(range * 2 + 1) - range;
    }

    /**
     * A value in [min, max] whichever order they come in.
     */
    public long nextLongInRange(long min, long max) {
        long low = Math.min(min, max);
        long high = Math.max(min, max);
        if (high == low) {
            return low;
        }
        return low + (long) (random.nextDouble() * (high - low + 1));
    }

    public static FrameLayout createLayout(Context context, ViewProvider2... providers) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(frameLayout.hashCode());
        if (providers != null) {
            for (ViewProvider2 provider : providers) {
                if (provider != null) {
                    ViewInfo info = provider.getViewInfo();
                    if (info.getLayoutParams() != null) {
                        frameLayout.addView(info.getView(), info.getLayoutParams());
                    } else {
                        frameLayout.addView(info.getView());
                    }
                }
            }
        }
        return frameLayout;
    }
}
