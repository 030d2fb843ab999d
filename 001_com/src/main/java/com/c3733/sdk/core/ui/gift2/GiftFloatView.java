/*
 * Vertical panel with a title bar holding a back icon and a quick-copy button, then a gift list
 * that fills the remaining height, then a sign-in banner at the bottom. setData sorts the host
 * argument by its runtime type into one of three fields. initData builds a GiftPanelView only if
 * one of those fields is already set, and the back button notifies whichever host is present. The
 * list reports a Boolean through FloatVisibilityListener, which hides or restores the banner. The
 * quick-copy button does not touch the list; it sends a local broadcast asking for the gift float
 * to be shown.
 */
package com.c3733.sdk.core.ui.gift2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.BaseLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.sdk.core.ui.floatview.view.FloatPanelView;
import com.c3733.sdk.core.ui.gift.GiftPanelView;
import com.c3733.sdk.utils.LightBroadcastManager;

@SuppressLint("ResourceAsColor")
public final class GiftFloatView extends BaseLinearLayout<View> {

    private ImageView backButton;
    private LinearLayout giftButton;
    /**
     * setData sets at most one of these three host fields and leaves the others null. If the first
     * argument matches none of the types, all three stay null.
     */
    private FloatMenuView menuView;
    private FloatPageListener pageListener;
    private FloatPanelView panelView;
    /**
     * This field is package-visible so FloatVisibilityListener can hide or refresh the banner. It
     * stays null until the end of initData, and the listener checks for that.
     */
    SignBannerView bottomPanel;

    public GiftFloatView(Context context, View... objs) {
        super(context, objs);
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData(Context context) {
        setBackgroundColor(0xfff5f5f5);
        setOrientation(LinearLayout.VERTICAL);

        //头部按钮
        RelativeLayout buttonPanel = new RelativeLayout(getContext());
        TextView titleLabel = ViewFactory.createText(context, LocaleStrings.myGifts, 0xff000000, Gravity.CENTER, true, scaleTo750(32));
        titleLabel.setBackgroundColor(0xffffffff);
        // -1 is MATCH_PARENT, so the title spans the whole bar. The back icon, added after it, is
        // drawn over the title's left end.
        buttonPanel.addView(titleLabel, -1, scaleTo750(92));

        backButton = ViewFactory.createIcon(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        buttonPanel.addView(backButton, scaleTo750(77), scaleTo750(92));
        buttonPanel.setGravity(Gravity.CENTER_VERTICAL);

        //去礼包页面
        giftButton = new LinearLayout(getContext());
        giftButton.setPadding(dpToPx(8), dpToPx(5), dpToPx(8), dpToPx(5));
        giftButton.setGravity(Gravity.CENTER_VERTICAL);
        // -2 is WRAP_CONTENT, and the rules pin the quick-copy button to the right edge,
        // vertically centred.
        RelativeLayout.LayoutParams giftParams = new RelativeLayout.LayoutParams(-2, -2);
        giftParams.rightMargin = dpToPx(10);
        giftParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        giftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonPanel.addView(giftButton, giftParams);
        ImageView copyIcon = ViewFactory.createIcon(context, "ic_quick_copy");
        LinearLayout.LayoutParams copyIconParams = new LinearLayout.LayoutParams(dpToPx(15), dpToPx(15));
        copyIconParams.rightMargin = dpToPx(2);
        giftButton.addView(copyIcon, copyIconParams);
        TextView copyLabel = ViewFactory.createText(context, LocaleStrings.quickCopy, 0xff1cce94, Gravity.CENTER, false, scaleTo750(24));
        copyLabel.setPadding(scaleTo750(8), 0, 0, 0);
        giftButton.addView(copyLabel);

        addView(buttonPanel);

        //礼包列表
        GiftPanelView giftList = null;
        // The list is built from whichever host field is set, checked in the same order as
        // setData's type tests. If none is set, no list is added and the banner follows the title
        // bar directly.
        if (menuView != null) {
            giftList = new GiftPanelView(context, menuView);
        } else if (pageListener != null) {
            giftList = new GiftPanelView(context, pageListener);
        } else if (panelView != null) {
            giftList = new GiftPanelView(context, panelView);
        }
        if (giftList != null) {
            // A height of 0 with weight 1 makes the list take all the height left between the
            // title bar and the banner.
            LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0);
            listParams.weight = 1;
            giftList.setResultCallback(new FloatVisibilityListener(this));
            addView(giftList, listParams);
        }

        // The banner is added last so that it sits at the bottom. Any visibility callback that
        // arrives before this assignment finds the field null and is ignored.
        bottomPanel = new SignBannerView(getContext());
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, -2);
        bannerParams.bottomMargin = scaleTo750(30);
        addView(bottomPanel, bannerParams);
    }

    @Override
    protected final void setData(View... objs) {
        // Only the first argument is examined, so the array must hold at least one element.
        if (objs[0] instanceof FloatMenuView) {
            menuView = (FloatMenuView) objs[0];
        } else if (objs[0] instanceof FloatPageListener) {
            pageListener = (FloatPageListener) objs[0];
        } else if (objs[0] instanceof FloatPanelView) {
            panelView = (FloatPanelView) objs[0];
        }
    }

    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View target) {
        // The back button notifies every host field that is set, and since setData fills at most
        // one, one host is told.
        if(target==backButton) {
            if (menuView != null) {
                menuView.resetNavigation();
            }
            if (pageListener != null) {
                pageListener.requestClose();
            }
            if (panelView != null) {
                panelView.requestClose();
            }
        } else if(target==giftButton) {
            // The intent carries show_gift_float set to true and goes out through the app-local
            // broadcast manager. The receiver of this action does the navigation.
            Intent browseIntent = new Intent("action.3733sdk.gift.state");
            browseIntent.putExtra("show_gift_float", true);
            LightBroadcastManager.getInstance().sendBroadcast(browseIntent);
        }
    }
}
