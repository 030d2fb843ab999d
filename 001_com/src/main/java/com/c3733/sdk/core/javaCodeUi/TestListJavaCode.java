/*
 * Builds a full-screen layout in code with a rotated vertical LinearLayout that has a background
 * drawable. It holds a narrower, also rotated column with two texts and a colored square. Both
 * levels are rotated 20 degrees, so the inner column ends up turned 40 degrees relative to the
 * screen. test2 is the only exposed view and starts GONE. init runs once from the constructor.
 */
package com.c3733.sdk.core.javaCodeUi;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.R;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;

public class TestListJavaCode extends FrameLayout {

    public TextView test2;

    private int layoutId(){return R.layout.test_list;}

    public TestListJavaCode(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        test2 = new TextView(context);
        // The id comes from the view's own hashCode.
        test2.setId(test2.hashCode());

        LinearLayout _this = new LinearLayout( context );
        addView(_this);
        // -1 in both directions is MATCH_PARENT, so the view fills its parent.
        setLayoutParams( new ViewGroup.LayoutParams( -1 , -1   ) );

        _this.setLayoutParams( new LayoutParams( -1  , -1   ));
        _this.setVisibility( View.VISIBLE );
        // setRotation turns the drawn view 20 degrees about its center. It does not change the
        // size that layout assigns to the view.
        _this.setRotation( 20.0F );
        _this.setGravity( Gravity.CENTER );
        _this.setBackground( ResourceLoader.getDrawable("ic_send_comment_selected") );
        _this.setWeightSum( 100.0F );
        _this.setOrientation( LinearLayout.VERTICAL);

        LinearLayout linearLayout = new LinearLayout( context );
        _this.addView(linearLayout);
        // The column is 50 scaled units wide and MATCH_PARENT tall. The outer Gravity.CENTER puts
        // it in the horizontal middle.
        LinearLayout.LayoutParams linearLayout_Params = new LinearLayout.LayoutParams(SignInReward.scaleToScreenWide(50) , -1  );
        linearLayout.setLayoutParams(linearLayout_Params );
        linearLayout.setVisibility( View.VISIBLE );
        // This rotation adds to the parent's, giving a total visual turn of 40 degrees.
        linearLayout.setRotation( 20.0F );
        linearLayout.setGravity( Gravity.CENTER );
        linearLayout.setBackground( ResourceLoader.getDrawable("ic_bind") );
        linearLayout.setWeightSum( 100.0F );
        linearLayout.setOrientation( LinearLayout.VERTICAL);

        TextView test = new TextView( context );
        linearLayout.addView(test);
        LinearLayout.LayoutParams test_Params = new LinearLayout.LayoutParams(-1 , -2 );
        test.setLayoutParams(test_Params );
        test_Params.setMargins( SignInReward.scaleToScreenWide(10) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        test.setText("1111111111111111111111");
        test.setTextColor( -65281 );
        test.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(15) );
        test.setLineSpacing( 5.0F, 1.0F );
        test.setEllipsize( TextUtils.TruncateAt.MARQUEE );
        // This later setLineSpacing call replaces the 5-pixel extra from the earlier one, so the
        // scaled value applies.
        test.setLineSpacing( SignInReward.scaleToScreenWide(5) , 1.0F );

        linearLayout.addView(test2);
        LinearLayout.LayoutParams test2_Params = new LinearLayout.LayoutParams(-1 , -2  );
        test2.setLayoutParams(test2_Params );
        test2_Params.setMargins( SignInReward.scaleToScreenWide(10) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        // test2 is hidden and takes no space until a caller changes its visibility through the
        // public field.
        test2.setVisibility( View.GONE );
        test2.setText("111111");
        test2.setTextColor( -65281 );
        test2.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(15) );
        test2.setLineSpacing( 5.0F, 1.0F );
        test2.setEllipsize( TextUtils.TruncateAt.MARQUEE );
        test2.setLineSpacing( SignInReward.scaleToScreenWide(5) , 1.0F );

        View view = new View( context );
        linearLayout.addView(view);
        // A 50 by 50 colored square below the texts, centered in the column by its gravity.
        view.setLayoutParams( new LinearLayout.LayoutParams( SignInReward.scaleToScreenWide(50) , SignInReward.scaleToScreenWide(50) ) );
        view.setBackgroundColor( -65281 );

    }
}
