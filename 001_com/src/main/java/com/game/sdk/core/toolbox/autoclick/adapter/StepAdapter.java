/*
 * Shows the steps of the current plan as rows built from IntervalRowView. Each row has a 1-based
 * index, a label for the click type, the click count, press time and click interval, and a delete
 * icon. Subviews are cached in a StepViewHolder on the row's tag. The delete icon passes the row's
 * TargetView to the adapter's ItemListener through a StepClickListener created on each bind.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.ItemListener;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.IntervalRowView;

import java.util.List;

public final class StepAdapter extends ArrayAdapter<TargetView> {
    private Context context;

   /**
    * Package-private so StepClickListener can read it at click time.
    */
   ItemListener listener;

    public StepAdapter(Context context, int resId, List<TargetView> list) {
        super(context, 0, list);
        this.context = context;
    }

    public final void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TargetView TargetView = getItem(position);
        TargetView previousTargetView = null;
        if (position != 0) {
            previousTargetView = getItem(position - 1);
        }
        StepViewHolder holder;
        if (view == null) {
            holder = new StepViewHolder();
            IntervalRowView timeView = new IntervalRowView(context);
            holder.indexView = timeView.getLabel();
            holder.typeView = timeView.getValueText();
            holder.holdView = timeView.getCountUnit();
            holder.intervalView = timeView.getDelayUnit();
            holder.extraView = timeView.getDurationUnit();
            holder.rowButton = timeView.getDeleteIcon();
            view = timeView.getRootView();
            view.setTag(holder);
        } else {
            holder = (StepViewHolder) view.getTag();
        }
        FloatingTargetBean prefs = TargetView.getStep();
        // With no step bean, the row is returned without being filled in.
        if (prefs != null) {
            // Position 0 is shown as 1.
            holder.indexView.setText(String.valueOf(position + 1));
            // Type 0 is a tap, shown with a double-click label when the click count is 2 and a
            // single-click label otherwise; type 1 is a long press and type 2 a swipe.
            switch (prefs.getClickType()) {
                case 0:
                    if (prefs.getClickTimes() == 2) {
                        holder.typeView.setText("双击");
                        break;
                    } else {
                        holder.typeView.setText("单击");
                        break;
                    }
                case 1:
                    holder.typeView.setText("长按");
                    break;
                case 2:
                    holder.typeView.setText("滑动");
                    break;
            }
            // holdView shows the click count, intervalView the press time and extraView the click
            // interval, each turned into text by string concatenation.
            holder.holdView.setValue("" + prefs.getClickTimes());
            holder.intervalView.setValue("" + prefs.getPressTime());
            holder.extraView.setValue("" + prefs.getClickInterval());
            // Built on each bind so the icon always refers to the step now shown at this position.
            holder.rowButton.setOnClickListener(new StepClickListener(this, position, TargetView));
        }
        return view;
    }
}
