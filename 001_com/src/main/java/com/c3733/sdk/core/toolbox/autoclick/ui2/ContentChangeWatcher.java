/*
 * Relays every finished edit of a text field to the owning PlanSetupView's update listener. The
 * before and during TextWatcher hooks are left empty, so each edit is reported once.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentChangeWatcher implements TextWatcher {
    private PlanSetupView owner;

    ContentChangeWatcher(PlanSetupView view) {
        this.owner = view;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The listener is optional; when none is registered, the edit goes unreported.
        if (this.owner.updateListener != null) {
            this.owner.updateListener.onContentChanged();
        }
    }
}
