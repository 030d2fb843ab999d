/*
 * Shows a draggable floating panel that lists the user's gift cards, where clicking a row copies
 * its code. initData builds the header, the close button and a pull-to-refresh list backed by
 * items and adapter, and initListeners then fetches page 1. ListPageCallback fills items and
 * advances page, while LoadMoreListener and RefreshListener request the next page or page 1 again.
 * Touch events move the window through the drag handler, clamped to the visible screen size, which
 * is read again on each drag start and configuration change.
 */
package com.c3733.sdk.core.ui.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.NumberUtils;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.floatview.FloatDragHandler;
import com.c3733.sdk.core.ui.floatview.FloatHost;
import com.c3733.sdk.core.ui.floatview.FloatPanel;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

public final class ListPanelView extends ThrottledLinearLayout implements FloatPanel {
    private ImageView closeButton;
    private RelativeLayout container;
    /**
     * Package-visible so the page callback and the listeners can end refreshes and show the empty
     * or no-more states.
     */
    GiftListView listView;

    /**
     * Shared with the adapter, which reads it directly; callbacks edit it in place and then notify
     * the adapter.
     */
    List<GiftCard> items;
    ItemListAdapter adapter;

    /**
     * The next page to request; it starts at 1 and grows only when a page returns cards.
     */
    int page = 1;

    /**
     * Drag state is captured on ACTION_DOWN and reused for each ACTION_MOVE.
     */
    private PointF touchPoint;
    private float offsetX;
    private float offsetY;
    private float touchX;
    private float touchY;

    /**
     * Panel size in pixels, used as the bounds when the window position is clamped.
     */
    public int panelWidth;
    public int panelHeight;

    private FloatDragHandler dragHandler;

    private int screenWidth;
    private int screenHeight;

    private boolean portrait;

    public ListPanelView(Context context) {
        super(context);

        panelWidth = scaleTo750(492);
        panelHeight = scaleTo750(432);
    }

    /**
     * The callback keeps the requested page so it knows whether to replace the list or append to
     * it.
     */
    void loadPage(int page) {
        ApiClient.getCardMine(page, new ListPageCallback(this, page));
    }

    // Keeps the panel fully inside the screen.
    private void moveTo(int x, int y) {
        // Example: a screen 1080 wide and a panel 400 wide allow x from 0 to 680, so a requested x
        // of 900 becomes 680.
        x = NumberUtils.clamp(x, 0, screenWidth - panelWidth);
        y = NumberUtils.clamp(y, 0, screenHeight - panelHeight);
        // Without a drag handler the clamped position is worked out but not applied.
        if (dragHandler != null) {
            dragHandler.moveTo(this, x, y);
        }
    }

    private void refreshScreenSize() {
        // This requires the SDK's activity context to be an Activity, or the cast throws.
        screenWidth = SignInReward.getVisibleWidth((Activity) GameSDK.defaultSDK().getActivityContext());
        screenHeight = SignInReward.getVisibleHeight((Activity) GameSDK.defaultSDK().getActivityContext());
        portrait = screenWidth < screenHeight;

        // Clamps the current window position again against the new size; this step is skipped when
        // the view has no layout params yet.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        if (params != null) {
            moveTo(params.x, params.y);
        }
    }

    @Override
    protected final void initViews() {
        // Uses container and closeButton, which initData creates, so initData must have run before
        // this.
        container.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected final void initData(Context context) {
        setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFF7F8FA, (float) scaleTo750(16)));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        View pullBar = new View(getContext());
        pullBar.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFB8BDC7, (float) scaleTo750(3)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scaleTo750(80), scaleTo750(6));
        params.topMargin = scaleTo750(16);
        addView(pullBar, params);

        container = new RelativeLayout(getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params2.topMargin = scaleTo750(2);
        addView(container, params2);

        TextView titleView = ViewFactory.createText(getContext(), LocaleStrings.quickCopy, 0xFF121212,
                Gravity.CENTER, true, scaleTo750(28));
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params3.addRule(RelativeLayout.ALIGN_TOP);
        params3.topMargin = scaleTo750(24);
        container.addView(titleView, params3);

        closeButton = ViewFactory.createIcon(getContext(), "close_gray");
        int padding = scaleTo750(10);
        closeButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(scaleTo750(48), scaleTo750(48));
        params4.rightMargin = scaleTo750(14);
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(closeButton, params4);

        listView = new GiftListView(context);
        listView.init();
        // The divider drawable is removed first and its height set afterwards, which leaves an
        // empty gap of 8 dp between rows.
        listView.getListView().setDivider(null);
        listView.getListView().setDividerHeight(dpToPx(8f));
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(-1, -1);
        params5.topMargin = dpToPx(12f);
        listView.setClipToPadding(false);
        params5.addRule(RelativeLayout.BELOW, titleView.getId());
        container.addView(listView, params5);

        items = new ArrayList<>();
        adapter = new ItemListAdapter(context, items);
        // Clicks on rows copy the gift code, using this panel's context.
        adapter.clickListener = new GiftCodeCopyListener(this);
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(new LoadMoreListener(this));
        listView.setRefreshListener(new RefreshListener(this));
    }

    public final void setDragHandler(FloatDragHandler handler) {
        this.dragHandler = handler;
    }

    @Override
    protected final void initListeners(Context context) {
        // touchPoint must exist before the first touch, because onTouchEvent writes into it.
        touchPoint = new PointF();
        page = 1;
        // Loading starts here with page 1, and the screen size is then read so later drags clamp
        // correctly.
        loadPage(page);
        refreshScreenSize();
    }

    @Override
    public final void onPanelShow() {

    }

    @Override
    public final void onPanelHide() {

    }

    @Override
    public final void onPanelDestroy() {

    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            // Clicks on the container also arrive here and do nothing.
            FloatHost.close();
        }
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        // The screen size is refreshed before the drag handler is told, so clamping again uses the
        // bounds of the new orientation.
        refreshScreenSize();
        if (dragHandler != null) {
            dragHandler.onConfigChanged(this);
        }

        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the whole gesture on this view, so MOVE and UP
        // events keep arriving after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                refreshScreenSize();
                touchPoint.x = event.getRawX();
                touchPoint.y = event.getRawY();
                touchX = event.getX();
                touchY = event.getY();
                // Distance between the window origin and the screen origin of the touched view.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
                // Example: rawX 500, a touch at x 100 within the view and a window x of 350 give
                // offsetX 50; moving the finger to rawX 600 then yields window x 600 - 100 - 50 =
                // 450, so the window follows the finger by 100.
                offsetX = touchPoint.x - touchX - params.x;
                offsetY = touchPoint.y - touchY - params.y;
                if (dragHandler != null) {
                    dragHandler.onDragStart(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) (event.getRawX() - touchX - offsetX), (int) (event.getRawY() - touchY - offsetY));
                break;
            // On each release the drop is reported first and the end right after it.
            case MotionEvent.ACTION_UP:
                if (dragHandler != null) {
                    dragHandler.onDragDrop(this);
                }
                if (dragHandler != null) {
                    dragHandler.onDragEnd(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Whenever the panel becomes visible, any refresh indicator still showing is cleared.
        if (visibility == VISIBLE) {
            listView.finishRefresh();
        }
    }
}
