/*
 * Builds a membership card in code. An outer rounded gradient frame holds a second rounded layer.
 * Inside that layer, a background image is stretched to the height of a RelativeLayout that
 * carries a title image, the time text, a right-hand column with a pill-shaped buy button labelled
 * "立即续费", a scrolling marquee badge, and a lower rounded panel whose horizontal row llVipInfo
 * starts empty. init runs once from the constructor. It gives every public view an id before
 * building the tree, because RelativeLayout rules below refer to llRight, svipLayout and ivTitle
 * before those views are added. Callers reach each part through the public fields to fill it.
 */
package com.c3733.sdk.core.javaCodeUi;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.R;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.RoundGradientLayout;
import com.c3733.sdk.core.widget.AlwaysFocusedTextView;

public class MyUserCardJavaCode extends FrameLayout {

    public ImageView svipBg;
    public RelativeLayout svipLayout;
    public ImageView ivTitle;
    public TextView time;
    public LinearLayout llRight;
    public RoundGradientLayout buyButton;
    public TextView btnText;
    public AlwaysFocusedTextView svipZheKouTv;
    public RoundGradientLayout vipInfo;
    public LinearLayout llVipInfo;

    private int layoutId(){return R.layout.my_user_card;}

    public MyUserCardJavaCode(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        svipBg = new ImageView(context);
        // All ten ids are assigned up front, before any view is attached. The addRule calls below
        // read llRight.getId() and svipLayout.getId() while those views are still unattached, and
        // without an id set first those rules would have no anchor.
        svipBg.setId(svipBg.hashCode());
        svipLayout = new RelativeLayout(context);
        svipLayout.setId(svipLayout.hashCode());
        ivTitle = new ImageView(context);
        ivTitle.setId(ivTitle.hashCode());
        time = new TextView(context);
        time.setId(time.hashCode());
        llRight = new LinearLayout(context);
        llRight.setId(llRight.hashCode());
        buyButton = new RoundGradientLayout(context);
        buyButton.setId(buyButton.hashCode());
        btnText = new TextView(context);
        btnText.setId(btnText.hashCode());
        svipZheKouTv = new AlwaysFocusedTextView(context);
        svipZheKouTv.setId(svipZheKouTv.hashCode());
        vipInfo = new RoundGradientLayout(context);
        vipInfo.setId(vipInfo.hashCode());
        llVipInfo = new LinearLayout(context);
        llVipInfo.setId(llVipInfo.hashCode());

        LinearLayout _this = new LinearLayout( context );
        addView(_this);
        setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );

        _this.setLayoutParams( new LayoutParams( LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT  ));

