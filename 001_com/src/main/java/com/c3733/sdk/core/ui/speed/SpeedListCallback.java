/*
 * Handles the tool-list response for SpeedPanelView by rebuilding its item list and adapter. With
 * two or more items the first becomes a full-width grid header; otherwise every item goes into a
 * single-column grid.
 */
package com.c3733.sdk.core.ui.speed;

import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.adapter.FloatToolAdapter;

import java.util.ArrayList;

import org.json.JSONArray;

final class SpeedListCallback extends ResponseCallback
{
    private SpeedPanelView panel;
    
    SpeedListCallback(SpeedPanelView p)
    {
        panel = p;
    }
    
    @Override
    public final void onSuccess(JsonResponse response)
    {
        // The loading dialog and refresh spinner are stopped before any parsing, so they end even
        // when the response fails or parsing throws.
        LoadingDialogs.dismiss();
        
        panel.refreshLayout.setRefreshing(false);
        // The list is replaced on every response. A failed response therefore leaves an empty list
        // while the grid keeps its previous adapter.
        panel.itemList = new ArrayList<ToolBoxItem>();
        try
        {
            if (response.isSuccess())
            {
                JSONArray ar = response.getArray("list");
                if (ar != null && ar.length() > 0)
                {
                    for (int i = 0; i < ar.length(); i++)
                    {
                        panel.itemList.add(new ToolBoxItem(ar.getJSONObject(i)));
                    }
                }
                
                // For example, five items give a header for item 0 and a two-column grid of items
                // 1 to 4. Zero or one item skips the header branch.
                if (panel.itemList.size() > 1)
                {
                    panel.adapter = new FloatToolAdapter(panel.getContext(), panel.floatWindow, null, panel.itemList.subList(1, panel.itemList.size()));
                    panel.gridView.setNumColumns(2);
                    // The header is created only once. Later reloads keep the first header view
                    // and rebind it to the current first item.
                    if (panel.headerItem == null)
                    {
                        panel.headerItem = new ToolItemView(panel.getContext(), null);
                        panel.headerItem.bind(panel.itemList.get(0), panel.floatWindow);
                        panel.gridView.addHeader(panel.headerItem, null, true);
                    }
                    else
                    {
                        panel.headerItem.bind(panel.itemList.get(0), panel.floatWindow);
                    }
                }
                else
                {
                    panel.gridView.setNumColumns(1);
                    panel.adapter = new FloatToolAdapter(panel.getContext(), panel.floatWindow, null, panel.itemList);
                }
                
                panel.gridView.setAdapter(panel.adapter);
            }
        }
        catch (Exception e)
        {
            // JSON errors are printed and swallowed. The adapter assignment below is skipped, so
            // the grid keeps showing its previous contents.
            e.printStackTrace();
        }
    }
}
