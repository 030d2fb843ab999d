package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

/**
 * 带背景的数值标签视图, 右侧显示单位.
 */
public final class LabelView extends LinearLayout{
    private final TextView valueText;
    private final TextView unitText;

    public LabelView(Context context){
        this(context, null);
    }

    private LabelView(Context context, AttributeSet attrs){
        this(context, null, 0);
    }

    private LabelView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, 0);
        setBackground( TouchDispatcher.createStrokedBackground(8, 0xFFF6F6F6, false, 0) );
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dpToPx(36)));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(10, 0, 10, 0);

        valueText = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        valueText.setLayoutParams(layoutParams);
        valueText.setBackground(null);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueText.setTextColor(0xFF979797);
        valueText.setGravity(Gravity.CENTER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            /**
             * 设置该TextView显示的文本大小可以根据其TextView大小自动调整
             */
            valueText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            /**
             * 设置该TextView显示的文本自动调整的最小/最大文本大小(sp)、步长为1
             */
            valueText.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, TypedValue.COMPLEX_UNIT_SP);
        }


        addView(valueText);

        unitText = new TextView(context);
        unitText.setText("毫秒");
        unitText.setTextColor(0xFF979797);
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(unitText);
    }

    public void setLabel(String unit){
        unitText.setText(unit);
    }

    public void setValue(String value){
        valueText.setText(value);
    }
}
