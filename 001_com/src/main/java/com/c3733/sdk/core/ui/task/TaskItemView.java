/*
 * Builds one task row as a rounded card, with a round icon on the left, an action button on the
 * right, and between them a column holding the title and a row of coin and experience rewards.
 * bind fills the views from a TaskItem in one of two ways chosen by type: 0 and 2 follow the
 * task's finished flag, while 1 shows achievement progress. Each bind attaches a new
 * TaskClickListener, which later calls back into goRecharge and, through the reward callbacks,
 * into the adapter field. bind writes to the views that initData creates, so initData must have
 * run first.
 */
package com.c3733.sdk.core.ui.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.TaskItem;
import com.sdk.core.ui.floatview.view.RechargeHandler;

/**
 * 任务 ItemView
 */
public final class TaskItemView extends ThrottledLinearLayout {

    /**
     * Package-visible so CoinClaimCallback and ExpandCallback can call notifyDataSetChanged after
     * a successful claim.
     */
    final TaskListAdapter adapter;

    private ImageView icon;
    private TextView titleText;
    private LinearLayout rewardRow;
    private TextView rewardCoinText;
    private TextView xpText;
    private TextView actionButton;
    /**
     * The task most recently bound; a null bind leaves it unchanged.
     */
    private TaskItem task;

