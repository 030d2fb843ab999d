package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

import java.util.Calendar;
import java.util.Date;

/**
 * 倒计时指示器.
 */
public final class TargetIndicator extends LinearLayout{
    TextView timerText;
    private View divider;
    private Thread countdownThread;
    long startTimeMillis;

    public TargetIndicator(Context context){
        super(context);
        boolean isLandscape = AutoClicker.getInstance().isLandscape();
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setPadding(0, 0, Dimens.dimen10, 0);

        divider = new View(context);
        divider.setBackgroundColor(0x59FFFFFF);
        LayoutParams dividerLayoutParams = new LayoutParams(Dimens.dimen1, Dimens.dimen20);
        dividerLayoutParams.setMargins(Dimens.dimen10, 0, Dimens.dimen10, 0);
        divider.setLayoutParams(dividerLayoutParams);

        timerText = new TextView(context);
        timerText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timerText.setTextColor(Color.WHITE);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLandscape ? 11 : 13);
        timerText.setGravity(Gravity.CENTER);

        addView(divider);
        addView(timerText);

        setFocusable(true);
        setClickable(true);

        setVisibility(View.GONE);
    }

    public void setStartTimeMillis(long time){
        Log.e("setStartDate", time + "");
        startTimeMillis = time;

        if (startTimeMillis == 0 || startTimeMillis <= System.currentTimeMillis()){

            setVisibility(View.GONE);
        }else{

            if (countdownThread != null && countdownThread.isAlive()){
                countdownThread.interrupt();
            }

            countdownThread = new CountdownThread(this);
            countdownThread.start();
        }
    }

    public void setStartTime(String time){
        Log.e("setStartDate", time + "");
        int h = Integer.parseInt(time.replaceAll("([0-9]*):([0-9]*):([0-9]*)", "$1"));
        int m = Integer.parseInt(time.replaceAll("([0-9]*):([0-9]*):([0-9]*)", "$2"));
        int s = Integer.parseInt(time.replaceAll("([0-9]*):([0-9]*):([0-9]*)", "$3"));

        Calendar elapsedCalendar = Calendar.getInstance();
        elapsedCalendar.set(Calendar.HOUR_OF_DAY, h);
        elapsedCalendar.set(Calendar.MINUTE, m);
        elapsedCalendar.set(Calendar.SECOND, s);

        Date elapsedDate = elapsedCalendar.getTime();

        // 设置的时间小于当前时间. 就需要在增加1天.
        if (elapsedDate.getTime() < System.currentTimeMillis()){
            // 加一天
            elapsedCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        setStartTimeMillis(elapsedCalendar.getTime().getTime());
    }

    /**
     * 对时间进行计数.
     * @param time 格式为, HH:mm:ss 表示一段时间.
     */
    public void setCountdown(String time){
        Log.e("setCountDate", time + "");
        int h = Integer.parseInt(time.replaceAll("([0-9]*):([0-9]*):([0-9]*)", "$1"));
        int m = Integer.parseInt(time.replaceAll("([0-9]*):([0-9]*):([0-9]*)", "$2"));
        int s = Integer.parseInt(time.replaceAll("([0-9]*):([0-9]*):([0-9]*)", "$3"));

        int totalSeconds = h * 60 * 60 + m * 60 + s;
        setStartTimeMillis(System.currentTimeMillis() + (totalSeconds * 1000L));
    }
}