        RoundGradientLayout roundGradientLayout_1 = new RoundGradientLayout( context );
        _this.addView(roundGradientLayout_1);
        LinearLayout.LayoutParams roundGradientLayout_1_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT  );
        roundGradientLayout_1.setLayoutParams(roundGradientLayout_1_Params );
        // The frame is inset 12 units on the left, top and right, with nothing below. Its 2-unit
        // padding on the next line leaves a thin band of the outer layout around the inner layer.
        // The inner radius of 13 is set just under the outer 14.
        roundGradientLayout_1_Params.setMargins( SignInReward.scaleToScreenWide(12) , SignInReward.scaleToScreenWide(12) , SignInReward.scaleToScreenWide(12) , SignInReward.scaleToScreenWide(0) );
        roundGradientLayout_1.setPadding( SignInReward.scaleToScreenWide(2) , SignInReward.scaleToScreenWide(2) , SignInReward.scaleToScreenWide(2) , SignInReward.scaleToScreen(2) );
        roundGradientLayout_1.setRadius( SignInReward.scaleToScreenWide(14) );
        roundGradientLayout_1.setStartColor( -13687425);
        roundGradientLayout_1.setEndColor( -16119509 );

        RoundGradientLayout roundGradientLayout_2 = new RoundGradientLayout( context );
        roundGradientLayout_1.addView(roundGradientLayout_2);
        FrameLayout.LayoutParams roundGradientLayout_2_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT  );
        roundGradientLayout_2.setLayoutParams(roundGradientLayout_2_Params );
        roundGradientLayout_2.setRadius( SignInReward.scaleToScreenWide(13) );

        RelativeLayout _this2 = new RelativeLayout( context );
        roundGradientLayout_2.addView(_this2);
        FrameLayout.LayoutParams _this2_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT  );
        _this2.setLayoutParams(_this2_Params );

        // svipBg is added before svipLayout. RelativeLayout draws children in the order they were
        // added, so the background image paints underneath the card content.
        _this2.addView(svipBg);
        // The height of 0 is only a starting value. ALIGN_PARENT_TOP together with ALIGN_BOTTOM on
        // svipLayout makes RelativeLayout stretch the image from the top down to svipLayout's
        // bottom, so the background always matches the content height. CENTER_CROP then fills that
        // box without distorting the image.
        RelativeLayout.LayoutParams svipBg_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , SignInReward.scaleToScreenWide(0)  );
        svipBg.setLayoutParams( svipBg_Params );
        svipBg_Params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
        svipBg_Params.addRule( RelativeLayout.ALIGN_BOTTOM, svipLayout.getId() );
        svipBg.setImageDrawable( ResourceLoader.getDrawable("chip_mine_svip_bg") );
        svipBg.setAdjustViewBounds( true );
        svipBg.setScaleType( ImageView.ScaleType.CENTER_CROP );

        _this2.addView(svipLayout);
        RelativeLayout.LayoutParams svipLayout_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.WRAP_CONTENT  );
        svipLayout.setLayoutParams( svipLayout_Params );

        svipLayout.addView(ivTitle);
        RelativeLayout.LayoutParams ivTitle_Params = new RelativeLayout.LayoutParams(SignInReward.scaleToScreenWide(103) , SignInReward.scaleToScreenWide(15) );
        ivTitle.setLayoutParams( ivTitle_Params );
        // Aligning both top and bottom to llRight ties the title image to the vertical band of the
        // buy-button column, so the two stay level however tall that column becomes.
        ivTitle_Params.addRule( RelativeLayout.ALIGN_TOP, llRight.getId() );
        ivTitle_Params.addRule( RelativeLayout.ALIGN_BOTTOM, llRight.getId() );
        ivTitle_Params.setMargins( SignInReward.scaleToScreenWide(16) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        ivTitle.setImageDrawable( ResourceLoader.getDrawable("chip_mine_svip_title") );
        ivTitle.setAdjustViewBounds( true  );

        svipLayout.addView(time);
        RelativeLayout.LayoutParams time_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT  );
        time.setLayoutParams( time_Params );
        // time sits directly to the right of ivTitle with a 2-unit gap and shares llRight's
        // vertical band. Gravity.CENTER centers its text vertically inside that band.
        time_Params.addRule( RelativeLayout.RIGHT_OF, ivTitle.getId() );
        time_Params.addRule( RelativeLayout.ALIGN_TOP, llRight.getId() );
        time_Params.addRule( RelativeLayout.ALIGN_BOTTOM, llRight.getId() );
        time_Params.setMargins( SignInReward.scaleToScreenWide(2) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        time.setGravity( Gravity.CENTER );
        time.setTextColor( -1073749319 );
        time.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(10) );

        svipLayout.addView(llRight);
        RelativeLayout.LayoutParams llRight_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT  );
        llRight.setLayoutParams( llRight_Params );
        llRight_Params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
        llRight_Params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        // The top margin of 16 and bottom margin of 12 set the column's distance from the card top
        // and from vipInfo, which is placed BELOW llRight. The right margin of 26 keeps the column
        // away from the right edge.
        llRight_Params.setMargins( SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(16) , SignInReward.scaleToScreenWide(26) , SignInReward.scaleToScreenWide(12) );
        llRight.setGravity( Gravity.CENTER );
        llRight.setOrientation( LinearLayout.VERTICAL);

        llRight.addView(buyButton);
        // The button height is fixed at 26 scaled units. Its width wraps btnText, so the label's
        // 10-unit side padding sets how wide the pill is.
        LinearLayout.LayoutParams buyButton_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT , SignInReward.scaleToScreenWide(26)  );
        buyButton.setLayoutParams( buyButton_Params );
        buyButton.setRadius( SignInReward.scaleToScreenWide(9999) );
        buyButton.setStartColor( -2861 );
        buyButton.setEndColor( -12141 );

        buyButton.addView(btnText);
        FrameLayout.LayoutParams btnText_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT , FrameLayout.LayoutParams.WRAP_CONTENT  );
        btnText.setLayoutParams(btnText_Params );
        // Gravity on the FrameLayout params centers the label inside the fixed-height button.
        btnText_Params.gravity = Gravity.CENTER;
        btnText.setPadding( SignInReward.scaleToScreenWide(10) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(10) , SignInReward.scaleToScreen(0) );
        btnText.setText("立即续费");
        btnText.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD )  );
        btnText.setTextColor( -12376291 );
        btnText.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(12) );

        svipLayout.addView(svipZheKouTv);
        // The width is fixed at 52. With single-line text and MARQUEE ellipsize, text wider than
        // the badge scrolls sideways instead of wrapping.
        RelativeLayout.LayoutParams svipZheKouTv_Params = new RelativeLayout.LayoutParams(SignInReward.scaleToScreenWide(52) ,  ViewGroup.LayoutParams.WRAP_CONTENT  );
        svipZheKouTv.setLayoutParams( svipZheKouTv_Params );
        svipZheKouTv_Params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
        // The badge uses the same top-right anchoring as llRight but only a 4-unit margin. It is
        // added after llRight, so it draws over that corner.
        svipZheKouTv_Params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        svipZheKouTv_Params.setMargins( SignInReward.scaleToScreenWide(4) , SignInReward.scaleToScreenWide(4) , SignInReward.scaleToScreenWide(4) , SignInReward.scaleToScreenWide(4) );
        svipZheKouTv.setVisibility( View.VISIBLE );
        svipZheKouTv.setGravity( Gravity.CENTER );
        svipZheKouTv.setPadding( SignInReward.scaleToScreenWide(5) , SignInReward.scaleToScreenWide(3) , SignInReward.scaleToScreenWide(5) , SignInReward.scaleToScreen(3) );
        // A TextView marquee only animates while the view is focused or selected, so the badge is
        // made focusable here.
        svipZheKouTv.setFocusable( true );
        svipZheKouTv.setFocusableInTouchMode( true   );
        svipZheKouTv.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD ) );
        svipZheKouTv.setTextColor( -1 );
        svipZheKouTv.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(11) );
        svipZheKouTv.setSingleLine( true );
        svipZheKouTv.setEllipsize( TextUtils.TruncateAt.MARQUEE );
        svipZheKouTv.setMaxEms( 20 );
        // A repeat limit of -1 makes the marquee repeat without end.
        svipZheKouTv.setMarqueeRepeatLimit( -1 );
        svipZheKouTv.setShadowLayer( 3.0F,0,0, -388804352);

        svipLayout.addView(vipInfo);
        // The panel is full width and fixed at 91 scaled units tall. It is placed under llRight,
        // with 6-unit side and bottom insets.
        RelativeLayout.LayoutParams vipInfo_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , SignInReward.scaleToScreenWide(91)  );
        vipInfo.setLayoutParams( vipInfo_Params );
        vipInfo_Params.addRule( RelativeLayout.BELOW,llRight.getId() );
        vipInfo_Params.setMargins( SignInReward.scaleToScreenWide(6) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(6) , SignInReward.scaleToScreenWide(6) );
        vipInfo.setPadding( SignInReward.scaleToScreenWide(5) , SignInReward.scaleToScreenWide(3) , SignInReward.scaleToScreenWide(5) , SignInReward.scaleToScreen(0) );
        vipInfo.setRadius( SignInReward.scaleToScreenWide(8) );
        vipInfo.setStartColor( 536870911 );

        vipInfo.addView(llVipInfo);
        FrameLayout.LayoutParams llVipInfo_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.MATCH_PARENT  );
        llVipInfo.setLayoutParams(llVipInfo_Params );
        llVipInfo_Params.gravity = Gravity.CENTER;
        llVipInfo.setGravity( Gravity.CENTER );
        // llVipInfo fills the panel and starts with no children. With HORIZONTAL orientation and
        // CENTER gravity, anything added to it later forms one row centered in the panel.
        llVipInfo.setOrientation( LinearLayout.HORIZONTAL );

    }
}
