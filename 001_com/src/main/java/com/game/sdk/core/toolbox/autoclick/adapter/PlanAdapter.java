/*
 * Binds saved plans to rows in the plan list, building each row in code from PlanItemView and
 * caching its subviews in a PlanViewHolder for recycled rows. Each bind attaches four new click
 * listeners for start, settings, delete and more, each holding this adapter and the row's plan.
 * Those listeners read the adapter's listener field when clicked, so a PlanStateListener set after
 * binding still receives the events.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.PlanStateListener;
import com.c3733.sdk.core.toolbox.autoclick.ui2.PlanItemView;

import java.util.List;

public final class PlanAdapter extends ArrayAdapter<FloatingPointPlanBean> {
   /**
    * Package-private so the click listeners in this package can read it; when it is null they skip
    * the callback.
    */
   PlanStateListener listener;

   public final void setListener(PlanStateListener listener) {
        this.listener = listener;
    }

    public PlanAdapter(Context context, int resId, List<FloatingPointPlanBean> schemeList) {
        super(context, 0, schemeList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FloatingPointPlanBean schemeItem = getItem(position);
        PlanViewHolder holder;

        // A new row's subviews are looked up once and kept in its tag, and recycled rows reuse
        // them.
        if (convertView == null) {
            holder = new PlanViewHolder();
            PlanItemView schemeItemView = new PlanItemView(getContext());
            holder.deleteButton = schemeItemView.getDeleteButton();
            holder.nameView = schemeItemView.getLabel();
            holder.startButton = schemeItemView.getStartButton();
            holder.copyButton = schemeItemView.getSettingsButton();
            holder.moreButton = schemeItemView.getMoreIcon();
            convertView = schemeItemView.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (PlanViewHolder) convertView.getTag();
        }

        if (schemeItem != null) {
            holder.nameView.setText(schemeItem.planName);
        }

        // 获取更多按钮位置
        int[] moreButtonLocation = new int[2];
        holder.moreButton.getLocationOnScreen(moreButtonLocation);

        // Listeners are rebuilt on every bind because a recycled row may now show a different plan
        // than the one its old listeners held.
        holder.startButton.setOnClickListener(new PlanStartListener(this, schemeItem));
        // The settings button is wired to duplicating the plan.
        holder.copyButton.setOnClickListener(new PlanSelectListener(this, schemeItem));
        holder.deleteButton.setOnClickListener(new PlanDeleteListener(this, schemeItem));
        holder.moreButton.setOnClickListener(new PlanMoreListener(this, schemeItem));
        return convertView;
    }
}
