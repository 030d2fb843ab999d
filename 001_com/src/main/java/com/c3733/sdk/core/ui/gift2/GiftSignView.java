/*
 * Builds a sign-in reward panel from a list of SignInReward entries, then rebuilds its reward grid
 * and footer row as the signed-day count changes. loadPrizes requests the list, and
 * PrizeLoadCallback passes the result to setPrizes. setPrizes stores the list and calls initData,
 * which clears the view and adds the panel only when at least one reward state is not 1. The
 * provider objects created in initData and refreshProgress receive this view. refreshProgress
 * skips whichever of prizeLayout, footerLayout and progressBar is still null.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.HorizontalTabScroll;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.SignInReward;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 签到奖励面板：根据签到奖励配置构建标题栏、奖励网格和底部签到行。
 */
public final class GiftSignView extends ThrottledLinearLayout {
    /** 奖励数量超过每页列数时，按签到天数滚动的横向容器。 */
    HorizontalTabScroll progressBar;
    /** 重新构建奖励网格时的宿主布局。 */
    LinearLayout prizeLayout;
    /** 重新构建底部签到行时的宿主布局。 */
    LinearLayout footerLayout;
    /** 当前签到奖励配置；为空时签到面板不会被添加到界面。 */
    List<SignInReward> prizes = new LinkedList<>();
    /** 奖励网格的每页列数。 */
    int columnCount;
    /** 配置的奖励总数，用于判断是否需要横向滚动。 */
    int prizeCount;
    SignUpdateListener headerView;

    public GiftSignView(final Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {
    }

    /**
     * 使用签到配置重新添加整套面板；所有奖励状态都为 1 时不添加。
     */
    @Override
    protected final void initData(final Context context) {
        // Clearing first means repeated setPrizes calls replace the panel instead of stacking
        // copies; a null or empty list leaves the view empty.
        this.removeAllViews();
        if (prizes == null || prizes.isEmpty()) {
            return;
        }

        // Stops at the first reward whose state is not 1; for states 1, 1, 0 the loop ends on the
        // third entry and the panel is built.
        boolean allGet = true;
        Iterator<SignInReward> iterator = prizes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            SignInReward reward = iterator.next();
            if (reward.getRewardState() != 1) {
                allGet = false;
                break;
            }
        }
        if (allGet) {
            return;
        }

        prizeCount = prizes.size();
        // Defaults only while still 0, so a column count set earlier is kept: 5 in landscape, 6
        // otherwise.
        if (columnCount == 0) {
            columnCount = landscape ? 5 : 6;
        }
        // Header, sign panel and rounded divider providers are passed in that order, each holding
        // this view.
        LinearLayout panel = DeviceInfoCollector.buildLinearLayout(context, 1,
                new LinearItemProvider[]{new SignHeaderItem(this, context),
                        new SignPanelBuilder(this, context),
                        new RoundedDividerBuilder(this, context)});
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = this.scaleTo750(32);
        layoutParams.leftMargin = this.scaleTo750(24);
        layoutParams.rightMargin = this.scaleTo750(24);
        this.addView(panel, layoutParams);
    }

    @Override
    protected final void initListeners(final Context context) {
    }

    @Override
    public final void onClick(final View view) {
    }

    /**
     * 根据签到天数刷新奖励网格和底部签到行。
     *
     * @param context   当前上下文。
     * @param signCount 已签到天数。
     */
    public final void refreshProgress(final Context context, final int signCount) {
        if (prizeLayout != null) {
            // The scroll applies only when there are more rewards than columns; with 6 columns and
            // 5 signed days the ratio is 5.5 / 6 − 0.5 ≈ 0.417.
            if (progressBar != null && prizeCount - columnCount > 0) {
                final float ratio = 1.0F / columnCount * (signCount + 0.5F) - 0.5F;
                progressBar.scrollToRatio(ratio);
            }
            prizeLayout.removeAllViews();
            // Day items sit at even slots with spacers between them: 7 rewards need 13 slots (days
            // at 0, 2 … 12, spacers at 1, 3 … 11), while a single reward gets 2 slots, a day item
            // followed by a spacer.
            LinearItemProvider[] items = new LinearItemProvider[(prizes.size() << 1)
                    - (prizes.size() > 1 ? 1 : 0)];
            for (int i = 0; i < prizes.size(); ++i) {
                items[i << 1] = new SignDayItemBuilder(this, context, i, signCount);
                if (prizes.size() <= 1 || i != prizes.size() - 1) {
                    items[(i << 1) + 1] = new SpacerBuilder(this, context);
                }
            }
            DeviceInfoCollector.addItems(prizeLayout, items);
        }
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            DeviceInfoCollector.addItems(footerLayout, new LinearItemProvider[]{
                    new SignRowBuilder(this, context, signCount)});
        }
    }

    /** 保存签到配置并刷新面板。 */
    public final void setPrizes(final List<SignInReward> prizes) {
        // Passing null is accepted; initData then just clears the view.
        this.prizes = prizes;
        initData(getContext());
    }

    /**
     * 从服务器请求签到奖励配置。
     */
    public final void loadPrizes() {
        ApiClient.getGameSignInInfo(1, new PrizeLoadCallback(this));
    }
}
