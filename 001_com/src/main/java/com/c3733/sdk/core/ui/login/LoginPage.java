package com.c3733.sdk.core.ui.login;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ImeSettings;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.StringUtils;

/**
 * Base of the pages the login view stacks: a white rounded panel with a title row (and a back arrow
 * that goes back in the login view), then a padded content column.
 */
public abstract class LoginPage extends ThrottledLinearLayout {
    public final LoginView loginView;
    protected ImageView backView;
    protected LinearLayout content;

    protected LoginPage(LoginView loginView, Context context) {
        super(context);
        this.loginView = loginView;
    }

    /** Builds the panel, its title row and the content column; a null title leaves the row out. */
    protected final void buildPanel(Context context, String title, boolean back) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFFFFFFF, scaleTo750(24)));
        if (title != null) {
            RelativeLayout titleLayout = new RelativeLayout(context);
            TextView titleView = ViewFactory.createTextView(context, title, 0xFF000000, Gravity.CENTER, true,
                    scaleTo750(32));
            titleLayout.addView(titleView, LayoutParams.MATCH_PARENT, scaleTo750(107));
            if (back) {
                backView = ViewFactory.createImageView(context, "arrow_left_black");
                backView.setPadding(scaleTo750(28), scaleTo750(34), scaleTo750(28), scaleTo750(34));
                titleLayout.addView(backView, scaleTo750(77), scaleTo750(107));
            }
            addView(titleLayout);
        }
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(scaleTo750(44), scaleTo750(20), scaleTo750(44), scaleTo750(40));
        addView(content);
    }

    protected final EditText addInput(Context context, LinearLayout parent, String hint) {
        EditText input = ViewFactory.createEditText(context, hint, true);
        if (ImeSettings.useImeAction) {
            input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(78));
        params.topMargin = scaleTo750(24);
        parent.addView(input, params);
        return input;
    }

    protected final PasswordInputView addPassword(Context context, LinearLayout parent, String hint) {
        PasswordInputView input = new PasswordInputView(context);
        input.setHint(hint);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(78));
        params.topMargin = scaleTo750(24);
        parent.addView(input, params);
        return input;
    }

    protected final Button addButton(Context context, LinearLayout parent, String text) {
        Button button = ViewFactory.createButton(context, scaleTo750(44), text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(88));
        params.topMargin = scaleTo750(40);
        parent.addView(button, params);
        button.setOnClickListener(this);
        return button;
    }

    /** A tappable text link, e.g. "register" or "forgot password". */
    protected final TextView addLink(Context context, LinearLayout parent, String text, int gravity) {
        TextView link = ViewFactory.createTextView(context, text, 0xFF3CD279, gravity, false, scaleTo750(26));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, scaleTo750(70));
        params.weight = 1f;
        parent.addView(link, params);
        link.setOnClickListener(this);
        return link;
    }

    protected final LinearLayout addRow(Context context, LinearLayout parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.topMargin = scaleTo750(16);
        parent.addView(row, params);
        return row;
    }

    /** Hides the keyboard, then toasts the message. */
    public final void showError(String msg) {
        StringUtils.hideKeyboard(this);
        StringUtils.showToast(msg);
    }

    @Override
    protected void initListeners(Context context) {
    }

    @Override
    protected void initViews() {
        if (backView != null) {
            backView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            loginView.handleBack();
        }
    }
}
