/*
 * Applies one page of the records reply to a TabbedRecordsView. On success, page 1 empties all
 * four lists, and each parsed NewsItem goes to firstItems and, for timeType 1, 2 or 3, also to
 * fourthItems, thirdItems or secondItems. A non-empty page 1 can add a SignBannerView header, and
 * the second to fourth tabs and the tab bar are shown only while their lists hold items. A
 * non-empty page advances the view's page, and then all four adapters refresh. A failed request or
 * a non-success reply hides the header and toasts the message.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.ui.gift2.SignBannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 处理列表分页加载的回调类
 * 功能：解析服务器返回的JSON数据，填充各分类列表，处理头部视图显示，更新列表状态
 */
final class ListLoadCallback extends ResponseCallback {

    /**
     * 构造函数
     *
     * @param owner 所属的视图
     * @param page 请求加载的页码
     */
    ListLoadCallback(TabbedRecordsView owner, int page) {
        this.owner = owner;
        this.pageIndex = page;
    }

    /**
     * 请求失败回调：显示错误信息，隐藏头部，结束刷新状态
     */
    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        // 如果有错误信息，显示Toast提示
        if (!TextUtils.isEmpty(errorMessage)) {
            StringUtils.showToast(errorMessage);
        }

        // 隐藏头部
        TabbedRecordsView.setHeaderVisible(owner, false);

        // 结束刷新
        owner.listView.finishRefresh();
    }

    /**
     * 请求成功回调：解析JSON数据，填充列表，处理头部显示
     */
    @Override
    public final void onSuccess(JsonResponse response) {
        // 结束刷新
        owner.listView.finishRefresh();

        // 判断服务器返回是否成功
        if (response.isSuccess()) {
            try {
                // 从返回数据中获取列表数组
                JSONArray listArray = response.getArray("list");

                // A null array skips every update, leaving lists, tabs and page unchanged.
                if (listArray != null) {
                    int length = listArray.length();

                    // Uses the page this request was made for, which is fixed when the callback is
                    // built.
                    if (pageIndex == 1) {
                        // 第一页：清空所有分类列表
                        owner.firstItems.clear();
                        owner.fourthItems.clear();
                        owner.thirdItems.clear();
                        owner.secondItems.clear();
                    }

                    // 当前页解析出的列表
                    List<NewsItem> currentPageItems = new ArrayList<>();

                    // 解析服务器返回的每一条数据
                    for (int i = 0; i < length; i++) {
                        // An item with timeType 5 joins only firstItems, through currentPageItems
                        // below, and no category list.
                        NewsItem item = new NewsItem(listArray.getJSONObject(i));
                        currentPageItems.add(item);

                        // 根据时间类型添加到对应的分类列表中
                        if (item.timeType == 1) {
                            owner.fourthItems.add(item);
                        } else if (item.timeType == 2) {
                            owner.thirdItems.add(item);
                        } else if (item.timeType == 3) {
                            owner.secondItems.add(item);
                        }
                    }

                    // 处理头部的显示逻辑
                    if (pageIndex == 1) {
                        // Only the first page decides the header: a non-empty page 1 shows it, an
                        // empty one hides it, and later pages leave it alone.
                        if (currentPageItems.size() > 0) {
                            // 列表模式为1时添加头部视图
                            if (owner.listView.getMode() == 1) {
                                // 创建头部视图
                                owner.headerView = new SignBannerView(owner.getContext());
                                // 设置头部内边距
                                owner.headerView.setPadding(
                                        owner.getPixelWith750(20),
                                        owner.getPixelWith750(30),
                                        owner.getPixelWith750(20),
                                        0
                                );
                                // 添加到列表头部
                                owner.listView.addHeaderView(owner.headerView);
                                // 刷新头部状态
                                owner.listView.refreshHeader();
                            }
                            // 显示头部
                            TabbedRecordsView.setHeaderVisible(owner, true);
                        } else {
                            // 第一页没有数据，隐藏头部
                            TabbedRecordsView.setHeaderVisible(owner, false);
                        }
                    }

                    // 根据列表数据量显示/隐藏分类标签
                    owner.secondTab.setVisibility(owner.secondItems.size() > 0 ? View.VISIBLE : View.GONE);
                    // The lists are cleared only on page 1, so their sizes add up across pages.
                    // For example, after pages holding two timeType 2 items and nothing else,
                    // thirdTab is the only category tab left visible; firstTab is never hidden
                    // here.
                    owner.thirdTab.setVisibility(owner.thirdItems.size() > 0 ? View.VISIBLE : View.GONE);
                    owner.fourthTab.setVisibility(owner.fourthItems.size() > 0 ? View.VISIBLE : View.GONE);

                    // 根据是否有分类数据，显示/隐藏标签区域
                    if (owner.secondItems.size() > 0 ||
                            owner.thirdItems.size() > 0 ||
                            owner.fourthItems.size() > 0) {
                        // The bar is shown when any of the three category lists holds an item;
                        // firstItems does not count.
                        owner.tabScroller.setVisibility(View.VISIBLE);
                    } else {
                        owner.tabScroller.setVisibility(View.GONE);
                    }

                    // 如果当前页有数据，将数据添加到第一个列表并更新页码
                    if (currentPageItems.size() > 0) {
                        owner.firstItems.addAll(currentPageItems);
                        // Grows by one from the view's current value whatever pageIndex was; an
                        // empty page leaves it unchanged.
                        owner.page++;
                        owner.listView.setNoMoreData(false);
                    } else {
                        // 当前页没有数据
                        if (pageIndex == 1) {
                            // 第一页没有数据，显示空状态
                            owner.listView.showEmptyState();
                        } else {
                            // 非第一页没有数据，显示没有更多数据
                            owner.listView.showNoMoreData();
                        }
                    }

                    // 通知适配器数据已更新
                    owner.firstAdapter.notifyDataSetChanged();
                    // All four adapters refresh, since one page can change any of the lists.
                    owner.secondAdapter.notifyDataSetChanged();
                    owner.thirdAdapter.notifyDataSetChanged();
                    owner.fourthAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // JSON解析异常，记录错误日志
                Logger.logError(e);
            }
        } else {
            // 服务器返回失败状态
            // 隐藏头部
            TabbedRecordsView.setHeaderVisible(owner, false);

            // 显示服务器返回的错误信息
            StringUtils.showToast(response.getMessage());
        }
    }

    // 成员变量
    private TabbedRecordsView owner;  // 使用该回调的视图

    /**
     * Set at construction and compared with 1 to tell a refresh from a later page.
     */
    private int pageIndex;            // 当前请求的页码
}
