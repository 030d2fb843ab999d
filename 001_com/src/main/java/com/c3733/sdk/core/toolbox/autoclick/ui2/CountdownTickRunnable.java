package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.view.View;

import java.util.Calendar;

final class CountdownTickRunnable implements Runnable{
    private TargetIndicator indicator;
    private Calendar remaining;

    CountdownTickRunnable(TargetIndicator indicator, Calendar calendar){
        this.indicator = indicator;
        this.remaining = calendar;
    }

    @Override
    public void run(){

        indicator.setVisibility(View.VISIBLE);
        indicator.timerText.setText( String.format("倒计时：%02d:%02d:%02d", remaining.get(Calendar.HOUR_OF_DAY), remaining.get(Calendar.MINUTE), remaining.get(Calendar.SECOND)) );
    }
}
