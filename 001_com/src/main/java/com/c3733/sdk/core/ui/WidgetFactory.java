/*
 * Builds the SDK's Android widgets in code: buttons, edit texts, text views, image views, progress
 * bars, web views and a refresh spinner. Each widget takes its own hashCode as its view id. Pixel
 * sizes come from SignInReward.scaleToScreen and backgrounds from DrawableFactory, so the factory
 * itself only sets text, padding, colours, gravity and sizes. The instance fields form a plain
 * value holder filled by the constructor, and the static factory methods, which cannot reach
 * instance state, never touch them.
 */
package com.c3733.sdk.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.support.v4.e.PullRefreshLayout;
import com.c3733.sdk.core.support2.ResourceImages;
import com.c3733.sdk.core.reward.SignInReward;
import com.sdk.core.roundcorner.RoundImageView;
import com.c3733.sdk.core.widget.ColorSpinner;
import com.c3733.sdk.core.widget.SdkWebView;

@SuppressLint("ResourceAsColor")
public class WidgetFactory {

    /**
     * Plain public fields set once by the constructor and never read in this class; minHeight and
     * maxHeight are stored without any check that one is below the other.
     */
    public int iconRes;
    public String label;
    public String tag;
    public String url;
    public int minHeight;
    public int maxHeight;

    public WidgetFactory(int icon, String label, String tag, String url, int minHeight, int maxHeight) {
        this.iconRes = icon;
        this.label = label;
        this.tag = tag;
        this.url = url;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }


