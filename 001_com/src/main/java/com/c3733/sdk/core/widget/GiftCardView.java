/*
 * Shows one gift pack: a category header row above a rounded card holding the pack name, the
 * description, a remaining-percent tab, a gift-code line and the claim, copy or join-group
 * buttons. initData builds the tree, and small LinearItemProvider factories create title,
 * detailView, topRow, sendButton and noticeView and store them in package fields. initListeners
 * prepares the button backgrounds, and initViews routes the clicks to this view. bindItem then
 * switches visibility, text and colours for one card against a neighbouring one. onClick sends
 * taps to the adapter, a router, a dialog or an external intent, depending on currentGift.
 */
package com.c3733.sdk.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.DashedLineView;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.ui.product.gift.GiftDetailDialog;
import com.c3733.sdk.core.ui.product.list.ProductListAdapter;

@SuppressLint("ViewConstructor")
public final class GiftCardView extends ThrottledLinearLayout {
    /**
     * Button backgrounds are built in initListeners, and bindItem only swaps among them;
     * copyDrawable is first built in initData for actionButton and is replaced when initListeners
     * runs.
     */
    private Drawable copyDrawable;
    private Drawable disabledDrawable;
    private Drawable svipClaimDrawable;
    private RelativeLayout card;
    private Drawable claimDrawable;
    private Drawable svipCopyDrawable;
    /**
     * May be null, in which case onClick ignores taps on the send button and the card.
     */
    private final ProductListAdapter adapter;
    /**
     * Card from the last bindItem call; it is null until then, and onClick checks it before use.
     */
    private GiftCard currentGift;

    /**
     * Dereferences views created by initData and its factories, so it must run after initData or
     * it throws NullPointerException.
     */
    @Override
    protected final void initViews() {
        this.sendButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.noticeView.setOnClickListener(this);
        this.card.setOnClickListener(this);
    }

    /**
     * Assigned by JoinButtonFactory, which is why it is package-visible.
     */
    TextView sendButton;

    private TextView priceView;

    private DashedLineView divider;

    private TextView tagView;

    private TextView percentView;

    private TextView descView;

    private TextView nameView;

    private TextView actionButton;

    /**
     * Assigned by TitleViewFactory; bindItem rewrites its text on every bind.
     */
    TextView title;

    /**
     * Assigned by SubtitleViewFactory.
     */
    TextView detailView;

    /**
     * Assigned by NoticeViewFactory; it is visible only in join-group mode.
     */
    TextView noticeView;

    /**
     * Assigned by ButtonRowFactory; bindItem shows it only for class 23 cards when the user is not
     * SVIP.
     */
    LinearLayout topRow;

    /**
     * Holds title, detailView and topRow; bindItem hides it so a card sits under the header of the
     * card before it.
     */
    private LinearLayout topRowLayout;

    /**
     * Receives a URL string: the VIP page from the prompt row. It is also passed to
     * adapter.exchangeItem.
     */
    Consumer<String> joinBestPackCallback;

