/*
 * Supplies a new divider view for ControlBarView's timer row on each call. The divider is a
 * 1dp-wide bar, Dimens.dividerHeight tall, in partly transparent white, with a right margin fixed
 * at construction.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.panel;

import android.content.Context;
import android.view.View;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewWithParams;
import com.c3733.sdk.core.toolbox.autoclick.task.WrapContentParams;

/**
 * 分隔线提供者
 * 创建分隔线视图
 */
final class DividerFactory implements ViewProvider {
    private ControlBarView owner;
    private Context context;
    private int marginRight;

    DividerFactory(ControlBarView owner, Context context, int marginRight) {
        this.owner = owner;
        this.context = context;
        this.marginRight = marginRight;
    }

    @Override
    public final ViewWithParams provideView() {
        Context ctx = context;
        View divider = new View(ctx);
        divider.setBackgroundColor(0x59FFFFFF);
        
        // The width is 1dp converted to pixels; the height is passed through as Dimens gives it,
        // without conversion.
        WrapContentParams params = new WrapContentParams(
                DisplayHelper.getInstance().dpToPx(1.0F), 
                Dimens.dividerHeight
        );
        // ControlBarView passes its dividerSpacing here, which separates the divider from the
        // timer text that follows it.
        params.rightMargin = marginRight;
        
        return new ViewWithParams(divider, params);
    }
}