    /**
     * ColorStateList returns the colour of the first row whose states match, so the pressed row
     * must come before the empty row, which matches every state. The result is white text while
     * pressed and defaultColor otherwise.
     */
    private static ColorStateList buildPressedTint(int defaultColor, int pressedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        int[] colors = new int[]{
                Color.WHITE,
                defaultColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Rows are checked in order, so a view that is both selected and pressed shows selectedColor.
     * The empty last row supplies defaultColor for every other state.
     */
    public static ColorStateList buildSelectorTint(int selectedColor, int pressedColor, int defaultColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        int[] colors = new int[]{
                selectedColor,
                pressedColor,
                defaultColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Creates an SdkWebView and runs its setup with the given id, then sets the view id to its
     * hashCode. JavaScript and DOM storage are on, the page is fitted to the viewport width with a
     * single-column layout, text zoom is fixed at 100, and drawing uses a hardware layer.
     */
    public static WebView createWebView(Context context, int id, boolean isLifo) {
        SdkWebView webView = new SdkWebView(context);

        webView.setup(id);
        webView.setId(webView.hashCode());
        WebSettings webSettings = webView.getSettings();
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Mixed-content mode is set only on API 22 and above; compatibility mode lets an HTTPS
        // page load some HTTP subresources such as images.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The Safe Browsing setter exists only from API 26 (O), hence the guard; older devices
        // keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }
        return webView;
    }

    /**
     * Same settings as createWebView on a plain WebView, without the SdkWebView setup step; keep
     * the two lists in step when changing either.
     */
    public static WebView createDefaultWebView(Context context, boolean isLifo) {
        WebView webView = new WebView(context);

        webView.setId(webView.hashCode());
        WebSettings webSettings = webView.getSettings();
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }
        return webView;
    }

    /**
     * The default text size is SignInReward.scaleToScreen(32) pixels.
     */
    public static Button createButton(Context context, float radius, String text) {
        return createButtonWithSize(context, radius, text, SignInReward.scaleToScreen(32));
    }

    /**
     * Text size is in raw pixels (COMPLEX_UNIT_PX), so callers pass values already scaled by
     * SignInReward.scaleToScreen. Zero padding lets the centred text use the whole background,
     * which is DrawableFactory.bluePressedSelector with the given corner radius.
     */
    public static Button createButtonWithSize(Context context, float radius, String text, float textSize) {
        Button button = new Button(context);
        button.setId(button.hashCode());
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(android.graphics.Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setBackgroundDrawable(DrawableFactory.bluePressedSelector(radius));
        return button;
    }

    /**
     * Default text size here is scaleToScreen(30), slightly smaller than the scaleToScreen(32)
     * used by createButton.
     */
    public static Button createTintedButton(Context context, int normalColor, int pressedColor, int borderColor, float radius, String text) {
        return createTintedButtonWithSize(context, normalColor, pressedColor, borderColor, radius, text, SignInReward.scaleToScreen(30));
    }

    /**
     * Text colour comes from buildPressedTint with white as its default. The background selector
     * receives borderColor, pressedColor and normalColor in that order, which differs from this
     * method's own parameter order.
     */
    public static Button createTintedButtonWithSize(Context context, int normalColor, int pressedColor, int borderColor, float radius, String text, float textSize) {
        Button button = new Button(context);
        button.setId(button.hashCode());
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(buildPressedTint(android.graphics.Color.WHITE, pressedColor));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setBackgroundDrawable(DrawableFactory.pressedSelector(borderColor, pressedColor, normalColor, radius));
        return button;
    }

    /**
     * Borderless single-line input: setBackgroundResource(0) removes the platform background,
     * leaving only vertical padding of scaleToScreen(10) pixels. The hint is grey 0xFFB1B1B1, the
     * text black, and the size scaleToScreen(26) pixels.
     */
    public static EditText createEditText(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setId(editText.hashCode());
        editText.setPadding(0, SignInReward.scaleToScreen(10), 0, SignInReward.scaleToScreen(10));
        editText.setSingleLine();
        editText.setHintTextColor(0xFFB1B1B1);
        editText.setTextColor(android.graphics.Color.BLACK);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(26));
        editText.setHint(hint);
        editText.setBackgroundResource(0);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        return editText;
    }

    /**
     * Like createEditText but with horizontal padding of scaleToScreen(32). When isOk is true the
     * background is a light grey rounded rectangle of radius scaleToScreen(12); when it is false
     * the background is cleared to null, so the field draws no background.
     */
    public static EditText createBorderedEditText(Context context, String hint, boolean isOk) {
        EditText editText = new EditText(context);
        editText.setId(editText.hashCode());
        editText.setPadding(SignInReward.scaleToScreen(32), SignInReward.scaleToScreen(10), SignInReward.scaleToScreen(32), SignInReward.scaleToScreen(10));
        editText.setSingleLine();
        editText.setHintTextColor(0xFFB1B1B1);
        editText.setTextColor(android.graphics.Color.BLACK);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(26));
        if (isOk) {
            editText.setBackgroundDrawable(DrawableFactory.roundedSolid(0xfff4f4f4, SignInReward.scaleToScreen(12)));
        } else {
            editText.setBackgroundDrawable(null);
        }
        editText.setHint(hint);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        return editText;
    }

    /**
     * Returns a RoundImageView whose radius is the score argument, passed straight to setRadius.
     */
    public static ImageView createImageView(Context context, int score) {
        RoundImageView imageView = new RoundImageView(context);
        imageView.setRadius(score);
        imageView.setId(imageView.hashCode());
        return imageView;
    }

    /**
     * Horizontal ProgressBar whose progress drawable is a two-layer LayerDrawable. Layer 0 is
     * tagged android.R.id.background and is a rounded rectangle in trackColor. Layer 1 is tagged
     * android.R.id.progress and is a rounded rectangle wrapped in a ClipDrawable that clips
     * horizontally from the left. ProgressBar finds the layers by these ids and sets the clip
     * level from progress/max, so at progress 30 of 100 the left 30 percent of layer 1 is drawn.
     */
    public static ProgressBar createProgressBar(Context context, int trackColor, int height, float radius) {
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(progressBar.hashCode());

        Drawable background = DrawableFactory.roundedSolid(trackColor, radius);
        Drawable backgroundShape = DrawableFactory.roundedSolid(height, radius);
        ClipDrawable clipDrawable = new ClipDrawable(backgroundShape, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable progress = new LayerDrawable(new Drawable[]{background, clipDrawable});
        progress.setId(0, android.R.id.background);
        progress.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(progress);
        return progressBar;
    }

    public static TextView createTextView(Context context, String text, int textColor, float textSize) {
        return createTextViewWithGravity(context, text, textColor, 17, textSize);
    }

    /**
     * Forwards to createTextViewFull with bold off.
     */
    private static TextView createTextViewWithGravity(Context context, String text, int textColor, int gravity, float textSize) {
        return createTextViewFull(context, text, textColor, 17, false, textSize);
    }

    /**
     * setTextSize(float) reads the size as scaled pixels (sp), unlike createTextViewFullSized,
     * which uses pixels. Bold is faked on the paint rather than with a bold typeface, so it works
     * with any font.
     */
    public static TextView createTextViewFull(Context context, String text, int textColor, int gravity, boolean bold, float textSize) {
        TextView textView = new TextView(context);
        textView.setId(textView.hashCode());
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setGravity(gravity);
        if (bold) {
            textView.getPaint().setFakeBoldText(true);
        }
        return textView;
    }

    /**
     * Forwards to createTextViewFullSized, so textSize is in pixels; isOk turns fake bold on.
     */
    public static TextView createBoldTextView(Context context, String text, int textColor, boolean isOk, float textSize) {
        return createTextViewFullSized(context, text, textColor, 17, isOk, textSize);
    }

    /**
     * Returns a ColorSpinner, typed as PullRefreshLayout, with four colours passed to setColors in
     * order.
     */
    public static PullRefreshLayout createColorSpinner(Context context) {
        ColorSpinner spinner = new ColorSpinner(context);
        spinner.setId(spinner.hashCode());
        spinner.setColors(Color.parseColor("#F25022"), Color.parseColor("#7FBA00"), Color.parseColor("#00A4EF"), Color.parseColor("#FFB900"));
        return spinner;
    }

    /**
     * Grey text 0xFF7D7D7D on DrawableFactory.roundedSolid(0xFFF2F2F2, radius); the text size is
     * in pixels.
     */
    public static Button createGrayButton(Context context, float radius, String text, float textSize) {
        Button button = new Button(context);
        button.setId(button.hashCode());
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF7D7D7D);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFF2F2F2, radius));
        return button;
    }

