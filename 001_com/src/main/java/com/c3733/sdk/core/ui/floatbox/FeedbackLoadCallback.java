/*
 * Applies one feedback-page reply to its FeedbackListView. A failed request toasts the message,
 * stops refreshing and swaps the list for the retry text. Any reply that arrives shows the list
 * again. When the server reports success, feedbackList is parsed into PayChannels: page 1 replaces
 * the old rows, a non-empty page is appended and advances the view's page, and an empty page shows
 * the empty or no-more state, after which the count listener and the adapter are told.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈列表加载回调类
 * 功能：
 * 1. 处理网络请求成功/失败的回调
 * 2. 解析服务器返回的JSON数据
 * 3. 管理数据列表
 * 4. 处理分页加载和数据刷新
 * 5. 通知计数监听器加载的项目数量
 * 6. 控制UI显示状态（重试文本、列表、加载结束）
 */
final class FeedbackLoadCallback extends ResponseCallback {

    /**
     * 构造函数
     *
     * @param container 所属的反馈列表视图
     * @param currentPage 当前请求的页码
     */
    FeedbackLoadCallback(FeedbackListView container, int currentPage) {
        this.owner = container;
        this.page = currentPage;
    }

    /**
     * 请求失败回调
     * 处理：
     * 1. 显示错误提示
     * 2. 结束刷新状态
     * 3. 隐藏列表，显示错误信息和重试提示
     *
     * @param code 错误码
     * @param msg 错误消息
     */
    @Override
    public final void onFailure(int code, String msg) {
        // 显示错误提示
        if (!TextUtils.isEmpty(msg)) StringUtils.showToast(msg);
        // 结束刷新
        owner.recyclerView.finishRefresh();
        // 隐藏列表，显示重试文本
        owner.recyclerView.setVisibility(View.INVISIBLE);
        owner.emptyView.setVisibility(View.VISIBLE);
        // 显示错误信息和重试提示
        owner.emptyView.setText((TextUtils.isEmpty(msg) ? "" : msg + "\n") + LocaleStrings.clickToRetry);
    }

    /**
     * 请求成功回调
     * 处理：
     * 1. 结束刷新状态
     * 2. 解析JSON数据
     * 3. 管理数据列表（第一页清空，追加数据）
     * 4. 更新页码和加载状态
     * 5. 通知计数监听器
     * 6. 刷新适配器
     *
     * @param response 服务器响应
     */
    @Override
    public final void onSuccess(JsonResponse response) {
        // 结束刷新
        owner.recyclerView.finishRefresh();
        // 显示列表，隐藏重试文本
        owner.emptyView.setVisibility(View.INVISIBLE);
        // Visibility is switched before parsing, so a non-success reply or a JSONException still
        // leaves the list shown and the retry text hidden.
        owner.recyclerView.setVisibility(View.VISIBLE);

        // 存储当前页解析的数据
        List<PayChannels> newItems = new ArrayList<>();

        // 判断服务器返回是否成功
        if (response.isSuccess()) {
            try {
                // 从响应中提取数据部分
                JSONObject data = response.getData();
                // 获取feedbackList数组
                JSONArray loadArr = data.getJSONArray("feedbackList");

                // A missing or non-array feedbackList makes getJSONArray throw into the catch
                // below, so nothing after it runs; the count reported further down is
                // newItems.size(), which is 0 for an empty page.
                if (loadArr != null) {
                    // 遍历JSON数组，创建数据对象
                    for (int i = 0, len = loadArr.length(); i < len; i++) {
                        PayChannels item = new PayChannels(loadArr.getJSONObject(i));
                        newItems.add(item);
                    }

                    // 第一页时清空列表
                    if (page == 1) {
                        // Clearing happens only after the whole array has parsed, so a bad element
                        // on a refresh leaves the old rows in place.
                        owner.feedbacks.clear();
                    }

                    // 如果有新数据
                    if (newItems.size() > 0) {
                        // 添加到列表
                        owner.feedbacks.addAll(newItems);
                        // 页码加1
                        owner.page += 1;
                        // owner.page grows from its own value, not from this.page: a non-empty
                        // page 1 moves it from 1 to 2, which LoadMoreListener requests next; the
                        // no-more-data flag is then set back to false.
                        owner.recyclerView.setNoMoreData(false);
                    } else {
                        // 没有新数据
                        if (page == 1)
                            // 第一页没有数据，显示空状态
                            owner.recyclerView.showEmptyState();
                        else
                            // 非第一页没有数据，显示"无更多数据"
                            owner.recyclerView.showNoMoreData();
                    }

                    // 通知外部加载的项目数量
                    if (owner.countListener != null)
                        owner.countListener.onItemsLoaded(newItems.size());

                    // 刷新适配器
                    owner.adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // JSON解析异常，记录错误日志
                Logger.logError(e);
            }
        } else {
            // 服务器返回失败，显示错误信息
            StringUtils.showToast(response.getMessage());
        }
    }

    /* 数据 */
    private FeedbackListView owner;  // 使用该回调的反馈列表视图
    /**
     * Fixed at construction, while owner.page may have moved on by the time the reply arrives.
     */
    private int page;                // 当前请求的页码
}
