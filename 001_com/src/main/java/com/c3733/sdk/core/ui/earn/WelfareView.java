/*
 * Builds a floating-page panel that loads prop cards from the network and shows them in two tabs
 * under a dismissible banner. initData builds the header, tab row, list and banner, and gives each
 * adapter its own card list. requestCards fills those lists from the server, splitting them by
 * classid, and then shows, hides or auto-selects the tabs. selectTab swaps which adapter the list
 * displays. The request code, the window callbacks and the refresh listeners all share pageIndex,
 * the loading flag and the saved scroll position. initListeners and initViews use views and lists
 * that initData creates, so initData has to run before them.
 */
package com.c3733.sdk.core.ui.earn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;
import com.c3733.sdk.core.ui.base.BaseLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.ActionLink;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ExchangeItem;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.ui.task.SimpleTaskListAdapter;
import com.sdk.core.ui.floatview.view.FloatPageHost;
import com.c3733.sdk.core.widget.ActionCallback;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WelfareView extends BaseLinearLayout<FloatPageHost> {

    /**
     * The scrolling list that shows cards for whichever tab is selected. The banner is attached to
     * it as a removable header.
     */
    GiftListView cardList;
    private RelativeLayout header;
    private ImageView closeButton;
    private LinearLayout adContainer;
    TextView tipText;
    TextView firstTab;
    TextView secondTab;

    /**
     * Filled from server entries with classid 33 and shown through firstAdapter. The adapter holds
     * this same list object, so it is cleared and refilled in place rather than replaced.
     */
    List<ExchangeItem> firstCards;
    /**
     * Filled from entries with classid 35 and shown through secondAdapter, which shares this list
     * object in the same way.
     */
    List<ExchangeItem> secondCards;
    SimpleTaskListAdapter firstAdapter;
    SimpleTaskListAdapter secondAdapter;
    /**
     * Page number passed to requestCards. A value of 1 makes the response replace both card lists
     * instead of appending to them.
     */
    int pageIndex = 1;
    /**
     * True from the moment a card request starts until a successful response arrives.
     * onWindowVisibilityChanged reads it to restart a load that has not finished.
     */
    boolean loading = false;
    /**
     * Despite the name, this holds the list's first visible item index, saved on detach and passed
     * back to restorePosition on attach.
     */
    private int savedScrollY;
    /**
     * Pixel top of the list's first child at detach time, used together with savedScrollY to
     * restore the exact offset.
     */
    private int savedScrollTop;
    private FloatPageHost host;
    /**
     * Banner data from the daily gold request. onClick needs its webUrl to be non-empty before it
     * opens the welfare center.
     */
    ActionLink welfareInfo;

    /**
     * The host is wrapped in a one-element array; setData reads element 0 of it.
     */
    public WelfareView(Context context, FloatPageHost host) {
        super(context, new FloatPageHost[]{host});
    }

    /**
     * Creates one tab and adds it to tabLayout with a right margin of scaleTo750(20). The tab's
     * text colour and rounded background both follow the view's selected state, so selectTab only
     * has to toggle setSelected.
     */
    private TextView addTab(String text, LinearLayout tabLayout) {
        TextView tabView = ViewFactory.createTextView(getContext(), text, 0xff3cd279, scaleTo750(26));
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{0xff1cce94, 0xff93999f});
        tabView.setTextColor(colorStateList);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                DrawableFactory.roundedSolid(0xffe4fcf0, scaleTo750(12)));
        // The empty state set matches every state, so it must be added after the selected entry.
        // If it came first, selected tabs would also get the transparent background.
        stateListDrawable.addState(new int[]{},
                DrawableFactory.roundedSolid(Color.TRANSPARENT, scaleTo750(12)));
        tabView.setBackgroundDrawable(stateListDrawable);
        tabView.setPadding(scaleTo750(20), scaleTo750(10), scaleTo750(20), scaleTo750(10));
        tabView.setSelected(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.setMargins(0, 0, scaleTo750(20), 0);
        tabLayout.addView(tabView, lp);
        return tabView;
    }

    /**
     * Starts two independent requests. The banner request sets the tip text or removes the banner.
     * The card request rebuilds the two card lists and the tabs. Only the card request affects the
     * loading flag and the refresh indicator.
     */
    private void requestCards(final int page, boolean showLoading) {
        // 请求福利横幅信息
        ApiClient.getDayGoldTotal(new ResponseCallback() {

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                super.onFailure(statusCode, errorMessage);
            }

            @Override
            public void onSuccess(JsonResponse response) {
                welfareInfo = new ActionLink(response);
                // A banner with no URL has nowhere to go, so the whole banner header is removed
                // from the list rather than left blank.
                if (!StringUtils.isEmpty(welfareInfo.webUrl)) {
                    tipText.setText(StringUtils.isEmpty(welfareInfo.text) ? "" : welfareInfo.text);
                } else {
                    hideAd();
                }
            }
        });
        // Set after the banner request starts but before the card request. It is cleared only in
        // the card request's success callback.
        loading = true;
        ApiClient.getPropCardList(new ResponseCallback() {

            @Override
            public void onSuccess(JsonResponse response) {
                // These run for every response, including unsuccessful ones, so the dialog and the
                // pull-to-refresh spinner always stop once the server answers.
                LoadingDialogs.dismiss();
                loading = false;
                cardList.stopRefreshing();
                if (response.isSuccess()) {
                    try {
                        // Page 1 replaces both lists; any other page appends. For example, a
                        // refresh sets pageIndex to 1, so the old cards are dropped before the new
                        // ones are added.
                        if (page == 1) {
                            firstCards.clear();
                            secondCards.clear();
                        }
                        JSONArray dataArray = response.getJsonArray("card");
                        if (dataArray != null) {
                            JSONObject xxJsonObject = null;
                            JSONArray xxArray = null;
                            for (int i = 0; i < dataArray.length(); i++) {
                                xxJsonObject = dataArray.optJSONObject(i);
                                if (xxJsonObject != null) {
                                    xxArray = dataArray.optJSONObject(i).optJSONArray("list");
                                    // getInt throws when an entry has no numeric classid. The
                                    // catch below then ends the whole pass: entries after it are
                                    // skipped and tab visibility is not updated.
                                    if (dataArray.optJSONObject(i).getInt("classid") == 33) {
                                        if (xxArray != null && xxArray.length() > 0) {
                                            for (int j = 0; j < xxArray.length(); j++) {
                                                firstCards.add(new ExchangeItem(xxArray.optJSONObject(j)));
                                            }
                                        }
                                    } else if (dataArray.optJSONObject(i).getInt("classid") == 35) {
                                        if (xxArray != null && xxArray.length() > 0) {
                                            for (int j = 0; j < xxArray.length(); j++) {
                                                secondCards.add(new ExchangeItem(xxArray.optJSONObject(j)));
                                            }
                                        }
                                    }
                                }
                            }
                            // Counts how many tabs have cards. A tab with an empty list is hidden
                            // so the user can't select an empty category.
                            int visibleCount = 0;
                            if (firstCards != null && !firstCards.isEmpty()) {
                                firstTab.setVisibility(View.VISIBLE);
                                visibleCount++;
                            } else {
                                firstTab.setVisibility(View.GONE);
                            }
                            if (secondCards != null && !secondCards.isEmpty()) {
                                secondTab.setVisibility(View.VISIBLE);
                                visibleCount++;
                            } else {
                                secondTab.setVisibility(View.GONE);
                            }
                            cardList.finishLoading();
                            // Both adapters are notified because either list may have changed,
                            // whichever one is currently bound.
                            secondAdapter.notifyDataSetChanged();
                            firstAdapter.notifyDataSetChanged();
                            // 只有一类卡片时自动选中该标签
                            if (visibleCount == 1) {
                                if (firstTab.getVisibility() == View.VISIBLE) {
                                    selectTab(firstTab, firstAdapter);
                                } else if (secondTab.getVisibility() == View.VISIBLE) {
                                    selectTab(secondTab, secondAdapter);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    StringUtils.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Deselects both tabs before selecting the chosen one, so exactly one tab shows as selected.
     * It then binds that tab's adapter to the list and refreshes it.
     */
    private void selectTab(TextView tabView, SimpleTaskListAdapter adapter) {
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        tabView.setSelected(true);
        cardList.bindAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The null checks allow this to be called from the banner callback or a click without
     * depending on when initData ran.
     */
    final void hideAd() {
        if(cardList != null && adContainer != null) {
            cardList.removeHeader(adContainer);
        }
    }

    /**
     * Always starts from page 1, so the first load replaces any cards already in the lists.
     */
    @Override
    protected final void initViews() {
        pageIndex = 1;
        // requestCards writes to tipText, cardList, the tabs and the adapters, so those must
        // already have been built by initData.
        requestCards(pageIndex,  true);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff2f2f2);

        header = new RelativeLayout(context);
        header.setBackgroundColor(Color.WHITE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. This header fills the width and is a fixed
        // 40dp tall.
        LayoutParams lpHeader = new LayoutParams(-1, dpToPx(40));
        addView(header, lpHeader);
        TextView headerTitle = ViewFactory.createStyledTextView(context, "", 0xff191b1f, Gravity.CENTER, false, scaleTo750(26));
        // Gives the title a view id so RelativeLayout rules can refer to it.
        headerTitle.setId(headerTitle.hashCode());
        RelativeLayout.LayoutParams lpHeaderTitle = new RelativeLayout.LayoutParams(-2, -2);
        lpHeaderTitle.addRule(RelativeLayout.CENTER_VERTICAL);
        lpHeaderTitle.leftMargin = scaleTo750(24);
        header.addView(headerTitle, lpHeaderTitle);
        TextView historyView = ViewFactory.createStyledTextView(context, LocaleStrings.myGifts, 0xff191b1f, Gravity.CENTER, false, scaleTo750(28));
        historyView.setCompoundDrawablePadding(scaleTo750(10));
        RelativeLayout.LayoutParams lpHistoryView = new RelativeLayout.LayoutParams(-2, -2);
        lpHistoryView.addRule(RelativeLayout.CENTER_VERTICAL);
        lpHistoryView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpHistoryView.rightMargin = scaleTo750(24);
        // The right-arrow and gift icons get explicit bounds because setCompoundDrawables, unlike
        // the intrinsic-bounds variant, draws nothing without them.
        Drawable gDrawable = ResourceLoader.getDrawable("arrow_right_12");
        gDrawable.setBounds(0, 0, scaleTo750(20), scaleTo750(20));
        Drawable hDrawable = ResourceLoader.getDrawable("ic_gift_left");
        hDrawable.setBounds(0, 0, scaleTo750(35), scaleTo750(35));
        historyView.setCompoundDrawables(hDrawable, null, gDrawable, null);
        header.addView(historyView, lpHistoryView);

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setPadding(scaleTo750(24), scaleTo750(14), scaleTo750(24), scaleTo750(14));
        LayoutParams lpTabLayout = new LayoutParams(-1, -2);
        addView(tabLayout, lpTabLayout);
        firstTab = addTab(LocaleStrings.exchangeProps, tabLayout);
        // Both tabs start hidden. requestCards shows each one only once its card list is
        // non-empty.
        firstTab.setVisibility(View.GONE);
        secondTab = addTab(LocaleStrings.buyProps, tabLayout);
        secondTab.setVisibility(View.GONE);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);

        cardList = new GiftListView(context);
        cardList.initList();
        LayoutParams lpCardList = new LayoutParams(-1, -1);
        addView(cardList, lpCardList);

        // 列表头部的福利横幅
        adContainer = new LinearLayout(context);
        // Clipping is turned off on the banner and its inner layout so that the close button,
        // pushed past the corner by negative margins, still draws.
        adContainer.setClipChildren(false);
        RelativeLayout rl = new RelativeLayout(context);
        rl.setClipChildren(false);
        rl.setBackgroundDrawable(DrawableFactory.warmGradient(scaleTo750(15)));
        LayoutParams lpRl = new LayoutParams(-1, dpToPx(48));
        int side = scaleTo750(24);
        int top = scaleTo750(28);
        lpRl.leftMargin = lpRl.rightMargin = side;
        lpRl.topMargin = top;
        lpRl.bottomMargin = dpToPx(7);
        adContainer.addView(rl, lpRl);
        TextView claim = ViewFactory.createStyledTextView(context, LocaleStrings.goClaim, Color.WHITE, Gravity.CENTER, true, dpToPx(11));
        claim.setBackgroundDrawable(DrawableFactory.redGradient(dpToPx(41)));
        RelativeLayout.LayoutParams lpClaim = new RelativeLayout.LayoutParams(dpToPx(64), dpToPx(24));
        lpClaim.addRule(RelativeLayout.CENTER_VERTICAL);
        lpClaim.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpClaim.rightMargin = dpToPx(12);
        rl.addView(claim, lpClaim);
        ImageView tag = ViewFactory.createImageView(context, "ic_welfare_ad_coin");
        RelativeLayout.LayoutParams lpTag = new RelativeLayout.LayoutParams(-2, -2);
        lpTag.addRule(RelativeLayout.CENTER_VERTICAL);
        lpTag.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lpTag.leftMargin = dpToPx(10);
        rl.addView(tag, lpTag);
        tipText = ViewFactory.createStyledTextView(context, "", 0xff714028, Gravity.LEFT, true, dpToPx(11));
        RelativeLayout.LayoutParams lpTipText = new RelativeLayout.LayoutParams(-1, -2);
        lpTipText.leftMargin = dpToPx(10);
        lpTipText.addRule(RelativeLayout.CENTER_VERTICAL);
        // Places the tip text between the coin image and the claim button, so long text cannot run
        // under either one.
        lpTipText.addRule(RelativeLayout.LEFT_OF, claim.getId());
        lpTipText.addRule(RelativeLayout.RIGHT_OF, tag.getId());
        rl.addView(tipText, lpTipText);
        closeButton = ViewFactory.createImageView(context, "ic_welfare_ad_close");
        // The large padding enlarges the close icon's tap area. The negative margins below pull
        // that padded area back out past the banner's top-right corner.
        closeButton.setPadding(scaleTo750(32), scaleTo750(32), scaleTo750(32), scaleTo750(32));
        RelativeLayout.LayoutParams lpClose = new RelativeLayout.LayoutParams(-2, -2);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpClose.rightMargin = -dpToPx(20);
        lpClose.topMargin = -dpToPx(20);
        rl.addView(closeButton, lpClose);

        cardList.addHeader(adContainer);

        firstCards = new ArrayList<>();
        secondCards = new ArrayList<>();
        firstAdapter = new SimpleTaskListAdapter(getContext(), firstCards);
        secondAdapter = new SimpleTaskListAdapter(getContext(), secondCards);
        // Binds the first adapter right away, while both tabs are still hidden, so the list has an
        // adapter before any data arrives.
        selectTab(firstTab, firstAdapter);

        cardList.setActionCallback(new ActionCallback() {
            @Override
            public void onAction() {
                // Reloads with the current pageIndex. While it is still 1, this clears and reloads
                // both lists.
                requestCards(pageIndex, false);
            }
        });
        cardList.setRefreshListener(new OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh always goes back to page 1, which replaces the cards instead of
                // appending them.
                pageIndex = 1;
                requestCards(pageIndex, false);
            }
        });

        Account userInfo = CoreApi.getUserInfo();
        if (userInfo != null) {
            AccountSwitchInfo gameInfo = userInfo.gameInfo;
            if (gameInfo != null) {
                // The header title stays empty unless both the signed-in account and its game info
                // are present.
                headerTitle.setText("当前小号：" + gameInfo.name);
            }
        }
    }

    @Override
    protected final void setData(FloatPageHost... params) {
        // Reads the single element of the array built in the constructor. host is later used by
        // onClick for the header tap.
        host = params[0];
    }

    @Override
    protected final void initListeners() {
        // The header, close button and banner are all created in initData, so this must run after
        // it.
        header.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        adContainer.setOnClickListener(this);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cardList != null) {
            // Restores the index and offset saved in onDetachedFromWindow. Before the first detach
            // both are 0.
            cardList.restorePosition(savedScrollY, savedScrollTop);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == header) {
            // Tapping anywhere on the header, not only the gifts label, opens the gifts page.
            host.openMyGifts();
        } else if (v == closeButton) {
            hideAd();
        } else if (v == adContainer) {
            // Only checks that the banner has a URL. openWelfareCenter receives just the context,
            // not the URL.
            if (welfareInfo != null && !StringUtils.isEmpty(welfareInfo.webUrl)) {
                LaunchRouter.openWelfareCenter(getContext());
            }
        } else if (v == firstTab) {
            selectTab(firstTab, firstAdapter);
        } else if (v == secondTab) {
            selectTab(secondTab, secondAdapter);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cardList != null) {
            // Saves the first visible item index and its child's top offset, so re-attaching can
            // return to the same scroll position.
            savedScrollY = cardList.getFirstVisibleIndex();
            View topChild = cardList.getChildAt(0);
            savedScrollTop = topChild != null ? topChild.getTop() : 0;
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // If the window becomes visible while a card request is still marked as loading, the load
        // restarts from page 1 and the refresh spinner is stopped.
        if(visibility == VISIBLE && loading) {
            pageIndex = 1;
            requestCards(pageIndex, false);
            if(cardList != null) {
                cardList.stopRefreshing();
            }
        }
    }
}
