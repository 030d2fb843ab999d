package com.c3733.sdk.core.toolbox.autoclick.ui2.picker;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel over a list of items, built on NumberPicker.
 */
public class StyledSpinner<T> extends NumberPicker {
    private final List<T> items = new ArrayList<>();
    private PickerAdapter adapter;
    private PickerStyle style;
    private boolean loop;

    public StyledSpinner(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setLoopEnabled(boolean loop) {
        this.loop = loop;
        setWrapSelectorWheel(loop);
    }

    /**
     * NumberPicker always shows three rows, so the count has no effect.
     */
    public void setVisibleItemCount(int count) {
    }

    public void setStyle(PickerStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(style.textColor);
        }
    }

    public void setSkin(PickerTheme theme) {
        if (Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(theme == PickerTheme.Holo && style != null ? style.dividerWidth : 0);
        }
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        refresh();
    }

    public void setItemAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /**
     * An index outside the list (e.g. -1 for an unknown value) is ignored.
     */
    public void setSelection(int index) {
        if (index >= 0 && index < items.size()) {
            setValue(index);
        }
    }

    public T getSelectionItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }

    private void refresh() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = adapter != null ? adapter.getItemText(items.get(i)) : String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            setDisplayedValues(labels);
        }
        setWrapSelectorWheel(loop);
    }
}
