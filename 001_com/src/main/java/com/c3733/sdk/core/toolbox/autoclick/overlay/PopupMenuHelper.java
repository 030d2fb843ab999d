/*
 * Builds a popup with two items stacked vertically and shows it to the left of an anchor view. Its
 * background is a dark bubble whose pointer faces right, toward the anchor. The window is kept in
 * a static field so that the item listeners can dismiss it, and each call to show replaces that
 * reference.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class PopupMenuHelper {
    /**
     * Set only by show; the item listeners call dismiss on it without a null check, so a click can
     * only arrive after show has run.
     */
    static PopupWindow popupWindow = null;

    private static TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(16.0f);
        item.setPadding(20, 20, 20, 20);
        item.setBackgroundColor(Color.TRANSPARENT);
        return item;
    }

    public static void show(Context context, View anchor, int mode, MenuCallback callback) {
        LinearLayout layout = new LinearLayout(context);
        int spacing = 16;
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(spacing, spacing, spacing, spacing);

        TextView firstItem = createItem(context, "");
        firstItem.setOnClickListener(new MenuFirstClickListener(callback));
        layout.addView(firstItem);
        
        TextView secondItem = createItem(context, "");
        secondItem.setOnClickListener(new MenuSecondClickListener(callback));
        layout.addView(secondItem);
        
        Drawable background = new ArrowBubbleDrawable(0xcc222222, 2, 16, 24, 12);
        // -2 is WRAP_CONTENT for both sides, and false makes the window not focusable.
        popupWindow = new PopupWindow(layout, -2, -2, false);
        layout.setBackground(background);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        
        int anchorX = location[0];
        int anchorY = location[1];
        // Measuring with two zero specs (UNSPECIFIED) gives the layout's natural size before it is
        // shown, which the position math needs.
        layout.measure(0, 0);
        
        int menuWidth = layout.getMeasuredWidth();
        int menuHeight = layout.getMeasuredHeight();
        // Centres the menu on the anchor's height: an anchor at y 300 that is 100 tall, with an 80
        // tall menu, gives 300 + 10 = 310.
        int menuY = anchorY + (anchor.getHeight() - menuHeight) / 2;
        
        // The menu's right edge ends 16 px left of the anchor's left edge, where the right-facing
        // pointer sits.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorX - menuWidth - spacing, menuY);
    }
}
