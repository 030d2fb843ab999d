/*
 * Keeps the plan-name character counter in step with its field, then raises the same
 * content-changed notice as the plain watchers.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 计数器文本观察器
 */
final class CounterTextWatcher implements TextWatcher {
    private PlanSetupView owner;

    CounterTextWatcher(PlanSetupView view) {

        this.owner = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Counts trimmed characters, so "  abc " shows "3/12"; the counter only reports the length
        // and does not shorten longer input.
        this.owner.nameCounter.setText(String.format("%s/12", Integer.valueOf(editable.toString().trim().length())));
        if (this.owner.updateListener != null) {
            this.owner.updateListener.onContentChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
