/*
 * Banner that shows a rounded line of text naming the installed game box, or a default name, and
 * opens LaunchRouter page 46 when tapped. initData builds the text and hides the banner when
 * PrefsStore reports cloud enabled. refreshVisibility can show it again but never hides it.
 */
package com.c3733.sdk.core.ui.gift2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.support2.GamePackageRegistry;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;

public final class SignBannerView extends ThrottledLinearLayout {
    public SignBannerView(Context context) { super(context); }
    @SuppressLint("SetTextI18n")
    @Override protected final void initData(Context context) {
        // The hash code gives the view an id at runtime without a resource id.
        setId(hashCode());
        setOrientation(LinearLayout.VERTICAL);
        setPadding(scaleTo750(20), scaleTo750(10), scaleTo750(20), 0);
        // The text starts as downloadGetBonus and is replaced a few lines down.
        TextView bannerText = ViewFactory.createTextView(context, LocaleStrings.downloadGetBonus, -14567030, scaleTo750(24));
        bannerText.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.parseColor("#1a3cd279"), scaleTo750(55)));
        // Match-parent width and a scaled height of 70, with scaled margins of 90 on both sides.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, scaleTo750(70));
        textParams.setMargins(scaleTo750(90), 0, scaleTo750(90), 0);
        addView(bannerText, textParams);
        String boxName = GamePackageRegistry.getInstalledGameName();
        // TextUtils.isEmpty covers both null and empty names, falling back to LocaleStrings.gameBox.
        if (TextUtils.isEmpty(boxName)) { boxName = LocaleStrings.gameBox; }
        // Joins comeFrom, the box name and getMoreBonus with no separators added here.
        bannerText.setText(LocaleStrings.comeFrom + boxName + LocaleStrings.getMoreBonus);
        // Hidden when cloud is enabled. Nothing in initData shows it again; that is left to
        // refreshVisibility.
        PrefsStore.getInstance(); if (PrefsStore.isCloudEnabled()) { setVisibility(View.GONE); }
    }
    public final void refreshVisibility() {
        // Only ever sets VISIBLE. When cloud is enabled the current visibility is kept.
        PrefsStore.getInstance(); if (!PrefsStore.isCloudEnabled()) { setVisibility(View.VISIBLE); }
    }
    @Override protected final void initListeners(Context context) { }
    /**
     * The whole banner is the click target, handled by onClick below.
     */
    @Override protected final void initViews() { setOnClickListener(this); }
    @Override
    public final void onClick(View v) {
        LaunchRouter.openPage(getContext(), 46, false);
    }
}
