/*
 * Shows one image centered in a 52 dp square area, and setIcon replaces its drawable. The
 * lifecycle and click hooks inherited from the scaled layout base are all left empty, so all setup
 * happens in the constructor.
 */
package com.c3733.sdk.core.ui.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;

public final class SpeedIconView extends ScaledRelativeLayout
{
    private ImageView iconView;
    private int iconSize;
    
    public SpeedIconView(Context context)
    {
        super(context);
        
        iconView = new ImageView(context);
        // The converted size is used for both width and height, keeping the image area square and
        // centered in the parent.
        iconSize = StringUtils.dpToPx(context, 52f);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        addView(iconView, iconParams);
    }
    
    @Override
    protected final void initViews()
    {}
    
    @Override
    protected final void initData(Context context)
    {}
    
    @Override
    public final void onClick(View v)
    {}
    
    @Override
    protected final void initListeners(Context context)
    {}
    
    public final void setIcon(Drawable drawable)
    {
        iconView.setImageDrawable(drawable);
    }
}
