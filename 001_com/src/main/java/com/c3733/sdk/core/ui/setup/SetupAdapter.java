/*
 * List adapter for the settings screen that turns each LaunchRouter into a row. getCount records
 * whether the list is empty, and getView reads that flag to choose one of three views. It returns
 * a single placeholder with a no-content message, a plain divider strip for items without an icon,
 * or a SetupItemView bound to the item and the click consumer. Only SetupItemView rows are
 * recycled.
 */
package com.c3733.sdk.core.ui.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

/**
 * 设置列表适配器.<br>
 */
public final class SetupAdapter extends BaseAdapter {

    private Context context;
    private List<LaunchRouter> items;
    private Consumer<LaunchRouter> listener;
    /**
     * Set by getCount and read by getView, so getView depends on the list calling getCount first;
     * true means one placeholder row stands in for the items.
     */
    private boolean empty;

    public SetupAdapter(Context context, List<LaunchRouter> items, Consumer<LaunchRouter> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        // A null or empty list still reports one row so the empty-state view has a slot; for
        // example, zero items gives a count of 1.
        if (items == null || items.isEmpty()) {
            empty = true;
            return 1;
        } else {
            empty = false;
            return items.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        if (empty) {
            EmptyDataView emptyView = new EmptyDataView(context);
            emptyView.setMessage(LocaleStrings.noContent);
            itemView = emptyView;
        } else {
            LaunchRouter item = items.get(i);
            // icon为空则认为是间隔线.
            if (TextUtils.isEmpty(item.icon)) {
                itemView = new View(context);
                itemView.setBackgroundColor(0xFFF5F5F6);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        SignInReward.scaleToScreen(16));
                itemView.setLayoutParams(params);
            } else {
                // A recycled view is reused only when it is a SetupItemView; empty-state and
                // divider views are built new on every call.
                if (!(view instanceof SetupItemView)) {
                    SetupItemView setupItemView = new SetupItemView(context);
                    setupItemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT));
                    itemView = setupItemView;
                } else {
                    itemView = view;
                }
                ((SetupItemView) itemView).bind(item, listener);
            }
        }
        return itemView;
    }
}
