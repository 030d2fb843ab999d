/*
 * Builds a white rounded card with a prompt and "later" and "upgrade" buttons, shown in a dialog
 * that does not cancel by itself. initViews stacks a header, a prompt, an info box with the
 * launcher icon and two text lines, and a row of two buttons, and initListeners wires both buttons
 * to onClick. Cancel and the back key dismiss the dialog; confirm dismisses it and opens the URL
 * from UpgradeInfo. The window is built on the first show and reused afterwards.
 */
package com.c3733.sdk.core.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.UpgradeInfo;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.view.BaseDialogView;
import com.c3733.sdk.core.ui.WidgetFactory;

@SuppressLint("ResourceAsColor")
public final class UpgradePromptDialog extends BaseDialogView implements
    DialogInterface.OnKeyListener {

    private Dialog dialog;
    /**
     * Created in initViews; onClick tells them apart by identity.
     */
    private Button cancelButton, confirmButton;

    public UpgradePromptDialog(Context context) {
        super(context);
    }

    @Override
    protected final void initListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected final void applyTheme(Context context) {
        // Applied to the passed context itself, so it changes that context's theme, not only this
        // view's.
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    protected final void initViews(Context context) {
        // The corner radius and every size below are given in scalePixel units.
        setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, scalePixel(24)));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView header = WidgetFactory.createTextViewFullSized(context,
            LocaleStrings.warmTip, 0xFF191B1F, Gravity.CENTER,
            true, scalePixel(32));
        LayoutParams layoutParam4 =
            new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParam4.topMargin = scalePixel(56);
        addView(header, layoutParam4);
        TextView textView1 = WidgetFactory.createTextViewFullSized(context,
            LocaleStrings.upgradeBoxPrompt, 0xFF60666C, Gravity.CENTER, false, scalePixel(28));
        LayoutParams layoutParam6 =
            new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParam6.topMargin = scalePixel(40);
        layoutParam6.leftMargin = scalePixel(36);
        layoutParam6.rightMargin = scalePixel(36);
        addView(textView1, layoutParam6);

        // Light gray box, a fixed scalePixel(128) tall, holding the icon and two text lines.
        RelativeLayout layout1 = new RelativeLayout(context);
        layout1.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFF7F8FA, scalePixel(16)));
        LayoutParams layoutParam14 = new LayoutParams(
            LayoutParams.MATCH_PARENT, scalePixel(128));
        layoutParam14.topMargin = scalePixel(20);
        layoutParam14.leftMargin = scalePixel(48);
        layoutParam14.rightMargin = scalePixel(48);
        addView(layout1, layoutParam14);
        // The icon is vertically centered with a 20-unit left inset, and the two texts are
        // anchored to it by id.
        ImageView icon = WidgetFactory.createBitmapImageView(context, "ic_3733_launcher");
        RelativeLayout.LayoutParams param3 =
            new RelativeLayout.LayoutParams(scalePixel(88), scalePixel(88));
        param3.leftMargin = scalePixel(20);
        param3.addRule(RelativeLayout.CENTER_VERTICAL);
        layout1.addView(icon, param3);

        TextView title1 = WidgetFactory.createTextViewFullSized(context,
            LocaleStrings.gameBox, 0xFF191B1F, Gravity.CENTER, true, scalePixel(28));
        RelativeLayout.LayoutParams param4 =
            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        param4.leftMargin = scalePixel(16);
        param4.topMargin = scalePixel(8);
        // The title sits right of the icon, aligned to its top and moved 8 units down.
        param4.addRule(RelativeLayout.RIGHT_OF, icon.getId());
        param4.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
        layout1.addView(title1, param4);

        TextView title2 = WidgetFactory.createTextViewFullSized(context,
            LocaleStrings.freeToPlayPromo, 0xFF93999F, Gravity.CENTER, true, scalePixel(20));
        // The promo text stays on one line and is cut with an ellipsis when too long.
        title2.setSingleLine();
        title2.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams param5 =
            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        param5.leftMargin = scalePixel(16);
        param5.rightMargin = scalePixel(10);
        param5.bottomMargin = scalePixel(6);
        param5.addRule(RelativeLayout.RIGHT_OF, icon.getId());
        // Aligned to the icon's bottom edge and 6 units above it, so the two lines span the icon's
        // height.
        param5.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
        layout1.addView(title2, param5);

        // Button row with 36 units above it and 52 below.
        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParam15 = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        layoutParam15.topMargin = scalePixel(36);
        layoutParam15.bottomMargin = scalePixel(52);
        layoutParam15.leftMargin = scalePixel(60);
        layoutParam15.rightMargin = scalePixel(60);
        addView(layout2, layoutParam15);
        // Button text sizes use SignInReward.scaleToScreen, while the other sizes use scalePixel.
        cancelButton = WidgetFactory.createGrayButton(context, scalePixel(58),
            LocaleStrings.laterSay,
            SignInReward.scaleToScreen(26));
        cancelButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFF7F8FA, scalePixel(58)));
        // Zero width and weight 1 on both buttons give them equal widths; the 20-unit inner
        // margins on each leave 40 units between them.
        LayoutParams layoutParam17 = new LayoutParams(0,
            scalePixel(68));
        layoutParam17.weight = 1;
        layoutParam17.rightMargin = scalePixel(20);
        layout2.addView(cancelButton, layoutParam17);
        confirmButton = WidgetFactory.createButtonWithSize(context,
            scalePixel(58), LocaleStrings.upgradeNow,
            SignInReward.scaleToScreen(26));
        confirmButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, scalePixel(58)));
        LayoutParams layoutParam18 = new LayoutParams(0,
            scalePixel(68));
        layoutParam18.weight = 1;
        layoutParam18.leftMargin = scalePixel(20);
        layout2.addView(confirmButton, layoutParam18);
    }

    @Override
    protected final void initData(Context context) {
    }

    /**
     * With cancelable off, neither back nor an outside touch closes the dialog by itself, so back
     * is handled in onKey.
     */
    public final void show() {
        if (dialog == null) {
            dialog = new SimpleDialog(getContext());
            dialog.setCancelable(false);
            dialog.setOnKeyListener(this);
            dialog.show();
            // Content is scalePixel(600) wide with wrapped height, in a fullscreen window.
            int width = scalePixel(600);
            dialog.setContentView(this, new LayoutParams(width,
                LayoutParams.WRAP_CONTENT));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.show();
        }
    }

    @Override
    public final void onClick(View v) {
        // Both buttons dismiss first; only confirm then opens the upgrade URL.
        if (v == cancelButton) {
            dialog.dismiss();
        } else if (v == confirmButton) {
            dialog.dismiss();
            TaskItem.openUri(getContext(), UpgradeInfo.getUrl());
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only back key-down is handled: it dismisses the dialog this listener was set on and
        // returns true, and every other key is left to the dialog.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_DOWN) {
            handled = true;
            dialog.dismiss();
        }
        return handled;
    }
}
