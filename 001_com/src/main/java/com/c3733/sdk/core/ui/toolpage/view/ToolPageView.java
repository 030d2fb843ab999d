package com.c3733.sdk.core.ui.toolpage.view;

import android.content.Context;
import android.widget.GridView;

import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.ui.adapter.FloatToolAdapter;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The tool list of the web page toolbar: the getToolBox items in a 4-column grid. */
public final class ToolPageView extends GridView {
    private final List<ToolBoxItem> items = new ArrayList<ToolBoxItem>();

    public ToolPageView(Context context) {
        super(context);
        setNumColumns(4);
        setAdapter(new FloatToolAdapter(context, null, null, items));
    }

    public final void load() {
        ApiClient.getToolBox(new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                super.onSuccess(response);
                if (!response.isSuccess()) {
                    return;
                }
                items.clear();
                JSONArray list = response.getJsonArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    items.add(new ToolBoxItem(list.optJSONObject(i)));
                }
                ((FloatToolAdapter) getAdapter()).notifyDataSetChanged();
            }
        });
    }
}
