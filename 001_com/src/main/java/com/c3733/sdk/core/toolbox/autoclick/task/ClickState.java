package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Process-wide holder of click-run state. Constructing it needs AutoClicker to have a live
 * activity. Only a weak reference to the decor view is kept, so the activity can still be
 * collected.
 */
public class ClickState {

    private static volatile ClickState sInstance = null;

    public static ClickState getInstance() {
        if (null == sInstance) {
            synchronized (ClickState.class) {
                if (null == sInstance) {
                    sInstance = new ClickState();
                }
            }
        }
        return sInstance;
    }

    private Random random = new Random();
    private int tapCount = 0;
    private int maxTapCount = Integer.MAX_VALUE;
    private boolean enabled = true;
    private int loopIndex = 0;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private long lastTimeMillis = 0;
    private boolean cancelled = false;
    private WeakReference<View> decorView;

    public ClickState() {
        decorView = new WeakReference<>(AutoClicker.getInstance().getActivity().getWindow().getDecorView());
    }

    public final void cancel() {
        cancelled = true;
    }
}
