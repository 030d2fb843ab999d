/*
 * Builds a speed-control panel around a seek bar and leaves the mapping between bar position and
 * speed to subclasses. The bar position drives everything. The step buttons change currentSpeed
 * and pass it to applyProgress, which clamps it and moves the bar. The bar's listener then calls
 * updateSpeed, which converts the position to a speed, shows it, hands it to SpeedManager and only
 * then calls onSpeedChanged. initData builds every view and reads the saved speed, and initViews
 * wires the listeners onto those views, so it needs them to exist. A play/pause toggle and an
 * easy-mode switch write their state straight to SpeedManager.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.manager.SpeedManager;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ResourceLoader;

@SuppressLint({"ResourceAsColor"})
public abstract class SpeedControlBase extends ScaledRelativeLayout
{
    // Last speed applied by updateSpeed, or parsed from getSpeedString during setup. It stays 0
    // when no saved speed exists and updateSpeed has not yet run.
    private float speedValue = 0;
    // Current seek-bar position, not a speed. ProgressChangeListener writes it directly, and the
    // click handlers write it through applyProgress, which keeps it within 0..getMaxProgress().
    int currentSpeed;
    
    private SeekBar speedSeekBar;
    private TextView valueText;
    private ToggleItemView playToggle;
    private ImageView signIcon, down10xButton, down1xButton, up1xButton, up10xButton, easyModeButton;
    
    public SpeedControlBase(Context context)
    {
        super(context);
    }
    
    // The subclass supplies both the position-to-speed mapping and the icon name, so a subclass
    // can show a different sign icon depending on the position. SpeedManager receives the new
    // speed before onSpeedChanged runs, so the subclass hook sees SpeedManager already updated.
    void updateSpeed(int position)
    {
        float speed = progressToSpeed(position);
        valueText.setText(formatSpeed(speed));
        signIcon.setImageBitmap(ResourceLoader.loadBitmap(getIconName()));
        speedValue = speed;
        SpeedManager.getInstance().setSpeed(speed);
        
        onSpeedChanged(speedValue);
    }
    
    private void applyProgress(int progress)
    {
        // Clamps to the bar's range. For example, with a maximum of 20, position 15 plus 10
        // becomes 20, and position 3 minus 10 becomes 0.
        currentSpeed = Math.max(progress, 0);
        if (progress >= getMaxProgress())
        {
            currentSpeed = getMaxProgress();
        }
        // SeekBar calls onProgressChanged only when the value actually differs. Pressing "up"
        // while already at the maximum therefore changes nothing and does not call updateSpeed.
        speedSeekBar.setProgress(currentSpeed);
    }
    
    // Drops the fractional part only for whole values: 2.0f is shown as "2", while 1.5f stays
    // "1.5".
    private static String formatSpeed(float speed)
    {
        String result = "";
        if (speed == (int) speed)
        {
            result += (int) speed;
        }
        else
        {
            result += speed;
        }
        
        return result;
    }
    
    @Override
    protected final void initViews()
    {
        // Every view wired here is created in initData, so initData must have run before this
        // method or these calls fail on null fields.
        up1xButton.setOnClickListener(this);
        up10xButton.setOnClickListener(this);
        down1xButton.setOnClickListener(this);
        down10xButton.setOnClickListener(this);
        playToggle.setOnClickListener(this);
        easyModeButton.setOnClickListener(this);
        
        speedSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
    }
    
    @Override
    public void onClick(View v)
    {
        if (v == down1xButton)
        {
            // The unclamped step is handed to applyProgress, which then writes the clamped value
            // back into currentSpeed.
            currentSpeed --;
            applyProgress(currentSpeed);
        }
        else if (v == down10xButton)
        {
            currentSpeed -= 10;
            applyProgress(currentSpeed);
        }
        else if (v == up1xButton)
        {
            currentSpeed++;
            applyProgress(currentSpeed);
        }
        else if (v == up10xButton)
        {
            currentSpeed += 10;
            applyProgress(currentSpeed);
        }
        else if (v == playToggle)
        {
            // toggleMode returns the new mode, and 1 is treated as playing. The same 0/1
            // convention is used wherever the toggle is set from SpeedManager.isPlaying().
            int mode = playToggle.toggleMode();
            SpeedManager.getInstance().setPlaying(mode == 1);
            
            StringUtils.showToast(mode == 1 ? LocaleStrings.opened : LocaleStrings.paused);
        }
        else if (v == easyModeButton)
        {
            // Reads the current flag from SpeedManager and inverts it, so the switch always
            // follows the stored state rather than the shown icon.
            boolean easy = !SpeedManager.getInstance().isEasyMode();
            easyModeButton.setImageBitmap(ResourceLoader.loadBitmap(easy ? "ic_speed_easy_open" : "ic_speed_easy_close"));
            SpeedManager.getInstance().setEasyMode(easy);
        }
    }
    
    // Called at the end of every updateSpeed, including the one made at the end of initData, so it
    // fires once during setup even without user input.
    protected abstract void onSpeedChanged(float speed);
    
    @Override
    protected final void initData(Context context)
    {
        setBackgroundColor(0xfff7f8fa);
        // With no saved speed the subclass receives -1 and chooses the starting position itself. A
        // non-numeric saved string makes Float.parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(getSpeedString()))
        {
            currentSpeed = speedToProgress(-1);
        }
        else
        {
            speedValue = Float.parseFloat(getSpeedString());
            currentSpeed = speedToProgress(speedValue);
        }
        
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundDrawable(DrawableFactory.roundedWithStroke(Color.WHITE, 0, 0, dpToPx(13), dpToPx(13), 0, 0));
        addView(panel,  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        
        LinearLayout topBar = new LinearLayout(getContext());
        // The panel's rows share its height by weight: the top bar 2, the buttons 1, the toggle
        // 1.26 and the options 1.28, plus a fixed 1 dp divider.
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        topParams.weight = 2;
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setBackgroundColor(Color.WHITE);
        topBar.setGravity(Gravity.CENTER);
        panel.addView(topBar, topParams);
        
        signIcon = ViewFactory.createIcon(context, "ic_speed_sign_up");
        LinearLayout.LayoutParams signParams = new LinearLayout.LayoutParams(dpToPx(22), dpToPx(28));
        topBar.addView(signIcon, signParams);
        
        TextView flagText = ViewFactory.createText(context, "X", 0xFF333333, Gravity.CENTER, false, dpToPx(16));
        LinearLayout.LayoutParams flagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        flagParams.leftMargin = dpToPx(8);
        flagParams.topMargin = dpToPx(9);
        topBar.addView(flagText, flagParams);
        
        valueText = ViewFactory.createText(context, "1", 0xFF333333, Gravity.CENTER, false, dpToPx(44));
        LinearLayout.LayoutParams swParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        swParams.leftMargin = dpToPx(1);
        topBar.addView(valueText, swParams);
        
        LinearLayout buttonBar = new LinearLayout(getContext());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        buttonParams.weight = 1;
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER_VERTICAL);
        panel.addView(buttonBar, buttonParams);
        
        down10xButton = ViewFactory.createIcon(context, "ic_speed_down_10x");
        RelativeLayout.LayoutParams down10xParams = new RelativeLayout.LayoutParams(dpToPx(28), dpToPx(28));
        down10xParams.leftMargin = dpToPx(12);
        buttonBar.addView(down10xButton, down10xParams);
        
        down1xButton = ViewFactory.createIcon(context, "ic_speed_down_1x");
        RelativeLayout.LayoutParams down1xParams = new RelativeLayout.LayoutParams(dpToPx(28), dpToPx(28));
        down1xParams.leftMargin = dpToPx(12);
        buttonBar.addView(down1xButton, down1xParams);
        
        speedSeekBar = new SeekBar(context);
        Drawable background = DrawableFactory.roundedSolid(Color.parseColor("#1A35C28B"), dpToPx(8));
        Drawable progress = DrawableFactory.roundedSolid(Color.parseColor("#6DC5A2"), dpToPx(8));
        // SeekBar clips the layer tagged as android.R.id.progress, here wrapped in a left-anchored
        // horizontal ClipDrawable, in proportion to progress over max. The background layer always
        // shows in full.
        LayerDrawable progressDrawable = new LayerDrawable(new Drawable[] { background, new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL) } );
        // Layer height and gravity setters exist only from API 23. On older devices both layers
        // fill the bar's full height instead of an 8 dp strip.
        if (Build.VERSION.SDK_INT >= 23)
        {
            progressDrawable.setLayerHeight(0, dpToPx(8));
            progressDrawable.setLayerHeight(1, dpToPx(8));

            progressDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
            progressDrawable.setLayerGravity(1, Gravity.CENTER_VERTICAL);
        }

        // These ids are how SeekBar tells the background layer from the progress layer. Without
        // them the fill would not follow the position.
        progressDrawable.setId(0, android.R.id.background);
        progressDrawable.setId(1, android.R.id.progress);

        speedSeekBar.setProgressDrawable(progressDrawable);
        // The maximum is set before the initial progress below. SeekBar clamps progress to the
        // current max, which defaults to 100, so a larger saved position would otherwise be cut.
        speedSeekBar.setMax(getMaxProgress());
        Resources res = context.getResources();

        int sSize = dpToPx(16);
        Bitmap bitmap = Bitmap.createBitmap(sSize, sSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // Draws a white disc filling the thumb bitmap. The ring drawn next uses a radius 4 px
        // smaller, and its 6 px stroke straddles that radius. For a 48 px bitmap the disc has
        // radius 24 and the ring spans radius 17 to 23, staying inside the edge.
        canvas.drawCircle(sSize / 2.0f, sSize / 2.0f, sSize / 2.0f, paint);
        paint.setColor(0xff6dc5a2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        canvas.drawCircle(sSize / 2.0f, sSize / 2.0f, sSize / 2.0f - 4.0f, paint);

        Drawable button = new BitmapDrawable(res, bitmap);

        speedSeekBar.setThumb(button);
        speedSeekBar.setProgress(currentSpeed);
        LinearLayout.LayoutParams seekBarParams = new LinearLayout.LayoutParams(0, dpToPx(20));
        seekBarParams.weight = 1;
        speedSeekBar.setPadding(dpToPx(17), 0, dpToPx(17), 0);
        buttonBar.addView(speedSeekBar, seekBarParams);
        
        up1xButton = ViewFactory.createIcon(context, "ic_speed_up_1x");
        RelativeLayout.LayoutParams up1xParams = new RelativeLayout.LayoutParams(dpToPx(28), dpToPx(28));
        up1xParams.rightMargin = dpToPx(12);
        buttonBar.addView(up1xButton, up1xParams);
        
        up10xButton = ViewFactory.createIcon(context, "ic_speed_up_10x");
        RelativeLayout.LayoutParams up10xParams = new RelativeLayout.LayoutParams(dpToPx(28), dpToPx(28));
        up10xParams.rightMargin = dpToPx(12);
        buttonBar.addView(up10xButton, up10xParams);
        
        LinearLayout toggleBar = new LinearLayout(context);
        toggleBar.setGravity(Gravity.CENTER_VERTICAL);
        toggleBar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams pauseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        pauseParams.weight = 1.26f;
        panel.addView(toggleBar, pauseParams);
        
        playToggle = new ToggleItemView(context);
        playToggle.setBackgroundDrawable(DrawableFactory.solidRounded(0xff1cce94, getPixelWith750(16)));
        playToggle.setIcons(ResourceLoader.loadDrawable("speed_playing"), ResourceLoader.loadDrawable("speed_pause"));
        playToggle.setTexts("\u6682\u505c", "\u5f00\u542f");
        // The toggle starts from SpeedManager's playing flag rather than a default, so reopening
        // the panel shows the current state.
        playToggle.setMode(SpeedManager.getInstance().isPlaying() ? 1 : 0);
        LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getPixelWith750(72));
        playParams.leftMargin = dpToPx(14);
        playParams.rightMargin = dpToPx(14);
        toggleBar.addView(playToggle, playParams);
        
        View divider = new View(getContext());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1));
        dividerParams.leftMargin = getPixelWith750(50);
        dividerParams.rightMargin = getPixelWith750(50);
        divider.setBackgroundColor(0xfff6f6f6);
        panel.addView(divider, dividerParams);
        
        LinearLayout optionBar = new LinearLayout(getContext());
        optionBar.setOrientation(LinearLayout.HORIZONTAL);
        optionBar.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        optionParams.weight = 1.28f;
        optionParams.bottomMargin = dpToPx(13);
        panel.addView(optionBar, optionParams);
        
        TextView easyText = ViewFactory.createText(getContext(), "\u6781\u7b80\u6a21\u5f0f", Color.BLACK, dpToSp(12));
        easyText.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams easyTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        easyTextParams.leftMargin = dpToPx(14);
        optionBar.addView(easyText, easyTextParams);
        
        TextView descText = ViewFactory.createText(getContext(), "\u6e38\u620f\u5185\u5feb\u901f\u5f00\u542f/\u5173\u95ed\u8c03\u901f", 0xff93999f, dpToSp(10));
        descText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayout.LayoutParams descTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        descTextParams.leftMargin = getPixelWith750(6);
        descTextParams.weight = 1;
        optionBar.addView(descText, descTextParams);
        
        easyModeButton = ViewFactory.createIcon(getContext(), SpeedManager.getInstance().isEasyMode() ? "ic_speed_easy_open" : "ic_speed_easy_close");
        LinearLayout.LayoutParams easyParams = new LinearLayout.LayoutParams(getPixelWith750(102), getPixelWith750(52));
        easyParams.rightMargin = dpToPx(14);
        optionBar.addView(easyModeButton, easyParams);

        // The ±10 step buttons appear only when SpeedManager enables them. When they are hidden
        // with GONE, the seek bar takes their space through its weight.
        if (SpeedManager.getInstance().isTenXEnabled())
        {
            down10xButton.setVisibility(VISIBLE);
            up10xButton.setVisibility(VISIBLE);
        }
        else
        {
            down10xButton.setVisibility(GONE);
            up10xButton.setVisibility(GONE);
        }

        SpeedManager.getInstance().save();

        // Called directly so that the initial position's speed reaches SpeedManager and
        // onSpeedChanged, and the value text and sign icon reflect it.
        updateSpeed(currentSpeed);
    }
    
    @Override
    protected final void initListeners(Context context)
    {}
    
    // Maps a bar position in 0..getMaxProgress() to the speed value that is shown and sent to
    // SpeedManager.
    protected abstract float progressToSpeed(int progress);
    
    // Inverse of progressToSpeed. It must also accept -1, which initData passes when no saved
    // speed string exists.
    protected abstract int speedToProgress(float speed);
    
    protected abstract String getSpeedString();
    
    protected abstract int getMaxProgress();
    
    protected abstract String getIconName();
    
    // Re-applies the current position after changing the toggle, so SpeedManager and
    // onSpeedChanged receive the speed again.
    public final void setToggleState(int newState)
    {
        playToggle.setMode(newState);
        updateSpeed(currentSpeed);
    }
    
    @Override
    protected final void onFirstAttach(boolean visible)
    {
        super.onFirstAttach(visible);
        // The null checks cover an attach that happens before initData has created these views.
        // Otherwise both controls are re-synced with SpeedManager, which may have changed while
        // the panel was away.
        if (playToggle != null)
        {
            playToggle.setMode(SpeedManager.getInstance().isPlaying() ? 1 : 0);
        }
        
        if (easyModeButton != null)
        {
            easyModeButton.setImageBitmap(ResourceLoader.loadBitmap(SpeedManager.getInstance().isEasyMode() ? "ic_speed_easy_open" : "ic_speed_easy_close"));
        }
    }
}
