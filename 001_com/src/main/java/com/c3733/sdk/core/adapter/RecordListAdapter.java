/*
 * Shows the VIP price levels from ActivityDataCenter as PriceLevelView rows, styled together as
 * one bordered card. The first row is a tinted header with its first two corner values rounded.
 * Later rows alternate white and light grey, and the last row rounds its last two corner values
 * and gets bottom padding. The rows are fetched once, in the constructor, and are not reloaded
 * here.
 */
package com.c3733.sdk.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.model.PriceLevel;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.PriceLevelView;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class RecordListAdapter extends BaseAdapter {
    
    private List<PriceLevel> rows;
    
    private Context context;
    
    /**
     * Scaled from 40 design units. It is used as the left and right padding of every row and as
     * the bottom padding of the last row.
     */
    private int padding;
    
    
    public RecordListAdapter(Context context) {
        this.context = context;
        rows = ActivityDataCenter.getInstance().getVipPrices();
        padding = SignInReward.scaleToScreen(40);
    }

    @Override
    public int getCount() {
        if (rows == null || rows.isEmpty()) {
        	return 0;
        }
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceLevelView itemView;
        if (convertView == null) {
            itemView = new PriceLevelView(context);
        } else {
            itemView = (PriceLevelView) convertView;
        }
        // The header row has a warm background, a brown title and 24-unit radii on the first two
        // corner values. Its last two corner values are 0 even when it is the only row.
        if (position == 0) {
            itemView.setTitleColor(0xFF7A532A);
            itemView.setBackgroundDrawable(DrawableFactory.roundedWithStroke(
                    0xFFF5E2CE, 
                    itemView.getPixelWith750(24), itemView.getPixelWith750(24), 0.0F, 0.0F, 
                    itemView.getPixelWith750(1), 0xFFD3BBA2));
        } else {
            itemView.setTitleColor(0xFF000000);
            // Odd positions are white and even positions from 2 upward are grey. For example, rows
            // 1 and 3 are white and rows 2 and 4 are grey.
            int bgColor = position % 2 == 1 ? 0xFFFFFFFF : 0xFFF5F5F6;
            // With five rows, position 4 is last and gets a 24-unit radius on its last two corner
            // values to close the card.
            boolean isLast = position == rows.size() - 1;
            itemView.setBackgroundDrawable(DrawableFactory.roundedWithStroke(
                    bgColor, 0.0F, 0.0F,
                    isLast ? itemView.getPixelWith750(24) : 0.0F, 
                    isLast ? itemView.getPixelWith750(24) : 0.0F, 
                    itemView.getPixelWith750(1), 0xFFD3BBA2));
        }
        itemView.bind(rows.get(position));
        // Only the last row gets bottom padding, so the middle rows stack with no gaps.
        itemView.setPadding(padding, 0, padding, position == rows.size() - 1 ? padding : 0);
        itemView.setLastItem(position == rows.size() - 1);
        return itemView;
    }

}