    public TaskItemView(Context context, TaskListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected final void initViews() {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context context) {
        RelativeLayout mainLayout = new RelativeLayout(context);
        Drawable mainBg = DrawableFactory.solidRounded(-1, dpToPx(8));
        mainLayout.setBackgroundDrawable(mainBg);
        // Full width with wrapping height; -1 and -2 are LayoutParams.MATCH_PARENT and
        // WRAP_CONTENT.
        LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(-1, -2);
        mainLp.setMargins(scaleTo750(24), scaleTo750(10), scaleTo750(24), scaleTo750(10));
        addView(mainLayout, mainLp);

        this.actionButton = ViewFactory.createTextView(context, LocaleStrings.goComplete, -13618117, Gravity.CENTER, true, dpToPx(12));
        // Views get an id from their hashCode so the RelativeLayout rules below can anchor to
        // them; RIGHT_OF and LEFT_OF refer to siblings by id.
        actionButton.setId(actionButton.hashCode());
        actionButton.setBackgroundDrawable(DrawableFactory.strokedOutline());
        actionButton.setTextColor(-13618117);
        RelativeLayout.LayoutParams actionButtonLp = new RelativeLayout.LayoutParams(scaleTo750(136), scaleTo750(56));
        actionButtonLp.addRule(RelativeLayout.CENTER_VERTICAL);
        actionButtonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionButtonLp.rightMargin = (scaleTo750(24));
        mainLayout.addView(actionButton, actionButtonLp);

        // Shows the ic_no_data image until bind loads the task icon.
        this.icon = ViewFactory.createImageView(context, "ic_no_data");
        icon.setId(icon.hashCode());
        // 设置内边距，占大小的 40%
        icon.setPadding(scaleTo750(16), scaleTo750(16), scaleTo750(16), scaleTo750(16));
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(GradientDrawable.OVAL);
        iconBg.setColor(-1049607);
        icon.setBackgroundDrawable(iconBg);
        RelativeLayout.LayoutParams portraitParams = new RelativeLayout.LayoutParams(scaleTo750(80), scaleTo750(80));
        portraitParams.addRule(RelativeLayout.CENTER_VERTICAL);
        portraitParams.leftMargin = scaleTo750(24);
        mainLayout.addView(icon, portraitParams);

        // 用于放置标题与金币、经验值
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_VERTICAL);
        centerLayout.setId(centerLayout.hashCode());
        // The centre column spans the space between the icon (RIGHT_OF) and the button (LEFT_OF),
        // so its match-parent width is bounded by those two views.
        RelativeLayout.LayoutParams centerLp = new RelativeLayout.LayoutParams(-1, -1);
        centerLp.addRule(RelativeLayout.RIGHT_OF, icon.getId());
        centerLp.addRule(RelativeLayout.CENTER_VERTICAL);
        centerLp.addRule(RelativeLayout.LEFT_OF, actionButton.getId());
        centerLp.leftMargin = (scaleTo750(20));
        centerLp.topMargin = (scaleTo750(32));
        centerLp.bottomMargin = (scaleTo750(32));
        mainLayout.addView(centerLayout, centerLp);

        this.titleText = ViewFactory.createTextView(context, "", -13618117, Gravity.LEFT, true, scaleTo750(28));
        // Long titles wrap to at most two lines and end in an ellipsis.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-1, -2);
        centerLayout.addView(titleText, titleLp);

        this.rewardRow = new LinearLayout(context);
        rewardRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams coinLayoutLp = new LinearLayout.LayoutParams(-1, -2);
        coinLayoutLp.topMargin = (scaleTo750(16));
        centerLayout.addView(rewardRow, coinLayoutLp);

        this.rewardCoinText = ViewFactory.createTextView(context, "", -33782, Gravity.CENTER, false, scaleTo750(22));
        rewardCoinText.setCompoundDrawablePadding(scaleTo750(6));
        // setCompoundDrawables draws using each drawable's own bounds, so every drawable loaded
        // here is given a 24-unit square first.
        Drawable rewardCoinDrawable = ResourceLoader.loadDrawable("ic_earn_coin_coin");
        rewardCoinDrawable.setBounds(0, 0, scaleTo750(24), scaleTo750(24));
        rewardCoinText.setCompoundDrawables(rewardCoinDrawable, null, null, null);
        LinearLayout.LayoutParams firstHintLp = new LinearLayout.LayoutParams(-2, -2);
        rewardRow.addView(rewardCoinText, firstHintLp);

        this.xpText = ViewFactory.createTextView(context, "", -10459540, Gravity.CENTER, false, scaleTo750(22));
        xpText.setCompoundDrawablePadding(scaleTo750(6));
        Drawable rewardXpDrawable = ResourceLoader.loadDrawable("ic_earn_coin_xp");
        rewardXpDrawable.setBounds(0, 0, scaleTo750(24), scaleTo750(24));
        xpText.setCompoundDrawables(rewardXpDrawable, null, null, null);
        LinearLayout.LayoutParams secondHintLp = new LinearLayout.LayoutParams(-2, -2);
        secondHintLp.leftMargin = (scaleTo750(20));
        rewardRow.addView(xpText, secondHintLp);
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @SuppressLint({"DefaultLocale", "ResourceAsColor"})
    public final void bind(final TaskItem task, final int type, RechargeHandler callback) {
        // A null task hides the row and returns before anything else is rebound.
        if (task == null) {
            setVisibility(View.GONE);
            return;
        } else {
            this.task = task;           // 当前绑定项
            setVisibility(View.VISIBLE);
        }

        // Used as both the placeholder and the error image while the task icon loads.
        Drawable defaultBg = DrawableFactory.solidRounded(-1707777, dpToPx(6));
        // Types 0 and 2 share the finished-based layout and type 1 shows achievement progress; any
        // other type changes no view but still gets a click listener.
        switch (type) {
            case 0:
            case 2:
                ImageLoader.getInstance().loadImageWithPlaceholder(icon, task.sdkIcon, defaultBg, defaultBg, null);
                String title = "";
                if (!StringUtils.isEmpty(task.title)) {
                    title = task.title;
                }
                titleText.setText(title);

                // A plus sign is added only to a non-empty value, so "20" shows as "+20" and an
                // empty exp shows nothing.
                String exp = "";
                if (!StringUtils.isEmpty(task.exp)) {
                    exp = "+" + task.exp;
                }
                xpText.setText(exp);
                xpText.setVisibility(View.VISIBLE);

                String coin = "";
                Drawable dr;
                // Gold takes priority: with gold "50" the row shows "+50" beside the coin icon;
                // only when gold is empty is the coupon text shown, without a plus sign, beside
                // the coupon icon.
                if (StringUtils.isEmpty(task.gold)) {
                    if (!StringUtils.isEmpty(task.coupon)) {
                        coin = task.coupon;
                    }
                    dr = ResourceLoader.loadDrawable("ic_earn_coin_coupon");
                } else {
                    if (!StringUtils.isEmpty(task.gold)) {
                        coin = "+" + task.gold;
                    }
                    dr = ResourceLoader.loadDrawable("ic_earn_coin_coin");
                }
                rewardCoinText.setText(coin);
                // The drawable is loaded fresh on each bind, so its bounds have to be set again
                // here.
                dr.setBounds(0, 0, scaleTo750(24), scaleTo750(24));
                rewardCoinText.setCompoundDrawables(dr, null, null, null);

                /*
                  完成状态
                  0：未完成，1：完成未领奖，2：已领奖
                 */
                switch (task.finished) {
                    // finished values outside 0 to 2 match no case and keep the button as it was
                    // on the previous bind of this recycled row.
                    case 0:
                        actionButton.setBackgroundDrawable(DrawableFactory.strokedOutline());
                        actionButton.setTextColor(-13618117);
                        actionButton.setText(LocaleStrings.goComplete);
                        break;
                    case 1:
                        actionButton.setBackgroundDrawable(DrawableFactory.roundedSolid(-14889324, dpToPx(50)));
                        actionButton.setTextColor(-1);
                        actionButton.setText(LocaleStrings.goClaim);
                        break;
                    case 2:
                        actionButton.setBackgroundDrawable(DrawableFactory.strokedGray());
                        actionButton.setTextColor(-3683119);
                        actionButton.setText(LocaleStrings.completed);
                        break;
                }
                break;
            case 1:
                ImageLoader.getInstance().loadImageWithPlaceholder(icon, task.sdkIcon, defaultBg, defaultBg, null);
                String name = "";
                if (!StringUtils.isEmpty(task.name)) {
                    name = task.name;
                }
                // Shows progress after the name, for example name "Recharge", groupId 3 and
                // needValue 10 give "Recharge(3/10)".
                titleText.setText(name + "(" + task.groupId + "/" + task.needValue + ")");

                // For example a reward of 5 shows as "+5" followed by the localized coin word.
                rewardCoinText.setText("+" + task.reward + LocaleStrings.coin);
                // Achievement rows have no experience value, so that view is hidden; the type 0
                // and 2 branch makes it visible again when the row is recycled.
                xpText.setVisibility(View.GONE);
                // Claimed is checked before progress, so a claimed achievement shows completed
                // even when its progress also meets the target.
                if (task.isClaimed()) {
                    actionButton.setBackgroundDrawable(DrawableFactory.strokedGray());
                    actionButton.setTextColor(-3683119);
                    actionButton.setText(LocaleStrings.completed);
                } else if (task.getGroupValue() >= task.getNeedAmount()) {
                    actionButton.setBackgroundDrawable(DrawableFactory.roundedSolid(-14889324, dpToPx(50)));
                    actionButton.setTextColor(-1);
                    actionButton.setText(LocaleStrings.goClaim);
                } else {
                    // 去完成
                    actionButton.setBackgroundDrawable(DrawableFactory.strokedOutline());
                    actionButton.setTextColor(-13618117);
                    actionButton.setText(LocaleStrings.goComplete);
                }
                break;
        }

        // A new listener on every bind makes a recycled row act on its current task and type
        // rather than on the one it showed before.
        actionButton.setOnClickListener(new TaskClickListener(this, type, task, callback));
    }

    // 去充值
    final void goRecharge(RechargeHandler callback) {
        // Outside a cloud box with cloud enabled in PrefsStore, the recharge URL opens as a
        // PlatformCoin action; in every other case the RechargeHandler opens it, so callback must
        // be non-null there.
        String channel = PayChannels.getPtbUrl();
        if (PrefsStore.getInstance().isCloudEnabled() && !CloudBoxManager.getInstance().isCloudBox()) {
            LaunchRouter.openActionUrl(getContext(), channel, "PlatformCoin");
        } else {
            // Refreshes the inherited landscape flag so the choice below follows the current
            // orientation: one argument in landscape, otherwise the URL plus an empty string.
            updateLandscape();
            if (landscape) {
                callback.openRecharge(channel);
            } else {
                callback.openRecharge(channel, "");
            }
        }
    }

    @Override
    public final void onClick(View v) {
    }
}
