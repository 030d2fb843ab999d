/*
 * Tapping a day item asks the host to refresh progress for that day's index.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;

final class SignDayClickListener implements View.OnClickListener {
    private SignDayItemBuilder item;
    SignDayClickListener(SignDayItemBuilder item) { this.item = item; }
    @Override
    public final void onClick(View view) {
        item.host.refreshProgress(item.context, item.day);
    }
}
