package com.sdk.core.ui.floatview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.UserCenterController;
import com.c3733.sdk.core.ui.floatview.dialog.NicknameDialog;

/**
 * The page that the avatar or name on the user card opens: the account's name and nickname, with
 * the nickname row opening the nickname dialog. Back pops it; the menu then refreshes its card.
 */
final class PopupPanelView extends FloatViewPage implements DialogInterface.OnDismissListener {

    private final TextView nicknameRow;
    private final TextView subAccountRow;
    private NicknameDialog nicknameDialog;

    PopupPanelView(Context context, FloatMenuView menu) {
        super(context, menu.getHost());
        showMessage(LocaleStrings.nickname, new WebPageCallback(menu));
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        nicknameRow = new TextView(context);
        nicknameRow.setTextColor(Color.BLACK);
        nicknameRow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        nicknameRow.setPadding(padding, padding, padding, padding);
        nicknameRow.setOnClickListener(this);
        rows.addView(nicknameRow, new LinearLayout.LayoutParams(-1, -2));
        // the user center: the account's sub-accounts, one tap switches to it
        subAccountRow = new TextView(context);
        subAccountRow.setTextColor(Color.BLACK);
        subAccountRow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subAccountRow.setPadding(padding, padding, padding, padding);
        subAccountRow.setText(LocaleStrings.chooseSubAccountEnter);
        subAccountRow.setOnClickListener(this);
        rows.addView(subAccountRow, new LinearLayout.LayoutParams(-1, -2));
        addView(rows, 1, new LinearLayout.LayoutParams(-1, -2));
        bindUser();
    }

    private void bindUser() {
        UserInfo info = UserInfo.getInstance();
        nicknameRow.setText(LocaleStrings.nickname + ": " + (info == null || info.nickname == null ? "" : info.nickname)
                + "\n" + (info == null || info.username == null ? "" : info.username));
    }

    @Override
    public void onClick(View v) {
        if (v == nicknameRow) {
            if (nicknameDialog == null) {
                nicknameDialog = new NicknameDialog(getContext());
            }
            nicknameDialog.show();
            nicknameDialog.setOnDismissListener(this);
        } else if (v == subAccountRow) {
            new UserCenterController(getContext()).show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        bindUser();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindUser();
    }
}
