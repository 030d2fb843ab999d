/*
 * Forwards each completed text edit to the owner's update listener so the host can react to field
 * changes. The other two TextWatcher hooks do nothing.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.text.Editable;
import android.text.TextWatcher;

final class NotifyTextWatcher implements TextWatcher {
    private PlanSetupView owner;

    NotifyTextWatcher(PlanSetupView view) {
        this.owner = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // With no listener registered, the edit is not reported.
        if (this.owner.updateListener != null) {
            this.owner.updateListener.onContentChanged();
        }
    }
}
