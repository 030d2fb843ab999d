/*
 * Creates the single-run time text for ControlBarView's timer row and stores it in the owner's
 * singleRunText field, so the returned view and the field are the same object; each call replaces
 * the field with a new view.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.panel;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewWithParams;

/**
 * 单次运行文本视图提供者
 * 创建显示单次执行耗时的文本
 */
final class SingleRunViewFactory implements ViewProvider {
    private ControlBarView owner;
    private Context context;

    SingleRunViewFactory(ControlBarView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final ViewWithParams provideView() {
        Context ctx = context;
        
        owner.singleRunText = new TextView(ctx);
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        owner.singleRunText.setTextColor(-1);
        owner.singleRunText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        owner.singleRunText.setText("单次:00:00:00");
        
        owner.singleRunText.setFocusable(false);
        owner.singleRunText.setPadding(0, 0, 0, 0);
        
        return new ViewWithParams(owner.singleRunText);
    }
}
