package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

/**
 * 图标加文字的按钮.
 */
public final class ActionButton extends LinearLayout{
    private ImageView icon;
    private TextView label;
    private boolean forceVertical;

    public ActionButton(Context context){
        this(context, false);
    }

    public ActionButton(Context context, boolean forceVertical){
        super(context);
        this.forceVertical = forceVertical;
        boolean isLandscape = AutoClicker.getInstance().isLandscape();
        if (this.forceVertical){
            isLandscape = true;
        }

        setOrientation(isLandscape ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setPadding(Dimens.dimen13, isLandscape ? 0 : Dimens.dimen5, Dimens.dimen13, isLandscape ? 0 : Dimens.dimen5);


        icon = new ImageView(context);

        LayoutParams iconLayoutParams = new LayoutParams(Dimens.dimen22, Dimens.dimen22);
        iconLayoutParams.setMargins(0, 0, isLandscape ? 0 : Dimens.dimen8, isLandscape ? Dimens.dimen2 : 0);
        icon.setLayoutParams(iconLayoutParams);


        label = new TextView(context);
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLandscape ? 10 : 12);
        label.setGravity(Gravity.CENTER);

        addView(icon);
        addView(label);

        setFocusable(true);
        setClickable(true);
    }

    public TextView getLabel(){
        return label;
    }

    public void setLabel(String text){
        label.setText(text);
    }

    public void setIconAndText(String name, String text){
        icon.setImageDrawable(ImageLoader.loadDrawable(name));
        label.setText(text);
    }
}