    /**
     * setAdjustViewBounds(true) lets the view resize its bounds to keep the drawable's aspect
     * ratio.
     */
    public static ImageView createAdjustingImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setId(imageView.hashCode());
        return imageView;
    }

    /**
     * The bitmap is looked up from ResourceImages by url when the view is created, and FIT_XY
     * stretches it to fill the view even if that distorts its aspect ratio.
     */
    public static ImageView createBitmapImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setId(imageView.hashCode());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(ResourceImages.getBitmap(url));
        return imageView;
    }

    /**
     * Chain: createBoldTextView with bold off, then createTextViewFullSized, so textSize is in
     * pixels and the gravity passed is 17.
     */
    public static TextView createColoredTextView(Context context, String text, int textColor, float textSize) {
        return createBoldTextView(context, text, textColor, false, textSize);
    }

    /**
     * Same as createTextViewFull except for the size unit: COMPLEX_UNIT_PX takes textSize as raw
     * pixels, so a value from scaleToScreen is used unchanged.
     */
    public static TextView createTextViewFullSized(Context context, String str, int textColor, int gravity, boolean isOk, float textSize) {
        TextView textView = new TextView(context);
        textView.setId(textView.hashCode());
        textView.setText(str);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(gravity);
        if (isOk) {
            textView.getPaint().setFakeBoldText(true);
        }
        return textView;
    }

    /**
     * Dark text 0xFF333333 on a pressedSelectorColors background that receives the same colour
     * 0xFFE5E5E5 for both colour arguments.
     */
    public static Button createDarkButton(Context context, float radius, String text, float textSize) {
        Button button = new Button(context);
        button.setId(button.hashCode());
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF333333);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setBackgroundDrawable(DrawableFactory.pressedSelectorColors(0xFFE5E5E5, 0xFFE5E5E5, radius));
        return button;
    }

    /**
     * Combines createAdjustingImageView and createBitmapImageView: the bounds follow the bitmap's
     * aspect ratio, and the default scale type is kept instead of FIT_XY.
     */
    public static ImageView createAdjustingBitmapImageView(Context context, String url) {
        ImageView imageView1 = new ImageView(context);
        imageView1.setAdjustViewBounds(true);
        imageView1.setId(imageView1.hashCode());
        imageView1.setImageBitmap(ResourceImages.getBitmap(url));
        return imageView1;
    }

    public static ProgressBar createDefaultProgressBar(Context context) {
        return createProgressBar(context, Color.WHITE, 0xFF3CD279, 0);
    }

    /**
     * Default-size button with corner radius SignInReward.scaleToScreen(12).
     */
    public static Button createSmallButton(Context context, String text) {
        return createButton(context, SignInReward.scaleToScreen(12), text);
    }

}
