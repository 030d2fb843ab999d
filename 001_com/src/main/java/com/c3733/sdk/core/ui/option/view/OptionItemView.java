/*
 * Builds one horizontal option row, a rounded light-grey background with a small icon and a
 * single-line title, and fills it from an ActivityAction. initData creates the icon and title, so
 * bind must run after it. bind loads the icon from the item's URL over a rounded white drawable,
 * sets the text and installs a fresh OptionClickListener. That listener throttles clicks through
 * this row's isFastClick.
 */
package com.c3733.sdk.core.ui.option.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;

public final class OptionItemView extends ThrottledLinearLayout {

    private ImageView icon;
    private TextView title;

    public OptionItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundDrawable(DrawableFactory.roundedSolid(0xfff7f8fa, scaleTo750(16)));

        icon = new ImageView(context);
        // Child ids come from the children's own hash codes rather than from resources.
        icon.setId(icon.hashCode());
        icon.setImageDrawable(DrawableFactory.roundedSolid(Color.WHITE, scaleTo750(15)));
        LayoutParams lp_icon = new LayoutParams(scaleTo750(44), scaleTo750(40));
        lp_icon.topMargin = scaleTo750(16);
        lp_icon.bottomMargin = scaleTo750(16);
        this.addView(icon, lp_icon);

        title = ViewFactory.createTextView(context, "", 0xff191b1f, Gravity.START, false, scaleTo750(24));
        title.setId(title.hashCode());
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp_title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_title.leftMargin = scaleTo750(8);
        this.addView(title, lp_title);
    }

    @Override
    protected final void initListeners(Context context) {

    }

    public final void bind(ActivityAction item, Consumer<ActivityAction> intentCallback) {
        // A null item hides the row. A later non-null bind sets it visible again.
        if (item == null) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        // The same rounded white drawable is passed for both drawable slots of the loader while
        // the icon URL loads.
        Drawable roundedSolid = DrawableFactory.solidRounded(Color.WHITE, scaleTo750(24));
        ImageLoader.getInstance().loadImageWithPlaceholder(icon, item.iconUrl, roundedSolid, roundedSolid, null);
        // Each bind overwrites the title, so a reused row never keeps the text of an earlier item.
        // An empty text1 leaves the title blank.
        title.setText(StringUtils.isEmpty(item.text1) ? "" : item.text1);
        // Every bind replaces the previous listener with one that captures this item and this
        // callback.
        this.setOnClickListener(new OptionClickListener(this, intentCallback, item));
    }

    /**
     * Empty: clicks on the row are handled by the OptionClickListener installed in bind.
     */
    @Override
    public final void onClick(View v) {

    }
}
