package com.c3733.sdk.core.ui.floatview.dialog;

import android.view.View;

/**
 * Flips the no-tip toggle's selected state and swaps its icon to match. recordShown reads this
 * selected state to decide the stored remind days.
 */
final class CheckToggleListener implements View.OnClickListener {
    private BaseDialog dialog;

    CheckToggleListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean z = !this.dialog.agreeText.isSelected();
        this.dialog.agreeText.setSelected(z);
        this.dialog.agreeText.setCompoundDrawables(z ? this.dialog.checkedIcon : this.dialog.uncheckedIcon, null, null, null);
    }
}
