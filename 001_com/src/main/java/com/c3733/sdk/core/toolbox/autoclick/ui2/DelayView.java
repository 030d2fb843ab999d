package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

/**
 * One option row of the target editor: a label, a value with its unit, an optional "~ second
 * value" range part, and a grey hint below.
 */
public final class DelayView extends LinearLayout {
    private final TextView delayLabel;
    private final EditText delayInput;
    private final TextView delayUnitLabel;
    private final LinearLayout rangeLayout;
    private final EditText rangeInput;
    private final TextView rangeUnitLabel;
    private final TextView hintText;

    public DelayView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(-1, -2));
        setPadding(0, Dimens.dimen5, 0, Dimens.dimen5);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        delayLabel = text(context, 0xFF333333);
        delayInput = input(context);
        delayUnitLabel = text(context, 0xFF333333);
        row.addView(delayLabel);
        row.addView(delayInput);
        row.addView(delayUnitLabel);
        rangeLayout = new LinearLayout(context);
        rangeLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView tilde = text(context, 0xFF333333);
        tilde.setText("~");
        rangeInput = input(context);
        rangeUnitLabel = text(context, 0xFF333333);
        rangeLayout.addView(tilde);
        rangeLayout.addView(rangeInput);
        rangeLayout.addView(rangeUnitLabel);
        row.addView(rangeLayout);
        addView(row);
        hintText = text(context, 0xFF999999);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
        addView(hintText);
    }

    private static TextView text(Context context, int color) {
        TextView textView = new TextView(context);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        return textView;
    }

    private static EditText input(Context context) {
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSingleLine(true);
        editText.setMinEms(3);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        return editText;
    }

    public final TextView getDelayLabel() {
        return delayLabel;
    }

    public final EditText getDelayInput() {
        return delayInput;
    }

    public final TextView getDelayUnitLabel() {
        return delayUnitLabel;
    }

    public final LinearLayout getRangeLayout() {
        return rangeLayout;
    }

    public final EditText getRangeInput() {
        return rangeInput;
    }

    public final TextView getRangeUnitLabel() {
        return rangeUnitLabel;
    }

    public final TextView getHintText() {
        return hintText;
    }
}
