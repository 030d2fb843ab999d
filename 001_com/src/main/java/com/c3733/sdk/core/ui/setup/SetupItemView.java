/*
 * One settings row: a padded, press-highlighted area holding an icon, a title, a grey value text
 * and a right arrow, with a thin separator line below. initData builds these child views once.
 * bind fills them from a LaunchRouter and installs an ItemClickListener that forwards clicks to
 * the consumer. SetupAdapter reuses rows, so bind runs again on the same view for each new item it
 * shows.
 */
package com.c3733.sdk.core.ui.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * 设置项.<br>
 */
@SuppressLint("ResourceAsColor")
public final class SetupItemView extends ScaledRelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView valueView;
    private ImageView arrowView;

    public SetupItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData(Context context) {
        RelativeLayout contentLayout = new RelativeLayout(context);
        // The id comes from the layout's hash code so that the separator line added later can be
        // placed BELOW this layout by id.
        contentLayout.setId(contentLayout.hashCode());
        contentLayout.setPadding(getPixelWith750(36),getPixelWith750(30),getPixelWith750(36),getPixelWith750(30));
        contentLayout.setBackgroundDrawable(DrawableFactory.pressedSelectorColors(Color.WHITE, 0xFFF5F5F5, 0));

        // icon
        iconView = ViewFactory.createIcon(context, "ic_my_xiaohao");
        // Fixed square icon, vertically centred; the title and value are placed relative to this
        // icon and the arrow.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.getPixelWith750(48),
                getPixelWith750(48));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(iconView, params);

        // title
        titleView = ViewFactory.createText(context, "", 0xFF121212, getPixelWith750(30));
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        params.leftMargin = getPixelWith750(24);
        contentLayout.addView(titleView, params);

        // >
        arrowView = ViewFactory.createIcon(context, "ic_item_arrow");
        params = new RelativeLayout.LayoutParams(getPixelWith750(14), getPixelWith750(24));
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        contentLayout.addView(arrowView, params);

        // value
        valueView = ViewFactory.createText(context, "", 0xFF919191, getPixelWith750(24));
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        // The value text is anchored to the left of the arrow with a small gap, so longer values
        // extend leftward toward the title.
        params.addRule(RelativeLayout.LEFT_OF, arrowView.getId());
        params.rightMargin = getPixelWith750(10);
        contentLayout.addView(valueView, params);

        addView(contentLayout);

        View line = new View(context);
        line.setBackgroundColor(0xFFEBEBEB);
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, SignInReward.scaleToScreen(1));
        // The separator is inset on both sides instead of spanning the full width, and its sizes
        // come from SignInReward.scaleToScreen rather than getPixelWith750.
        params.setMargins(SignInReward.scaleToScreen(74), 0, SignInReward.scaleToScreen(28), 0);
        params.addRule(RelativeLayout.BELOW, contentLayout.getId());
        addView(line, params);
    }

    /**
     * 填充数据.<br>
     *
     * @param item     实体数据
     */
    public final void bind(LaunchRouter item, Consumer<LaunchRouter> listener) {
        // A null item hides the row with GONE and leaves the stored item, listener and child views
        // unchanged.
        if (item == null) {
            this.setVisibility(GONE);
        } else {
            this.item = item;
            this.listener = listener;
            // The title is parsed as HTML and set only when non-empty, while the value text is
            // always set, to an empty string when rightText is empty.
            if (!TextUtils.isEmpty(item.title)) {
                titleView.setText(Html.fromHtml(item.title));
            }
            valueView.setText(StringUtils.isEmpty(item.rightText) ? "" : item.rightText);

            // One rounded drawable is passed for both placeholder arguments of the image loader
            // while the icon URL loads.
            Drawable drawable = DrawableFactory.solidRounded(0xFFF5F5F5, getPixelWith750(24));
            ImageLoader.getInstance().loadImageWithPlaceholder(iconView, item.icon, drawable, drawable, null);
            // A new listener is set on every bind, replacing the one left from an earlier item on
            // a reused row.
            setOnClickListener(new ItemClickListener(this, listener, item));
        }
    }

    private LaunchRouter item;
    private Consumer<LaunchRouter> listener;

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    public final void onClick(View v) {

    }
}
