/*
 * Applies the result of a coupon page request to the list view. Both outcomes clear the loading
 * flag and end the pull-to-refresh. The view then either fills the coupon list and adjusts the
 * footer, or empties it and shows the empty view with a message. Every path ends by refreshing the
 * count text, so it matches the stored count.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.TaskList;
import com.c3733.sdk.core.res.LocaleStrings;

final class CouponPageCallback2 extends ResponseCallback {

    private CouponListView2 host;
    /**
     * A value of 0 selects the first footer rule below, and any other value selects the second.
     */
    private int pageType;

    CouponPageCallback2(CouponListView2 host, int pageType) {
        this.host = host;
        this.pageType = pageType;
    }

    @Override
    public final void onFailure(int statusCode, String message) {
        host.count = 0;
        host.coupons.clear();
        host.loading = false;
        host.setHasData(false);

        if (!TextUtils.isEmpty(message)) {
            StringUtils.showToast(message);
        }

        host.listView.finishRefresh();
        host.listView.setVisibility(View.INVISIBLE);
        host.emptyView.setVisibility(View.VISIBLE);
        // A null message still yields the retry prompt. For example, "Timeout" becomes "Timeout",
        // a line break, then the retry text.
        host.emptyView.setText((message == null ? "" : message) + "\n" + LocaleStrings.clickToRetry);
        host.updateCountText();
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        host.loading = false;
        host.listView.finishRefresh();

        if (response.isSuccess()) {
            host.coupons.clear();

            TaskList taskList = new TaskList(response);
            host.count = taskList.totalCount;

            if (taskList.items != null && !taskList.items.isEmpty()) {
                host.coupons.addAll(taskList.items);
            }

            // For page type 0 the footer is added once with showAll false, unless the response or
            // the global setting hides it. It is not removed when the list comes back empty.
            if (pageType == 0) {
                if (!taskList.hidden && !StringUtils.isFooterHidden() && host.listView.getFooterCount() == 0) {
                    host.listView.addFooter(host.footer);
                    host.footer.setShowAll(false);
                }
            } else {
                // Other page types show the footer with showAll true only while coupons exist, and
                // take it away once a response brings none.
                if (!StringUtils.isFooterHidden()) {
                    if (host.coupons != null && host.coupons.size() > 0) {
                        if (host.listView.getFooterCount() == 0) {
                            host.listView.addFooter(host.footer);
                            host.footer.setShowAll(true);
                        }
                    } else if (host.listView.getFooterCount() > 0 && host.footer != null) {
                        host.listView.removeFooter(host.footer);
                    }
                }
            }

            host.adapter.notifyDataSetChanged();
            host.emptyView.setVisibility(View.INVISIBLE);
            host.listView.setVisibility(View.VISIBLE);

            if (host.coupons != null && host.coupons.size() > 0) {
                host.setHasData(true);
            } else {
                host.setHasData(false);
            }
        } else {
            host.count = 0;
            host.coupons.clear();
            host.setHasData(false);
            host.listView.setVisibility(View.INVISIBLE);
            host.emptyView.setVisibility(View.VISIBLE);
            String noDataText = response.getMessage();
            // Without a server message, the empty view shows only the retry prompt on a second
            // line.
            if (noDataText == null) {
                noDataText = "\n" + LocaleStrings.clickToRetry;
            }

            host.emptyView.setText(noDataText);
        }

        host.updateCountText();
    }
}
