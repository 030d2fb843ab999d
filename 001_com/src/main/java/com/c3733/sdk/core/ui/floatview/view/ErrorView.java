package com.c3733.sdk.core.ui.floatview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;

/** Shown over a web page that failed to load: a message with "retry" and "close". */
public final class ErrorView extends LinearLayout implements View.OnClickListener {
    private final Button retryButton;
    private final Button closeButton;
    private ErrorActionListener listener;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView message = new TextView(context);
        message.setText(LocaleStrings.pageLoadFailed);
        message.setTextColor(0xFF666666);
        addView(message);
        retryButton = new Button(context);
        retryButton.setText(LocaleStrings.clickToRetry);
        retryButton.setOnClickListener(this);
        addView(retryButton);
        closeButton = new Button(context);
        closeButton.setText(LocaleStrings.close);
        closeButton.setOnClickListener(this);
        addView(closeButton);
    }

    public final void setListener(ErrorActionListener listener) {
        this.listener = listener;
    }

    /** Back to the hidden state before a new load. */
    public final void reset() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == retryButton) {
            listener.onRetry();
        } else if (v == closeButton) {
            listener.onClose();
        }
    }
}
