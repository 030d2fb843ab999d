package com.c3733.sdk.core.ui.gift.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.DurationFormatter;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.game.sdk.core.StringUtils;
import com.sdk.core.ui.floatview.view.FloatMenuView;

/**
 * Detail page of one gift: title, content, usage, notes, validity and, once claimed, the code with
 * a copy button. bindInfo keeps the card; loadContent fills the rows. Back pops the page.
 */
public final class GiftDetailView extends ThrottledLinearLayout {
    private final FloatMenuView menuView;
    private GiftCard info;
    private ImageView backButton;
    private LinearLayout body;
    TextView codeView;
    TextView copyButton;

    public GiftDetailView(Context context, FloatMenuView menuView) {
        super(context);
        this.menuView = menuView;
    }

    public final void bindInfo(GiftCard info) {
        this.info = info;
    }

    public final void loadContent() {
        body.removeAllViews();
        if (info == null) return;
        addRow(null, info.title);
        addRow(LocaleStrings.giftContent, info.cardBody);
        addRow(LocaleStrings.usageMethod, info.cardText);
        addRow(LocaleStrings.cautionItems, info.notes);
        if (info.startTime > 0 || info.endTime > 0)
            addRow(LocaleStrings.giftTime, DurationFormatter.format(info.startTime, DurationFormatter.pattern)
                    + " ~ " + DurationFormatter.format(info.endTime, DurationFormatter.pattern));
        boolean claimed = !TextUtils.isEmpty(info.cardPass);
        codeView.setVisibility(claimed ? VISIBLE : GONE);
        copyButton.setVisibility(claimed ? VISIBLE : GONE);
        if (claimed) codeView.setText(LocaleStrings.giftCode + info.cardPass);
    }

    private void addRow(String label, String text) {
        if (TextUtils.isEmpty(text)) return;
        TextView row = ViewFactory.createTextView(getContext(), label == null ? text : label + "\n" + text,
                label == null ? 0xFF121212 : 0xFF60666C, scaleTo750(label == null ? 30 : 26));
        row.setPadding(0, scaleTo750(16), 0, scaleTo750(16));
        body.addView(row, new LinearLayout.LayoutParams(-1, -2));
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        RelativeLayout header = new RelativeLayout(context);
        header.addView(ViewFactory.createTextView(context, LocaleStrings.giftDetail, Color.BLACK, Gravity.CENTER, true, scaleTo750(32)),
                -1, scaleTo750(92));
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        header.addView(backButton, scaleTo750(77), scaleTo750(92));
        addView(header);
        ScrollView scroll = new ScrollView(context);
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        body.setPadding(scaleTo750(30), 0, scaleTo750(30), 0);
        scroll.addView(body);
        addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        codeView = ViewFactory.createTextView(context, "", 0xFF121212, scaleTo750(28));
        codeView.setPadding(scaleTo750(30), scaleTo750(16), scaleTo750(30), 0);
        addView(codeView);
        copyButton = ViewFactory.createTextView(context, LocaleStrings.copyGiftCode, Color.WHITE, Gravity.CENTER, true, scaleTo750(30));
        copyButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, scaleTo750(45)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, scaleTo750(90));
        params.setMargins(scaleTo750(40), scaleTo750(20), scaleTo750(40), scaleTo750(30));
        addView(copyButton, params);
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == backButton) {
            menuView.resetNavigation();
        } else if (v == copyButton && info != null) {
            AppInfo.copyToClipboard(getContext(), info.cardPass);
            StringUtils.showToast(LocaleStrings.giftCodeCopied);
        }
    }
}
