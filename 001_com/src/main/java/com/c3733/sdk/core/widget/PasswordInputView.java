package com.c3733.sdk.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * Password field with an eye icon that shows or hides the typed text.
 */
public final class PasswordInputView extends LinearLayout implements View.OnClickListener {
    private EditText editText;
    private ImageView eyeView;
    private boolean visible;

    public PasswordInputView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = ViewFactory.createEditText(context, "", true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        inputParams.weight = 1f;
        addView(editText, inputParams);
        eyeView = ViewFactory.createImageView(context, "ic_eye_close");
        eyeView.setPadding(SignInReward.scaleToScreen(14), 0, 0, 0);
        eyeView.setOnClickListener(this);
        addView(eyeView, SignInReward.scaleToScreen(50), SignInReward.scaleToScreen(36));
    }

    @Override
    public void onClick(View v) {
        visible = !visible;
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        editText.setSelection(editText.getText().length());
        eyeView.setImageDrawable(com.c3733.sdk.core.reward.ResourceLoader.getDrawable(visible ? "ic_eye_open" : "ic_eye_close"));
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }
}
