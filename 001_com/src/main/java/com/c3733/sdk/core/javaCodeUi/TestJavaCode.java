/*
 * Assembles a layout in code that puts many widget types on screen together. The root is a
 * vertical LinearLayout, 300 units wide and full height, with a background drawable. It holds one
 * 200-wide FrameLayout. That frame holds a bottom-aligned, 200-tall FrameLayout, in which a
 * colored square, two texts, an EditText and an image overlap. The frame also holds a progress
 * bar, a checkbox, a list, two scroll views and a RelativeLayout, which pile up from its top-left,
 * because FrameLayout does not stack children. Only test2 and image are exposed as fields;
 * everything else stays local to init, which the constructor calls once.
 */
package com.c3733.sdk.core.javaCodeUi;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.sdk.core.R;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;

public class TestJavaCode extends FrameLayout {

    public TextView test2;
    public ImageView image;

    private int layoutId(){return R.layout.test;}

    public TestJavaCode(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        test2 = new TextView(context);
        // Ids come from hashCode, so the LEFT_OF and BELOW rules on image2 further down can
        // reference image.
        test2.setId(test2.hashCode());
        image = new ImageView(context);
        image.setId(image.hashCode());

        LinearLayout _this = new LinearLayout( context );
        addView(_this);
        // The height of -1 is MATCH_PARENT and the width is the scaled 300. The inner LinearLayout
        // below uses the same size.
        setLayoutParams( new ViewGroup.LayoutParams( SignInReward.scaleToScreenWide(300) , -1   ) );

        _this.setLayoutParams( new LayoutParams( SignInReward.scaleToScreenWide(300)  , -1   ));
        _this.setVisibility( View.VISIBLE );
        _this.setGravity( Gravity.CENTER );
        _this.setBackground( ResourceLoader.getDrawable("ic_send_comment_selected") );
        _this.setWeightSum( 100.0F );
        _this.setOrientation( LinearLayout.VERTICAL);

        FrameLayout linearLayout = new FrameLayout( context );
        _this.addView(linearLayout);
        // This frame is 200 units wide and full height. The parent's Gravity.CENTER puts it in the
        // horizontal middle of the 300-wide column.
        LinearLayout.LayoutParams linearLayout_Params = new LinearLayout.LayoutParams(SignInReward.scaleToScreenWide(200) , -1  );
        linearLayout.setLayoutParams(linearLayout_Params );
        linearLayout.setVisibility( View.VISIBLE );
        linearLayout.setBackground( ResourceLoader.getDrawable("ic_bind") );

        FrameLayout _this2 = new FrameLayout( context );
        linearLayout.addView(_this2);
        FrameLayout.LayoutParams _this2_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , SignInReward.scaleToScreenWide(200)  );
        _this2.setLayoutParams(_this2_Params );
        // Inside linearLayout, this 200-tall frame sits against the bottom edge. Its own children
        // overlap from its top-left.
        _this2_Params.gravity = Gravity.BOTTOM;

        View view = new View( context );
        _this2.addView(view);
        view.setLayoutParams( new FrameLayout.LayoutParams( SignInReward.scaleToScreenWide(50) , SignInReward.scaleToScreenWide(50) ) );
        view.setBackgroundColor( -65281 );

