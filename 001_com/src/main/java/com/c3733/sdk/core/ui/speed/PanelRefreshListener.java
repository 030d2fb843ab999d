package com.c3733.sdk.core.ui.speed;

/**
 * Connects the refresh layout's listener to the panel, so a pull reloads the list.
 */
final class PanelRefreshListener implements com.c3733.sdk.core.support.v4.e.OnPullRefreshListener
{
    private SpeedPanelView panel;
    
    PanelRefreshListener(SpeedPanelView p)
    {
        panel = p;
    }
    
    // Reloads the tool list when a refresh is triggered
    @Override
    public final void onRefresh()
    {
        panel.loadData();
    }
}
