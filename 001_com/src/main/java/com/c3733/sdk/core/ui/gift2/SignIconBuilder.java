/*
 * Builds the scaled 56 by 56 icon of a prize card, loading the prize's img into an ImageView that
 * starts with the ic_no_data image.
 */
package com.c3733.sdk.core.ui.gift2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignIconBuilder implements LinearItemProvider {
    private SignRowContentBuilder content;
    SignIconBuilder(SignRowContentBuilder content) { this.content = content; }
    @Override
    public final LinearItem createItem() {
        ImageView icon = ViewFactory.createImageView(content.row.context, "ic_no_data");
        // One rounded color drawable with corner radius dpToPx(6) goes into both drawable slots of
        // the loader call.
        Drawable colorDrawable = DrawableFactory.solidRounded(-1707777, content.row.host.dpToPx(6.0F));
        ImageLoader.getInstance().loadImageWithPlaceholder(icon, content.row.host.prizes.get(content.row.index).img, colorDrawable, colorDrawable, null);
        return new LinearItem(icon, content.row.host.scaleTo750(56), content.row.host.scaleTo750(56));
    }
}
