/*
 * Builds a small card, a rounded icon above a centered title, and binds it to an ActivityAction.
 * bind uses the iconView and titleView that initData creates, so initData must have run first.
 * bind loads the icon with ImageLoader, shows text1 as the title and installs an ItemClickListener
 * that forwards clicks to the given consumer; the other lifecycle hooks are empty.
 */
package com.c3733.sdk.core.ui.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;

@SuppressLint("ResourceAsColor")
public final class ItemView extends ScaledRelativeLayout {

    private ImageView iconView;
    private TextView titleView;

    public ItemView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Context context) {
        // A vertical, centered column fills the card's width, and every size goes through
        // getPixelWith750.
        LinearLayout layLayout = new LinearLayout(context);
        layLayout.setOrientation(LinearLayout.VERTICAL);
        layLayout.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addView(layLayout, layParams);

        iconView = new ImageView(context);
        iconView.setId(iconView.hashCode());
        // This rounded solid drawable shows until bind loads the real icon.
        iconView.setImageDrawable(DrawableFactory.roundedSolid(0xFFF1F7F8, getPixelWith750(15)));

        // The icon is a 72 by 72 square with 16 above it; the title has 4 above and 16 below.
        LinearLayout.LayoutParams ivLayParams = new LinearLayout.LayoutParams(getPixelWith750(72), getPixelWith750(72));
        ivLayParams.topMargin = getPixelWith750(16);
        layLayout.addView(iconView, ivLayParams);

        titleView = ViewFactory.createTextView(context, "", 0xFF333333, Gravity.CENTER, false, getPixelWith750(24));
        titleView.setId(titleView.hashCode());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = getPixelWith750(4);
        titleParams.bottomMargin = getPixelWith750(16);
        layLayout.addView(titleView, titleParams);
    }

    @Override
    protected void initListeners(Context context) {
    }

    @Override
    public void onClick(View v) {
    }

    public void bind(ActivityAction item, Consumer<ActivityAction> funOnClick) {
        if (item == null) {
            // A null item hides the card and leaves the previous icon, title and listener as they
            // were.
            setVisibility(GONE);
        } else {
            // The same rounded drawable is passed for both drawable arguments.
            Drawable dftDrawable = DrawableFactory.roundedSolid(0xFFF5F5F5, getPixelWith750(24));
            ImageLoader.getInstance().loadImageWithPlaceholder(iconView, item.iconUrl, dftDrawable, dftDrawable, null);
            // A null or empty text1 shows as an empty title.
            titleView.setText(StringUtils.isEmpty(item.text1) ? "" : item.text1);

            // Each bind installs a new listener, which replaces the one from the previous bind.
            setOnClickListener(new ItemClickListener(this, funOnClick, item));
        }
    }
}
