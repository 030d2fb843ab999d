package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.support.v4.e.PullRefreshLayout;
import com.c3733.sdk.core.ui.WidgetFactory;

/**
 * The view factory the pages and dialogs use. It is {@link WidgetFactory} with the names its callers
 * know; every size here is in pixels.
 */
public class ViewFactory extends WidgetFactory {

    private ViewFactory() {
        super(0, null, null, null, 0, 0);
    }

    // ---- text -----------------------------------------------------------------------------------

    public static TextView createTextView(Context context, String text, int color, int gravity, boolean bold, float px) {
        return createTextViewFullSized(context, text, color, gravity, bold, px);
    }

    public static TextView createTextView(Context context, String text, int color, boolean bold, float px) {
        return createBoldTextView(context, text, color, bold, px);
    }

    /** Centred, not bold, size in pixels. */
    public static TextView createTextView(Context context, String text, int color, int px) {
        return createColoredTextView(context, text, color, px);
    }

    public static TextView createText(Context context, String text, int color, int gravity, boolean bold, float px) {
        return createTextView(context, text, color, gravity, bold, px);
    }

    public static TextView createText(Context context, String text, int color, float px) {
        return createColoredTextView(context, text, color, px);
    }

    public static TextView createStyledTextView(Context context, String text, int color, int gravity, boolean bold, float px) {
        return createTextView(context, text, color, gravity, bold, px);
    }

    public static TextView createTitle(Context context, String text, int color, int gravity, boolean bold, float px) {
        return createTextView(context, text, color, gravity, bold, px);
    }

    public static TextView createLabel(Context context, String text, int color, float px) {
        return createColoredTextView(context, text, color, px);
    }

    public static TextView createLabel(Context context, String text, int color, boolean bold, float px) {
        return createBoldTextView(context, text, color, bold, px);
    }

    public static TextView createSimpleTextView(Context context, String text, int color, float px) {
        return createColoredTextView(context, text, color, px);
    }

    public static ColorStateList createTextColorList(int selectedColor, int pressedColor, int defaultColor) {
        return buildSelectorTint(selectedColor, pressedColor, defaultColor);
    }

    // ---- images ---------------------------------------------------------------------------------

    public static ImageView createImageView(Context context) {
        return createAdjustingImageView(context);
    }

    /** The class-path image "name" (see ResourceImages), stretched to the view's bounds. */
    public static ImageView createImageView(Context context, String name) {
        return createBitmapImageView(context, name);
    }

    public static ImageView createIcon(Context context, String name) {
        return createImageView(context, name);
    }

    public static ImageView createIconView(Context context, String name) {
        return createImageView(context, name);
    }

    public static ImageView imageView(Context context, String name) {
        return createImageView(context, name);
    }

    public static ImageView createImage(Context context, String name) {
        return createImageView(context, name);
    }

    /** A rounded image view with the given corner radius. */
    public static ImageView createImage(Context context, int radius) {
        return createImageView(context, radius);
    }

    // ---- buttons and input ----------------------------------------------------------------------

    public static Button createButton(Context context, float radius, String text, float px) {
        return createButtonWithSize(context, radius, text, px);
    }

    public static Button createButton(Context context, int normalColor, int pressedColor, int borderColor, float radius, String text) {
        return createTintedButton(context, normalColor, pressedColor, borderColor, radius, text);
    }

    public static Button createStyledButton(Context context, int normalColor, int pressedColor, int borderColor, float radius, String text) {
        return createTintedButton(context, normalColor, pressedColor, borderColor, radius, text);
    }

    public static Button createRoundButton(Context context, int normalColor, int pressedColor, int borderColor, float radius, String text, float px) {
        return createTintedButtonWithSize(context, normalColor, pressedColor, borderColor, radius, text, px);
    }

    public static Button createPrimaryButton(Context context, float radius, String text, float px) {
        return createButtonWithSize(context, radius, text, px);
    }

    public static Button createSecondaryButton(Context context, float radius, String text, float px) {
        return createGrayButton(context, radius, text, px);
    }

    public static Button createOutlinedButton(Context context, float radius, String text, float px) {
        return createDarkButton(context, radius, text, px);
    }

    public static EditText createEditText(Context context, String hint, boolean filled) {
        return createBorderedEditText(context, hint, filled);
    }

    public static PullRefreshLayout createRefreshLayout(Context context) {
        return createColorSpinner(context);
    }

    // ---- dialog cards (sizes on the 750 px design of the dialog) --------------------------------

    /** A white rounded card of the given width centred in the dialog, with a bold title row on top. */
    public static LinearLayout addDialogCard(ScaledRelativeLayout dialog, String title, int width, int titleSize,
                                             int titleHeight) {
        Context context = dialog.getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, dialog.getPixelWith750(24)));
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(dialog.getPixelWith750(width),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.addView(card, cardParams);
        card.addView(createTextView(context, title, Color.BLACK, Gravity.CENTER, true, dialog.getPixelWith750(titleSize)),
                LinearLayout.LayoutParams.MATCH_PARENT, dialog.getPixelWith750(titleHeight));
        return card;
    }

    /** The card's foot row of two equal buttons: the grey one left, the main one right (returned in that order). */
    public static Button[] addDialogButtons(ScaledRelativeLayout dialog, LinearLayout card, int paddingTop,
                                            String secondary, String primary) {
        Context context = dialog.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setPadding(dialog.getPixelWith750(20), dialog.getPixelWith750(paddingTop), dialog.getPixelWith750(20),
                dialog.getPixelWith750(40));
        card.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Button[] buttons = {
                createSecondaryButton(context, dialog.getPixelWith750(35), secondary, SignInReward.scaleToScreen(26)),
                createPrimaryButton(context, dialog.getPixelWith750(35), primary, SignInReward.scaleToScreen(26))};
        for (Button b : buttons) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dialog.getPixelWith750(70));
            params.weight = 1;
            params.leftMargin = dialog.getPixelWith750(20);
            params.rightMargin = dialog.getPixelWith750(20);
            row.addView(b, params);
        }
        return buttons;
    }
}
