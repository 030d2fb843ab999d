/*
 * Builds a full-width strip of scaled height 28 with a rounded background. The first four radius
 * values are zero, and the last four share one computed radius.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.view.View;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.SignInReward;

final class RoundedDividerBuilder implements LinearItemProvider {
    private GiftSignView host;
    private Context context;
    RoundedDividerBuilder(GiftSignView host, Context context) { this.host = host; this.context = context; }
    @Override
    public final LinearItem createItem() {
        View divider = new View(context);
        // In (int) radius / 3 << 1 the cast and division run before the shift doubles the result.
        // For radius 16 this gives 16 / 3 = 5, then 10, which scaleToScreen then converts.
        float radius = host.scaleTo750(16);
        divider.setBackgroundDrawable(DrawableFactory.paintRounded(-1,
                new float[]{0.0F, 0.0F, 0.0F, 0.0F, SignInReward.scaleToScreen((int) radius / 3 << 1),
                        SignInReward.scaleToScreen((int) radius / 3 << 1),
                        SignInReward.scaleToScreen((int) radius / 3 << 1),
                        SignInReward.scaleToScreen((int) radius / 3 << 1)}));
        return new LinearItem(divider, -1, host.scaleTo750(28));
    }
}
