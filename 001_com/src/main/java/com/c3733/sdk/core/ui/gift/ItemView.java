/*
 * Displays one gift card as a row: a white rounded card holding a text column and a copy button,
 * both made by helper builders. The adapter creates a row once and then calls bind for each card
 * it shows in it. A click on the row passes the card to the adapter's click listener and switches
 * the button to its outlined look. The builders assign titleView, subtitleView and buttonView
 * during initData, so bind and onClick need initData to have run first.
 */
package com.c3733.sdk.core.ui.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;

@SuppressLint("ResourceAsColor")
public final class ItemView extends ThrottledLinearLayout {
    private ItemListAdapter adapter;

    TextView titleView;
    TextView subtitleView;
    TextView buttonView;

    /**
     * The card bound last; onClick passes it on and marks it available.
     */
    private GiftCard item;

    public ItemView(Context context, ItemListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    // Lets the row builders use the protected dp conversion.
    int dpToPxForChild(float value) {
        return dpToPx(value);
    }

    @Override
    protected final void initViews() {
        setOnClickListener(this);
    }

    @Override
    protected final void initData(Context context) {
        LinearLayout layout = DeviceInfoCollector.buildLinearLayout(getContext(), LinearLayout.HORIZONTAL,
                new LinearItemProvider[]{new ItemContentBuilder(this),
                        new ItemButtonBuilder(this)});

        layout.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, (float) scaleTo750(8)));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Side margins inset the rounded card from the edges of the list.
        params.leftMargin = params.rightMargin = scaleTo750(24);
        addView(layout, params);
    }

    public final void bind(GiftCard item) {
        if (item != null) {
            this.item = item;
            titleView.setText(item.title);
            subtitleView.setText(Html.fromHtml(String.format(LocaleStrings.giftCodeFormat, item.cardPass)));

            // Available cards get the outlined button with coloured text and others get the solid
            // button with white text; both branches also set the text colour, so a recycled row
            // never keeps the previous card's look.
            Drawable drawable = item.available ?
                    DrawableFactory.roundedWithOptionalStroke(Color.WHITE, (float) scaleTo750(52), scaleTo750(2), 0xFF2BBE88) :
                    DrawableFactory.roundedSolid(0xFF1CCE94, (float) scaleTo750(52));
            buttonView.setBackgroundDrawable(drawable);

            buttonView.setTextColor(item.available ? 0xFF2BBE88 : Color.WHITE);
        }
    }

    @Override
    protected final void initListeners(Context context) {

    }

    @Override
    public final void onClick(View v) {
        if (this == v) {
            if (adapter != null) {
                if (adapter.clickListener != null) {
                    adapter.clickListener.onItemSelected(item);
                }
            }
            // Setting available on the card object keeps the outlined look when the row is bound
            // again after scrolling.
            item.available = true;
            Drawable drawable = DrawableFactory.roundedWithOptionalStroke(Color.WHITE, (float) scaleTo750(52), scaleTo750(2), 0xFF2BBE88);
            buttonView.setBackgroundDrawable(drawable);
            buttonView.setTextColor(0xFF2BBE88);
        }
    }
}
