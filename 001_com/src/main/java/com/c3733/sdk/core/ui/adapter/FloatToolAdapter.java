package com.c3733.sdk.core.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.sdk.core.ui.floatview.view.FloatMenuView;

import java.util.List;

/**
 * Cells of a tool grid (icon over title). A tap opens the item's page in the float menu:
 * FloatMenuView.openTool, on the given menu or else on the controller's menu.
 */
public final class FloatToolAdapter extends BaseAdapter implements View.OnClickListener {

    private final Context context;
    private final FloatController controller;
    private final FloatMenuView menu;
    private final List<ToolBoxItem> items;

    public FloatToolAdapter(Context context, FloatController controller, FloatMenuView menu, List<ToolBoxItem> items) {
        this.context = context;
        this.controller = controller;
        this.menu = menu;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            cell.addView(title, new LinearLayout.LayoutParams(-2, -2));
            cell.setOnClickListener(this);
        }
        ToolBoxItem item = items.get(position);
        cell.setTag(item);
        ImageLoader.getInstance().loadImage((ImageView) cell.getChildAt(0), item.icon);
        ((TextView) cell.getChildAt(1)).setText(item.title);
        return cell;
    }

    @Override
    public void onClick(View v) {
        ToolBoxItem item = (ToolBoxItem) v.getTag();
        FloatMenuView target = menu != null ? menu : (controller != null ? controller.getContentView() : null);
        if (item != null && target != null) {
            target.openTool(item);
        }
    }
}
