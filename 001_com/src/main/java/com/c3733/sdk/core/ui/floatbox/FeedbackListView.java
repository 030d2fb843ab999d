/*
 * Shows the user's feedback records as a paged list with pull-to-refresh, load-more and a
 * tap-to-retry text. The constructor builds emptyView and recyclerView over one shared feedbacks
 * list and requests page 1. Each request creates a FeedbackLoadCallback, which fills feedbacks,
 * advances page after a non-empty reply and switches between the list and the retry text.
 * RefreshListener and a tap on emptyView reset page to 1, while LoadMoreListener asks for page as
 * it stands.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatbox.adapter.FeedbackAdapter;
import com.sdk.core.ui.floatview.view.BackHandler;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表视图
 * 功能：
 * 1. 显示用户的意见反馈记录列表
 * 2. 支持下拉刷新和加载更多（分页加载）
 * 3. 加载失败时提供重试功能
 * 4. 保存和恢复列表滚动位置
 * 5. 通过CountListener通知外部加载的项目数量
 */
public final class FeedbackListView extends ScaledRelativeLayout implements BackHandler {

    /**
     * 加载反馈列表
     *
     * @param page 分页页码
     */
    void loadFeedback(int page) {
        // Each call gets its own callback holding the requested page by value, so a reply is
        // judged by the page it asked for, not by page's value when the reply arrives.
        ApiClient.getFeedbackInform(page, new FeedbackLoadCallback(this, page));
    }

    /**
     * 设置计数监听器
     *
     * @param listener 计数监听器
     */
    public final void setCountListener(CountListener listener) {
        // FeedbackLoadCallback reads this when a reply arrives and skips it when null, so the
        // first page's count reaches a listener only if the listener is set before that reply.
        this.countListener = listener;
    }

    /**
     * Views are built in the constructor, so the three init hooks do nothing.
     */
    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData(Context context) {
    }

    @Override
    protected final void initListeners(Context context) {
    }

    /**
     * 不处理返回键
     *
     * @return false
     */
    @Override
    public final boolean handleBack() {
        return false;
    }

    /**
     * 判断是否可以处理返回键
     *
     * @return false
     */
    @Override
    public final boolean isInSpecialPage() {
        return false;
    }

    /**
     * 视图附加到窗口时调用 - 恢复列表滚动位置
     */
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 如果存在列表视图，恢复之前保存的滚动位置
        if (recyclerView != null) {
            // Before any detach both values are still 0, so the first attach restores the top of
            // the list.
            recyclerView.restorePosition(firstVisiblePosition, firstVisibleOffset);
        }
    }

    /**
     * 处理点击事件
     * 点击重试文本时重新加载第一页
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // emptyView fills the whole view and is shown only after a failed load, so a tap on it
        // restarts from the first page.
        if (v == emptyView) {
            emptyView.setVisibility(INVISIBLE);  // 隐藏重试文本
            page = 1;                            // 重置页码
            loadFeedback(page);                  // 重新加载数据
        }
    }

    /**
     * 视图从窗口分离时调用 - 保存列表滚动位置
     */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 如果存在列表视图，保存当前滚动位置
        if (recyclerView != null) {
            // 保存第一个可见项的位置
            firstVisiblePosition = recyclerView.getScrollPosition();
            // 保存第一个可见项的顶部偏移
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild != null) {
                // The top can be negative when the first row is partly scrolled off; that value is
                // passed unchanged to restorePosition.
                firstVisibleOffset = firstChild.getTop();
            } else {
                firstVisibleOffset = 0;
            }
        }
    }

    /**
     * 窗口可见性变化时调用
     * 当窗口变为可见时，结束刷新状态
     *
     * @param visibility 可见性状态（VISIBLE/INVISIBLE/GONE）
     */
    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && recyclerView != null) {
            recyclerView.finishRefresh();
        }
    }

    /* 页面数据 */

    int page = 1;                                  // 当前要加载的页码
    /**
     * This same list instance is handed to the adapter, so callbacks change it in place and then
     * call notifyDataSetChanged; assigning a new list here would leave the adapter on the old one.
     */
    List<PayChannels> feedbacks;                   // 反馈列表数据
    TextView emptyView;                            // 加载失败时的重试文本
    GiftListView recyclerView;                     // 列表视图
    FeedbackAdapter adapter;                       // 适配器

    /* 计数监听 */
    CountListener countListener;                   // 计数监听器

    /* 滚动位置保存 */
    private int firstVisiblePosition;               // 第一个可见项的位置
    private int firstVisibleOffset;                 // 第一个可见项的顶部偏移

    /**
     * 构造函数
     * 创建重试文本和列表视图，并加载第一页数据
     */
    public FeedbackListView(Context context) {
        super(context);
        // 设置背景色为浅灰色
        setBackgroundColor(0xFFF2F2F2);

        // 创建重试文本
        emptyView = ViewFactory.createTextView(context, LocaleStrings.clickToRetry, Color.GRAY, getPixelWith750(26));
        // FeedbackLoadCallback later switches it between VISIBLE and INVISIBLE.
        emptyView.setVisibility(GONE);  // 初始隐藏
        // 添加到布局并设置点击监听
        addView(emptyView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        emptyView.setOnClickListener(this);

        // 创建列表视图
        recyclerView = new GiftListView(context);
        recyclerView.init();
        recyclerView.setClipToPadding(false);  // 禁用裁剪内边距

        // 初始化数据和适配器
        feedbacks = new ArrayList<>();
        adapter = new FeedbackAdapter(getContext(), feedbacks);
        recyclerView.setAdapter(adapter);
        // 设置下拉刷新回调
        recyclerView.setRefreshCallback(new RefreshListener(this));
        // 设置加载更多回调
        recyclerView.setActionCallback(new LoadMoreListener(this));

        // 添加到布局
        addView(recyclerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // 首次加载第一页数据
        page = 1;
        // Loading starts during construction; the callback uses recyclerView, emptyView, feedbacks
        // and adapter, which are all assigned above this call.
        loadFeedback(page);
    }
}
