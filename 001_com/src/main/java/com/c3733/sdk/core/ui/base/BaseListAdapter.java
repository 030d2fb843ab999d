package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.callback.Consumer;

import java.util.List;

/**
 * List adapter over a plain list: a subclass makes the row view, says which views it can reuse and
 * binds an element (with the click consumer) to a row.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;
    protected List list;
    private Consumer consumer;

    public BaseListAdapter(Context context, List list, Consumer consumer) {
        this.context = context;
        this.list = list;
        this.consumer = consumer;
    }

    public abstract boolean isOptionView(View view);

    public abstract View createView();

    public abstract void bindView(View view, Object obj, Consumer consumer);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null && isOptionView(convertView) ? convertView : createView();
        bindView(view, list.get(position), consumer);
        return view;
    }
}
