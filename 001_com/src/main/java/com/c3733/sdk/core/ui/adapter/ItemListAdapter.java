package com.c3733.sdk.core.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.model.TitleContent;
import com.c3733.sdk.core.ui.speed.TitledTextItem;

import java.util.ArrayList;
import java.util.List;

/** The titled paragraphs of a hang-up scheme's detail page (TitledTextItem rows). */
public final class ItemListAdapter extends BaseAdapter {
    private final Context context;
    private List<TitleContent> items = new ArrayList<TitleContent>();

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List<TitleContent> items) {
        this.items = items == null ? new ArrayList<TitleContent>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
        TitledTextItem row = convertView instanceof TitledTextItem ? (TitledTextItem) convertView : new TitledTextItem(context);
        row.setTexts(items.get(position));
        return row;
    }
}
