/*
 * Feeds TaskItem rows to a list view, binding each with the same type and recharge handler. When
 * there are more than three tasks only the first three are shown until setExpanded(true) is
 * called.
 */
package com.c3733.sdk.core.ui.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.TaskItem;
import com.sdk.core.ui.floatview.view.RechargeHandler;

import java.util.List;

/**
 * 任务列表
 */

public final class TaskListAdapter extends BaseAdapter {

    private final Context context;
    private int type;
    private RechargeHandler callback;
    private final List<TaskItem> tasks;
    /**
     * Has an effect only when there are more than three tasks; it is toggled from outside through
     * setExpanded.
     */
    private boolean expanded = false;       // 是否展开任务

    public TaskListAdapter(Context context, int type, RechargeHandler callback, List<TaskItem> tasks) {
        this.context = context;
        this.type = type;
        this.callback = callback;
        this.tasks = tasks;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Notifying makes the list ask getCount again, so the row count follows the new flag at
        // once.
        notifyDataSetChanged();
    }

    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public final int getCount() {
        int result;
        if (tasks == null || tasks.isEmpty()) {
            result = 0;
        } else if (tasks.size() > 3) {
            if (expanded) {
                result = tasks.size();
            } else {
                result = 3;
            }
        } else {
            result = tasks.size();
        }
        return result;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TaskItemView itemView;
        // A null convertView fails instanceof, so it gets a new row, as does a recycled view of
        // another class.
        if (convertView instanceof TaskItemView) {
            itemView = (TaskItemView) convertView;
        } else {
            itemView = new TaskItemView(context, this);
        }

        if (position > 0) {
            tasks.get(position - 1);
        }
        // position is always in range because getCount never returns more than tasks.size(), and a
        // null list gives zero rows.
        itemView.bind(tasks.get(position), type, callback);
        return itemView;
    }
}
