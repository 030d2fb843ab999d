/*
 * Builds a tab cell in code, with a square icon stacked above a bold title and a smaller
 * description, all centered. The constructor calls init once. init creates the three public views,
 * nests them in a vertical LinearLayout inside this FrameLayout, and passes every size through
 * SignInReward.scaleToScreenWide. Callers then fill icon, title and desc through the public
 * fields.
 */
package com.c3733.sdk.core.javaCodeUi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.R;
import com.c3733.sdk.core.reward.SignInReward;

public class ItemMyVipInfoTabJavaCode extends FrameLayout {

    public ImageView icon;
    public TextView title;
    public TextView desc;

    private int layoutId(){return R.layout.item_my_vip_info_tab;}

    public ItemMyVipInfoTabJavaCode(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        icon = new ImageView(context);
        // Each view takes its own hashCode as its id, so it has an id without an XML resource.
        icon.setId(icon.hashCode());
        title = new TextView(context);
        title.setId(title.hashCode());
        desc = new TextView(context);
        desc.setId(desc.hashCode());

        LinearLayout _this = new LinearLayout(context);
        addView(_this);
        setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );

        _this.setLayoutParams( new LayoutParams( LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT  ));
        _this.setGravity(Gravity.CENTER);
        _this.setOrientation( LinearLayout.VERTICAL);
        _this.addView(icon);
        // The icon is a fixed square, because both sides come from the same scaled value of 32.
        LinearLayout.LayoutParams icon_Params = new LinearLayout.LayoutParams(SignInReward.scaleToScreenWide(32) , SignInReward.scaleToScreenWide(32)  );
        icon.setLayoutParams(icon_Params );

        _this.addView(title);
        LinearLayout.LayoutParams title_Params = new LinearLayout.LayoutParams(-1 , -2 );
        title.setLayoutParams( title_Params );
        // The margins are set on the params object after it has been attached. The view holds this
        // same instance, so the 8-unit top gap still takes effect at the next layout pass.
        title_Params.setMargins( SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(8) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        title.setGravity( Gravity.CENTER );
        title.setTypeface( Typeface.defaultFromStyle(Typeface.BOLD ) );
        title.setTextColor( -2608 );
        // COMPLEX_UNIT_PX makes the helper's return value be read as raw pixels. The text
        // therefore sizes with the same helper as the layout and does not follow the system font
        // scale.
        title.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(12) );

        _this.addView(desc);
        LinearLayout.LayoutParams desc_Params = new LinearLayout.LayoutParams(-1 , -2 );
        desc.setLayoutParams( desc_Params );
        desc_Params.setMargins( SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(4) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        desc.setGravity( Gravity.CENTER );
        desc.setTextColor( -1493174832 );
        desc.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(11) );
    }
}
