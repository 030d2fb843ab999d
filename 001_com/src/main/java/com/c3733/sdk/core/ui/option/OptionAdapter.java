/*
 * Supplies rows for an option list. createView builds an OptionItemView whose layout depends on
 * how many items the list holds. bindView hands each ActivityAction and the shared Consumer to
 * that row's bind, which wires the click.
 */
package com.c3733.sdk.core.ui.option;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.ui.base.BaseListAdapter;
import com.c3733.sdk.core.ui.option.view.OptionItemView;

import java.util.List;

public final class OptionAdapter extends BaseListAdapter {

    public OptionAdapter(Context context, List list, Consumer consumer) {
        super(context, list, consumer);
    }

    @Override
    public final boolean isOptionView(View view) {
        return (view instanceof OptionItemView);
    }

    @Override
    public final View createView() {
        OptionItemView optionItemView = new OptionItemView(context);
        // A single item gets a left-aligned row with 12 scaled units of side padding. Two or more
        // items get a centred row with padding cleared. The list size is read only when a view is
        // created, so rows made earlier keep their first layout.
        if (list.size() == 1) {
            optionItemView.setPadding(SignInReward.scaleToScreen(12), 0, SignInReward.scaleToScreen(12), 0);
            optionItemView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else {
            optionItemView.clearPadding(0);
            optionItemView.setGravity(Gravity.CENTER);
        }
        return optionItemView;
    }

    @Override
    public final void bindView(View view, Object obj, Consumer consumer) {
        ((OptionItemView) view).bind((ActivityAction) obj, consumer);
    }
}