    public GiftCardView(Context context, ProductListAdapter productListAdapter,
                        Consumer<String> joinBestPackCallback) {
        super(context);
        adapter = productListAdapter;
        this.joinBestPackCallback = joinBestPackCallback;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected final void initData(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        
        // Factories run in array order, so the header reads title, then detail text that takes the
        // leftover width, then the prompt row at the right end.
        topRowLayout = DeviceInfoCollector.buildLinearLayout(context, 0, new LinearItemProvider[]{new TitleViewFactory(this, context), new SubtitleViewFactory(this, context), new ButtonRowFactory(this, context)});
        topRowLayout.setPadding(scaleTo750(2), scaleTo750(30), 0, 0);
        topRowLayout.setGravity(Gravity.BOTTOM);
        
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        addView(topRowLayout, params);
        
        card = new RelativeLayout(context);
        card.setPadding(0, 0, 0, scaleTo750(16));
        card.setBackgroundDrawable(DrawableFactory.solidRounded(Color.WHITE, (float) scaleTo750(16)));
        
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
        cardParams.setMargins(scaleTo750(24), scaleTo750(24), scaleTo750(24), 0);
        addView(card, cardParams);
        
        // Send and join buttons stack in one column pinned to the card's right edge; after
        // bindItem, at most one of them is visible.
        LinearLayout sendButtonLayout = DeviceInfoCollector.buildVertical(context, new JoinButtonFactory(this, context), new NoticeViewFactory(this, context));
        RelativeLayout.LayoutParams sendParams = new RelativeLayout.LayoutParams(-2, -1);
        sendParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sendParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sendParams.rightMargin = scaleTo750(24);
        card.addView(sendButtonLayout, sendParams);
        
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        nameView = ViewFactory.createTextView(context, "", -13618117, 16, true, scaleTo750(28));
        nameView.setMaxLines(1);
        nameView.setLineSpacing(scaleTo750(5), 1.0F);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        // Right padding reserves room on the right, where the button column and the percent tab
        // are aligned, so the one-line name ends in an ellipsis before reaching them.
        nameView.setPadding(0, 0, scaleTo750(180), 0);
        // Only the starting value; bindItem resets it to 30.
        titleParams.topMargin = scaleTo750(40);
        titleParams.leftMargin = scaleTo750(24);
        card.addView(nameView, titleParams);
        
        descView = ViewFactory.createTextView(context, "", -9013899, 3, false, scaleTo750(22));
        descView.setMaxLines(1);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setLineSpacing(scaleTo750(5), 1.0F);
        descView.setPadding(0, 0, scaleTo750(180), 0);
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(-2, -2);
        descParams.addRule(RelativeLayout.BELOW, nameView.getId());
        descParams.topMargin = scaleTo750(16);
        descParams.leftMargin = scaleTo750(24);
        descParams.bottomMargin = scaleTo750(24);
        card.addView(descView, descParams);
        
        RelativeLayout.LayoutParams dashParams = new RelativeLayout.LayoutParams(-1, scaleTo750(3));
        divider = new DashedLineView(context, -1446671);
        // The divider needs an id so priceView can be placed BELOW it, and its hash code serves as
        // that id.
        divider.setId(divider.hashCode());
        dashParams.addRule(RelativeLayout.BELOW, descView.getId());
        dashParams.rightMargin = scaleTo750(24);
        dashParams.leftMargin = scaleTo750(24);
        dashParams.bottomMargin = scaleTo750(16);
        card.addView(divider, dashParams);
        
        priceView = ViewFactory.createTextView(context, LocaleStrings.giftCode, -13618117, scaleTo750(24));
        priceView.setCompoundDrawablePadding(scaleTo750(8));
        priceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceView.setMaxLines(1);
        priceView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(-2, -2);
        priceParams.addRule(RelativeLayout.BELOW, divider.getId());
        priceParams.topMargin = scaleTo750(14);
        // Right margin keeps the code text clear of actionButton, which sits on the same baseline
        // at the right.
        priceParams.rightMargin = scaleTo750(130);
        priceParams.leftMargin = scaleTo750(30);
        card.addView(priceView, priceParams);
        
        copyDrawable = DrawableFactory.pressedSelectorWithStroke(-12791175, -12791175, scaleTo750(28));
        
        actionButton = ViewFactory.createTextView(context, LocaleStrings.copy, Color.WHITE, scaleTo750(26));
        actionButton.setMinEms(4);
        actionButton.setBackgroundDrawable(copyDrawable);
        actionButton.setEnabled(true);
        actionButton.setText(LocaleStrings.copy);
        RelativeLayout.LayoutParams copyParams = new RelativeLayout.LayoutParams(-2, scaleTo750(56));
        copyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        copyParams.addRule(RelativeLayout.ALIGN_BASELINE, priceView.getId());
        copyParams.rightMargin = scaleTo750(30);
        card.addView(actionButton, copyParams);
        // Hidden until bindItem finds a gift code on the card.
        actionButton.setVisibility(View.GONE);
        
        // Placeholder text; bindItem replaces it with the card's remain value.
        percentView = ViewFactory.createTextView(context, LocaleStrings.remaining + ":100%", -9013899, scaleTo750(24));
        percentView.setIncludeFontPadding(false);
        percentView.setBackgroundDrawable(DrawableFactory.topRoundedTabs(-1310984, (float) scaleTo750(16)));
        RelativeLayout.LayoutParams percentParams = new RelativeLayout.LayoutParams(scaleTo750(144), scaleTo750(48));
        percentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        card.addView(percentView, percentParams);
        
        tagView = ViewFactory.createTextView(context, LocaleStrings.svipExclusive, -1, 17, true, scaleTo750(18));
        tagView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tagView.setBackgroundDrawable(DrawableFactory.topRoundedTabs(-29580, (float) scaleTo750(16)));
        tagView.setPadding(scaleTo750(20), scaleTo750(4), scaleTo750(14), scaleTo750(4));
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(-2, -2);
        // Shown by bindItem only for class 23 cards.
        tagView.setVisibility(View.GONE);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        card.addView(tagView, tagParams);
    }

    @Override
    protected final void initListeners(Context context) {
        // Builds the backgrounds that bindItem chooses among. Claim and copy use the same colour
        // but are separate objects, and so are the two gradient versions.
        claimDrawable = DrawableFactory.roundedSolid(-14889324, (float) scaleTo750(28));
        copyDrawable = DrawableFactory.roundedSolid(-14889324, (float) scaleTo750(28));
        disabledDrawable = DrawableFactory.roundedSolid(-3157032, (float) scaleTo750(28));
        svipClaimDrawable = DrawableFactory.orangeGradientRounded(-36281, -43123, scaleTo750(28));
        svipCopyDrawable = DrawableFactory.orangeGradientRounded(-36281, -43123, scaleTo750(28));
    }

    //分类不是22、23、24时为普通礼包
    private static boolean isNormalType(String str) {
        return !str.equals("22") && !str.equals("23") && !str.equals("24");
    }

    /**
     * giftCard is the card to show and giftCard2 the card it is grouped against, or null, which
     * always shows the header; a null giftCard leaves the view unchanged.
     */
    @SuppressLint({"ResourceAsColor", "DefaultLocale"})
    public final void bindItem(GiftCard giftCard, GiftCard giftCard2) {
        if (giftCard != null) {
            boolean z;
            if (giftCard2 == null) {
                title.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.VISIBLE);
                topRowLayout.setVisibility(View.VISIBLE);
            } else {
                clearPadding(0);
                String str = giftCard2.classId;
                // Header shows only when the class changes and at least one side is 22, 23 or 24.
                // For example, "5" against "7" gives false because both are normal, "23" against
                // "7" gives true, and "23" against "23" gives false.
                z = !str.equals(giftCard.classId) && (!isNormalType(str) || !isNormalType(giftCard.classId));
                title.setVisibility(z ? View.VISIBLE : View.GONE);
                detailView.setVisibility(z ? View.VISIBLE : View.GONE);
                topRowLayout.setVisibility(z ? View.VISIBLE : View.GONE);
            }
            // A non-empty className from the data wins. Only otherwise does classId pick a built-in
            // label.
            if (!StringUtils.isEmpty(giftCard.className)) {
                title.setText(giftCard.className);
            } else if (giftCard.classId.equals("22")) {
                title.setText(LocaleStrings.rechargeGift);
            } else if (giftCard.classId.equals("23")) {
                title.setText(LocaleStrings.svipGift);
            } else if (giftCard.classId.equals("24")) {
                title.setText(LocaleStrings.saveCardGift);
            } else {
                title.setText(LocaleStrings.normalGift);
            }
            // Set to an empty string rather than left alone, so text from an earlier bind does not
            // stay.
            if (!StringUtils.isEmpty(giftCard.classNameExtra)) {
                detailView.setText(giftCard.classNameExtra);
            } else {
                detailView.setText("");
            }
            currentGift = giftCard;
            nameView.setText(giftCard.title);
            // An empty qqGroup means a code pack with a claim or copy action; a group number
            // switches to join-group mode, in which the code line, divider and percent tab are
            // hidden.
            if (StringUtils.isEmpty(currentGift.qqGroup)) {
                noticeView.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.GONE);
                sendButton.setVisibility(View.GONE);
                noticeView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                // Description becomes the group-number label followed by the number in a coloured
                // font tag, which Html.fromHtml turns into styled text.
                descView.setText(Html.fromHtml(
                        LocaleStrings.qqGroupNumber + "：" + "<font color=#ff6905>" + giftCard.qqGroup + "</font>"));
                percentView.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(currentGift.qqGroup)) {
                descView.setText(giftCard.cardBody);
                // No code yet: show claim, disabled when remain is 0 or below, and show the
                // percent tab instead of the code line.
                if (StringUtils.isEmpty(giftCard.cardPass)) {
                    if (giftCard.remain <= 0) {
                        sendButton.setText(LocaleStrings.claim);
                        sendButton.setBackgroundDrawable(disabledDrawable);
                        sendButton.setTextColor(Color.WHITE);
                        sendButton.setEnabled(false);
                    } else {
                        sendButton.setTextColor(Color.WHITE);
                        sendButton.setBackgroundDrawable(claimDrawable);
                        sendButton.setEnabled(true);
                        sendButton.setText(LocaleStrings.claim);
                    }
                    priceView.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    percentView.setVisibility(View.VISIBLE);
                } else {
                    // The pressed state comes first because ColorStateList uses the first matching
                    // state set, and the empty set matches every state.
                    int[][] iArr = new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]};
                    sendButton.setTextColor(new ColorStateList(iArr, new int[]{Color.WHITE, -12791175}));
                    sendButton.setBackgroundDrawable(copyDrawable);
                    sendButton.setEnabled(true);
                    sendButton.setText(LocaleStrings.copy);
                    // The copy action moves to actionButton beside the code line; sendButton is
                    // set up for copy but hidden.
                    sendButton.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText(LocaleStrings.giftCode + "：" + giftCard.cardPass);
                    percentView.setVisibility(View.GONE);
                }
            }
            // The margin is changed on the existing params and reapplied at the end with
            // setLayoutParams so the view lays out again.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.nameView.getLayoutParams();
            // Class 23 gets its own look: an image background, the tag, its own text and divider
            // colours, and the prompt row for users who are not SVIP.
            if (giftCard.classId.equals("23")) {
                nameView.setTextColor(-11916772);
                descView.setTextColor(-5664119);
                card.setBackgroundDrawable(loadDrawable(card.getContext(), "gift_bg_svip"));
                tagView.setVisibility(View.VISIBLE);
                divider.setColor(-1188652);
                percentView.setBackgroundDrawable(DrawableFactory.topRoundedTabs(-1552, (float) scaleTo750(16)));
                // remain is shown directly as a percent; for example, remain 40 gives the
                // remaining label followed by 40% in a coloured font.
                percentView.setText(Html.fromHtml(
                        LocaleStrings.remaining + "<font color=#FF6C5B>" + giftCard.remain + "%</font>"));
                percentView.setTextColor(-5664119);
                if (UserInfo.getInstance().isSvip) {
                    topRow.setVisibility(View.GONE);
                } else {
                    topRow.setVisibility(View.VISIBLE);
                }
                priceView.setTextColor(-11916772);
            } else {
                nameView.setTextColor(-13618117);
                descView.setTextColor(-7104097);
                card.setBackgroundDrawable(DrawableFactory.solidRounded(Color.WHITE, (float) scaleTo750(16)));
                tagView.setVisibility(View.GONE);
                divider.setColor(-1446671);
                percentView.setBackgroundDrawable(DrawableFactory.topRoundedTabs(-1310984, (float) scaleTo750(16)));
                percentView.setText(Html.fromHtml(
                        LocaleStrings.remaining + "<font color=#1CCE94>" + giftCard.remain + "%</font>"));
                percentView.setTextColor(-7104097);
                topRow.setVisibility(View.GONE);
                priceView.setTextColor(-13618117);
            }
            layoutParams.topMargin = scaleTo750(30);
            // Second pass over the same two modes picks class-specific button backgrounds and
            // overrides the first pass; for example, the tag shown above for class 23 is hidden
            // again for code packs.
            if (StringUtils.isEmpty(currentGift.qqGroup)) {
                tagView.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(giftCard.cardPass)) {
                    // An exhausted pack keeps disabledDrawable whatever its class.
                    if (giftCard.remain <= 0) {
                        sendButton.setBackgroundDrawable(disabledDrawable);
                        sendButton.setTextColor(Color.WHITE);
                        sendButton.setEnabled(false);
                    } else {
                        sendButton.setTextColor(Color.WHITE);
                        sendButton.setEnabled(true);
                        if (giftCard.classId.equals("23")) {
                            sendButton.setBackgroundDrawable(svipClaimDrawable);
                        } else {
                            sendButton.setBackgroundDrawable(claimDrawable);
                        }
                    }
                } else {
                    // Same pressed-first colour list as the first pass; only actionButton's
                    // background depends on the class.
                    int[][] iArr = new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]};
                    sendButton.setTextColor(new ColorStateList(iArr, new int[]{Color.WHITE, -12791175}));
                    sendButton.setBackgroundDrawable(copyDrawable);
                    sendButton.setEnabled(true);
                    sendButton.setText(LocaleStrings.copy);
                    sendButton.setVisibility(View.GONE);
                    if (giftCard.classId.equals("23")) {
                        actionButton.setBackgroundDrawable(svipCopyDrawable);
                    } else {
                        actionButton.setBackgroundDrawable(copyDrawable);
                    }
                }
            } else {
                // In join-group mode, the tag stays only for class 23.
                if (giftCard.classId.equals("23")) {
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                }
                sendButton.setVisibility(View.GONE);
            }
            nameView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Chooses the action by comparing the source with each child view. Send, action and card taps
     * need currentGift, and send and card taps also need adapter.
     */
    @Override
    public final void onClick(View view) {
        if (view == this.sendButton) {
            if (currentGift == null || adapter == null) {
                return;
            }
            if (StringUtils.isEmpty(currentGift.cardPass)) {
                // Class 31 cards go through the router only when LaunchRouter.hasBoxPackage() is
                // false; otherwise they are exchanged like any other card.
                if (currentGift.classId.equals("31")) {

                    if (!LaunchRouter.hasBoxPackage()) {
                        // Without an account that has gameInfo, the tap does nothing.
                        Account userInfo = CoreApi.getUserInfo();
                        if (userInfo != null && userInfo.gameInfo != null) {
                            // The extra is cardId and the game id joined by a comma; for example,
                            // card 88 in game 7 gives "88,7".
                            String extra = currentGift.cardId + "," + userInfo.gameInfo.id;
                            LaunchRouter.openPageWithExtra(getContext(), 5006, false, "", extra);
                            return;
                        }

                        return;
                    }

                    adapter.exchangeItem(currentGift, joinBestPackCallback);
                } else {
                    adapter.exchangeItem(currentGift, joinBestPackCallback);
                }
            } else {
                // A card with a code passes it to AppInfo.openClass and then shows the detail
                // dialog; a tap on actionButton does the same.
                AppInfo.openClass(getContext(), currentGift.cardPass);
                new GiftDetailDialog(getContext()).show(currentGift);
            }
        } else if (view == this.actionButton) {
            if (currentGift != null) {
                AppInfo.openClass(getContext(), currentGift.cardPass);
                new GiftDetailDialog(getContext()).show(currentGift);
            }
        } else if (view == this.noticeView) {
            if (currentGift == null || StringUtils.isEmpty(currentGift.qqGroup)) {
                return;
            }
            Context context = getContext();
            // The group number goes into the uin query parameter of the mqqwpa scheme URI.
            Uri parse = Uri.parse("mqqwpa://card/show_pslcard?card_type=group&uin=" + currentGift.qqGroup);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // startActivity throws ActivityNotFoundException when no app handles the scheme; the
            // exception is caught and LocaleStrings.qqNotDetected is shown as a toast.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                StringUtils.showToast(LocaleStrings.qqNotDetected);
            }
        } else if (view == card && currentGift != null && adapter != null) {
            adapter.notifySelected(currentGift);
        }
    }
}
