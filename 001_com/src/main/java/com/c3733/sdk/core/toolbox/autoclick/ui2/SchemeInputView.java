/*
 * Wraps a DelayView in a full-width LinearLayout whose height wraps its content. It exposes the
 * DelayView's parts under neutral names: a title label, two text inputs with their unit labels, a
 * container that can be hidden, and a hint line. Callers set the texts and read the inputs back as
 * trimmed strings.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 方案输入视图
 */
public final class SchemeInputView extends LinearLayout {
    private LinearLayout container;
    private TextView firstLabel;
    private EditText firstInput;
    private TextView label;
    private EditText secondInput;
    private TextView secondLabel;
    private TextView thirdLabel;
    /**
     * The only public entry passes null attributes and style 0 down the chain, so the view is
     * always built without XML attributes.
     */
    public SchemeInputView(Context context) {
        this(context, (AttributeSet) null);
    }
    private SchemeInputView(Context context, AttributeSet attributeSet) {
        this(context, (AttributeSet) null, 0);
    }

    private SchemeInputView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        DelayView delayView = new DelayView(context);
        addView(delayView);
        // The DelayView children are captured once here; every later setter and getter acts on
        // them.
        this.label = delayView.getDelayLabel();
        this.firstInput = delayView.getDelayInput();
        this.firstLabel = delayView.getDelayUnitLabel();
        this.container = delayView.getRangeLayout();
        this.secondInput = delayView.getRangeInput();
        this.secondLabel = delayView.getRangeUnitLabel();
        this.thirdLabel = delayView.getHintText();
    }

    /**
     * Returns the input trimmed, so " 12 " reads as "12" and input made only of spaces reads as an
     * empty string.
     */
    public final String getSecondValue() {
        return this.secondInput.getText().toString().trim();
    }

    public final void setLabel(String labelText) {
        this.label.setText(labelText);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden container takes no layout space.
     */
    public final void setContainerVisible(boolean visible) {
        if (visible) {
            this.container.setVisibility(VISIBLE);
        } else {
            this.container.setVisibility(GONE);
        }
    }

    public final String getFirstValue() {
        return this.firstInput.getText().toString().trim();
    }

    public final void setFirstLabel(String labelText) {
        this.firstLabel.setText(labelText);
    }

    public final void setSecondLabel(String labelText) {
        this.secondLabel.setText(labelText);
    }

    public final void setThirdLabel(String labelText) {
        this.thirdLabel.setText(labelText);
    }

    /**
     * Values are set exactly as given, without trimming.
     */
    public final void setFirstValue(String value) {
        this.firstInput.setText(value);
    }

    public final void setSecondValue(String value) {
        this.secondInput.setText(value);
    }
}
