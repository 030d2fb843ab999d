/*
 * Shows a title bar above a pull-to-refresh grid of tool entries, with a SignBannerView below, and
 * requests the list from ApiClient on every refresh, on the first setup and whenever its window
 * becomes visible. initData builds the views, then initListeners puts the root layout on a
 * ViewStack over the content frame and starts the first load. SpeedListCallback fills the
 * package-private grid, header, adapter and list fields when the response arrives. Back handling
 * first offers the key to a top page that is a FloatViewPage, then acts on the stack while it can
 * go back, and detaching returns the stack to its root.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.ui.base.Visible;
import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.sdk.core.ui.floatview.view.BackHandler;
import com.sdk.core.ui.floatview.view.FloatViewPage;
import com.c3733.sdk.core.ui.gift2.SignBannerView;
import com.c3733.sdk.core.ui.adapter.FloatToolAdapter;
import com.c3733.sdk.core.widget.HeaderGridView;

import java.util.List;

@SuppressLint("ResourceAsColor") @Deprecated
public final class SpeedPanelView extends ScaledRelativeLayout implements Visible, BackHandler
{
    private FrameLayout contentFrame;
    private LinearLayout rootLayout;
    private ViewStack stateManager;
    
    /**
     * Package-private because SpeedListCallback writes these fields directly when a response
     * arrives.
     */
    com.c3733.sdk.core.support.v4.e.PullRefreshLayout refreshLayout;
    HeaderGridView gridView;
    ToolItemView headerItem;
    FloatToolAdapter adapter;
    List<ToolBoxItem> itemList;
    
    /**
     * Limits the blocking loading dialog to the first request. Later reloads show only the refresh
     * layout's own state.
     */
    private boolean firstLoad = true;
    FloatController floatWindow;
    
    public SpeedPanelView(Context context, FloatController window)
    {
        super(context);
        
        floatWindow = window;
    }
    
    @Override
    protected final void initViews()
    {}
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected final void initData(Context context)
    {
        contentFrame = new FrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        rootLayout = new LinearLayout(context);
        setBackgroundColor(Color.WHITE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        
        RelativeLayout headerView = new RelativeLayout(context);
        headerView.setId(headerView.hashCode());
        headerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(92));
        rootLayout.addView(headerView, headerParams);
        
        TextView titleView = ViewFactory.createText(context, LocaleStrings.toolbox, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32));
        headerView.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        
        View divider = new View(context);
        divider.setBackgroundColor(0xffebebeb);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(1));
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        headerView.addView(divider, dividerParams);
        
        refreshLayout = ViewFactory.createRefreshLayout(context);
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        refreshParams.weight = 1;
        rootLayout.addView(refreshLayout, refreshParams);
        
        gridView = new HeaderGridView(context);
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(getPixelWith750(20));
        gridView.setHorizontalSpacing(getPixelWith750(20));
        gridView.setSelector(DrawableFactory.solidColor(0x00000000));
        gridView.setCacheColorHint(0x00000000);
        gridView.setPadding(getPixelWith750(20), getPixelWith750(30), getPixelWith750(20), 0);
        ViewGroup.LayoutParams gridParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.addView(gridView, gridParams);
        
        SignBannerView giftBanner = new SignBannerView(context);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.bottomMargin = getPixelWith750(30);
        rootLayout.addView(giftBanner, bannerParams);
        
        refreshLayout.setOnRefreshListener(new PanelRefreshListener(this));
    }

    @Override
    protected final void initListeners(Context context)
    {
        // Uses contentFrame and rootLayout, which exist only after initData, so this method must
        // run after it.
        stateManager = new ViewStack(contentFrame);
        stateManager.push(rootLayout);
        
        loadData();
    }
    
    @Override
    public final void show()
    {}
    
    @Override
    public final void hide()
    {}
    
    @Override
    public final void onClick(View v)
    {}
    
    /**
     * Always true, regardless of what the stack holds.
     */
    @Override
    public final boolean isInSpecialPage()
    {
        return true;
    }
    
    @Override
    public final boolean handleBack()
    {
        // Back is consumed only while the stack can go back. refreshState then pops the top page,
        // sliding it out across the panel. Returning false leaves the back press to the caller.
        if (stateManager.canGoBack())
        {
            refreshState();
            return true;
        }
        else
        {
            return false;
        }
    }
    
    @Override
    protected final void onDetachedFromWindow()
    {
        // The stack is created in initListeners, so it may still be null if the view is detached
        // before that ran.
        if (stateManager != null)
        {
            stateManager.popToRoot();
        }
        
        System.gc();
        super.onDetachedFromWindow();
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            View topStateView = stateManager.peek();
            // A FloatViewPage on top gets the key first. Only if it does not consume it does the
            // panel act on its own stack.
            if (topStateView != null && topStateView instanceof FloatViewPage && topStateView.onKeyDown(keyCode, event))
            {
                return true;
            }
            else if (stateManager.canGoBack())
            {
                refreshState();
                return true;
            }
        }
        
        // Key-up events, other keys and back presses with nothing to go back to are all left
        // unhandled.
        return false;
    }
    
    @Override
    protected final void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // Combined with the call in initListeners, this can send two requests when the panel first
        // appears. Each response simply rebuilds the list again.
        if (visibility == View.VISIBLE)
        {
            loadData();
        }
    }
    
    final void loadData()
    {
        if (firstLoad)
        {
            LoadingDialogs.showForCurrentActivity();
            firstLoad = false;
        }
        
        // The request always runs, even when a previous one is still pending. Whichever response
        // arrives last decides the grid's contents.
        ApiClient.getToolBox(new SpeedListCallback(this));
    }
    
    private void refreshState()
    {
        // Pops the top page of the stack, sliding it out across the panel.
        stateManager.resize(StringUtils.toWidthSpec(getHeight()), StringUtils.toHeightSpec(getHeight()));
    }
}
