package com.c3733.sdk.core.toolbox.autoclick.task;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public final class LayoutBuilder {
    /**
     * Builds a horizontal, centered row holding the providers' views in argument order. A null
     * array or a null entry is skipped, but provideView() itself must not return null.
     */
    public static LinearLayout createRow(Context context, ViewProvider... viewProviderArr) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(linearLayout.hashCode());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        if (viewProviderArr != null) {
            for (ViewProvider viewProvider : viewProviderArr) {
                if (viewProvider != null) {
                    ViewWithParams viewWithParams = viewProvider.provideView();
                    if (viewWithParams.getLayoutParams() != null) {
                        linearLayout.addView(viewWithParams.getView(), viewWithParams.getLayoutParams());
                    } else {
                        // Without params, LinearLayout applies its own defaults.
                        linearLayout.addView(viewWithParams.getView());
                    }
                }
            }
        }
        return linearLayout;
    }
}
