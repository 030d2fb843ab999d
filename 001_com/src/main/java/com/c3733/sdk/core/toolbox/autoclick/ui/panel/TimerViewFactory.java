/*
 * Creates the running-time text for ControlBarView's timer row and stores it in the owner's
 * timerText field before returning it, so refreshState and getTimerText reach the same view; every
 * call replaces the field.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.panel;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewWithParams;

/**
 * 计时器视图提供者
 * 创建计时器文本显示
 */
final class TimerViewFactory implements ViewProvider {
    private ControlBarView owner;
    private Context context;

    TimerViewFactory(ControlBarView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final ViewWithParams provideView() {
        Context ctx = context;
        
        owner.timerText = new TextView(ctx);
        owner.timerText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        owner.timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        owner.timerText.setTextColor(-1);
        // Starts at 00:00:00, the same text refreshState writes back when status returns to 0.
        owner.timerText.setText("00:00:00");
        
        return new ViewWithParams(owner.timerText);
    }
}
