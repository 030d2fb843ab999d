package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

/**
 * 单击目标视图.
 */
public final class SingleClickTarget extends BaseDialog{

    private ImageView icon;
    private TextView label;
    private FrameLayout container;

    public SingleClickTarget(Context context){
        super(context);

        setLayoutParams( new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) );
        setPadding(Dimens.dimenMirror, Dimens.dimenMirror, Dimens.dimenMirror, Dimens.dimenMirror);

        icon = new ImageView(context);
        label = new TextView(context);

        icon.setLayoutParams(new FrameLayout.LayoutParams(Dimens.dimen30Base, Dimens.dimen30Base));
        icon.setImageDrawable( ImageLoader.loadDrawable("ic_single_click_target") );
        icon.setScaleType(ImageView.ScaleType.FIT_XY);

        label.setText("1");
        label.setTypeface(null, Typeface.BOLD);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        label.setLayoutParams(layoutParams);

        container = new FrameLayout(context);
        container.setLayoutParams( new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) );
        container.addView(icon);
        container.addView(label);

        addView(container);
    }

    public ImageView getIcon(){
        return icon;
    }

    public TextView getLabel(){
        return label;
    }

    public FrameLayout getContainer(){
        return container;
    }
}
