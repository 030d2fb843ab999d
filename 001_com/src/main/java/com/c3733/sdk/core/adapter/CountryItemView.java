/*
 * Draws one country row, with the name at the left and the "+code" dialing prefix pinned to the
 * right edge. All sizes and padding are scaled from a 750-unit design width through
 * getPixelWith750. initData builds both text views, and bind overwrites their text from a
 * CountryCode. No listeners are registered, and the click handler does nothing.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.CountryCode;

final class CountryItemView extends ScaledRelativeLayout {

    private TextView countryName;
    
    private TextView codeText;
    
    
    public CountryItemView(Context context) {
        super(context);
    }
    
    @Override
    protected void initData(Context context) {
        // Horizontal padding is 20 design units and vertical padding is 15, each scaled to the
        // screen.
        setPadding(getPixelWith750(20), getPixelWith750(15), getPixelWith750(20), getPixelWith750(15));
        // country name
        countryName = ViewFactory.createTextView(context, "\u4e2d\u56fd", 0xFF333333, getPixelWith750(26));
        addView(countryName, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // dialing code
        codeText = ViewFactory.createTextView(context, "+86", 0xFF666666, getPixelWith750(24));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT keeps the code at the right edge whatever the name's length. The name
        // has no rule, so it sits at the top left.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(codeText, params);
    }
    
    @Override
    protected void initViews() {
    }
    
    @Override
    protected void initListeners(Context context) {
    }

    public void bind(CountryCode code) {
        countryName.setText(code.name);
        // The prefix is added here. For example, a code of 1 is shown as "+1".
        codeText.setText("+" + code.code);
    }
    
    @Override
    public void onClick(View v) {
   
    }
    
}