        TextView test = new TextView( context );
        _this2.addView(test);
        FrameLayout.LayoutParams test_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.MATCH_PARENT  );
        test.setLayoutParams(test_Params );
        // The text fills _this2 apart from a 10-unit left margin. It has a background color and is
        // added after the square, so it draws over the square.
        test_Params.setMargins( SignInReward.scaleToScreenWide(10) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        test.setBackgroundColor( -1 );
        test.setText("111111111111111111111111111111111111111111111111111111111111111111");
        test.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD )  );
        test.setTextColor( -65281 );
        test.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(25) );
        test.setLineSpacing( 5.0F, 1.0F );
        test.setEllipsize( TextUtils.TruncateAt.MARQUEE );
        // This second setLineSpacing call replaces the 5-pixel extra set two lines above, so the
        // scaled value is the one in effect.
        test.setLineSpacing( SignInReward.scaleToScreenWide(5) , 1.0F );

        _this2.addView(test2);
        FrameLayout.LayoutParams test2_Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , -2  );
        test2.setLayoutParams(test2_Params );
        test2_Params.setMargins( SignInReward.scaleToScreenWide(10) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) , SignInReward.scaleToScreenWide(0) );
        // test2 starts GONE, so it takes no space. It stays hidden until a caller changes its
        // visibility through the public field.
        test2.setVisibility( View.GONE );
        test2.setText("111111");
        test2.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD )  );
        test2.setTextColor( -65281 );
        test2.setTextSize( TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreenWide(15) );
        test2.setLineSpacing( 5.0F, 1.0F );
        test2.setEllipsize( TextUtils.TruncateAt.MARQUEE );
        // As with test, the later setLineSpacing call here overrides the fixed 5-pixel extra.
        test2.setLineSpacing( SignInReward.scaleToScreenWide(5) , 1.0F );

        EditText edit_text = new EditText( context );
        _this2.addView(edit_text);
        edit_text.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT ) );
        edit_text.setBackgroundColor( -16777216 );
        edit_text.setHintTextColor( -16777216 );

        ImageView imageView = new ImageView( context );
        _this2.addView(imageView);
        imageView.setLayoutParams( new FrameLayout.LayoutParams( SignInReward.scaleToScreenWide(40) , SignInReward.scaleToScreenWide(100) ) );
        imageView.setImageDrawable( ResourceLoader.getDrawable("gfit_sign_not_sign") );
        imageView.setAdjustViewBounds( true );
        imageView.setScaleType( ImageView.ScaleType.FIT_XY  );

        // Using the three-argument constructor with progressBarStyleHorizontal gives a horizontal
        // bar. With max 100 and progress 50, it is drawn half filled.
        ProgressBar progress_bar = new ProgressBar( context , null , android.R.attr.progressBarStyleHorizontal  );
        linearLayout.addView(progress_bar);
        // The bar is added to linearLayout, not _this2. It is MATCH_PARENT wide and a scaled 20
        // tall, and it overlaps the other direct children at the top of the frame.
        progress_bar.setLayoutParams( new FrameLayout.LayoutParams( -1 , SignInReward.scaleToScreenWide(20) ) );
        progress_bar.setMax( 100 );
        progress_bar.setProgress( 50 );

        CheckBox check_box = new CheckBox( context );
        linearLayout.addView(check_box);
        check_box.setLayoutParams( new FrameLayout.LayoutParams( -1 , -2 ) );
        check_box.setText("测试");
        check_box.setTextColor( -65281 );

        ListView list_view = new ListView( context );
        linearLayout.addView(list_view);
        list_view.setLayoutParams( new FrameLayout.LayoutParams( -1 , SignInReward.scaleToScreenWide(200) ) );
        // SCROLLBARS_INSIDE_OVERLAY draws the scrollbars over the content without adding padding.
        // The two scroll views below use the same style.
        list_view.setScrollBarStyle( View.SCROLLBARS_INSIDE_OVERLAY );

        ScrollView scroll_view = new ScrollView( context );
        linearLayout.addView(scroll_view);
        scroll_view.setLayoutParams( new FrameLayout.LayoutParams( -1 , SignInReward.scaleToScreenWide(200) ) );
        scroll_view.setScrollBarStyle( View.SCROLLBARS_INSIDE_OVERLAY );

        HorizontalScrollView horizontal_scroll_view = new HorizontalScrollView( context );
        linearLayout.addView(horizontal_scroll_view);
        horizontal_scroll_view.setLayoutParams( new FrameLayout.LayoutParams( -1 , SignInReward.scaleToScreenWide(200) ) );
        horizontal_scroll_view.setScrollBarStyle( View.SCROLLBARS_INSIDE_OVERLAY );

        RelativeLayout relativeLayout = new RelativeLayout( context );
        linearLayout.addView(relativeLayout);
        // MATCH_PARENT in both directions makes this layout cover all of linearLayout, on top of
        // the views added before it.
        relativeLayout.setLayoutParams( new FrameLayout.LayoutParams( -1 , -1 ) );

        relativeLayout.addView(image);
        RelativeLayout.LayoutParams image_Params = new RelativeLayout.LayoutParams(SignInReward.scaleToScreenWide(40) , SignInReward.scaleToScreenWide(100)  );
        image.setLayoutParams(image_Params );
        // image is pinned to the right edge of relativeLayout at 40 by 100 scaled units. FIT_XY
        // stretches the drawable to exactly that box.
        image_Params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        image.setImageDrawable( ResourceLoader.getDrawable("gfit_sign_not_sign") );
        image.setAdjustViewBounds( true );
        image.setScaleType( ImageView.ScaleType.FIT_XY  );

        ImageView image2 = new ImageView( context );
        relativeLayout.addView(image2);
        RelativeLayout.LayoutParams image2_Params = new RelativeLayout.LayoutParams(SignInReward.scaleToScreenWide(40) , SignInReward.scaleToScreenWide(100)  );
        image2.setLayoutParams(image2_Params );
        // image2 is LEFT_OF and BELOW image, so its right edge meets image's left edge and its top
        // starts at image's bottom, one step down and to the left.
        image2_Params.addRule( RelativeLayout.LEFT_OF, image.getId() );
        image2_Params.addRule( RelativeLayout.BELOW, image.getId() );
        image2.setImageDrawable( ResourceLoader.getDrawable("gfit_sign_not_sign") );
        image2.setAdjustViewBounds( true );
        image2.setScaleType( ImageView.ScaleType.FIT_XY  );

    }
}
