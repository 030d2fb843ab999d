package com.c3733.sdk.core.toolbox.autoclick.ui2;

import java.util.Calendar;
import java.util.Date;

final class CountdownThread extends Thread{
    private TargetIndicator indicator;

    CountdownThread(TargetIndicator indicator){
        super();
        this.indicator = indicator;
    }

    @Override
    public void run(){
        try{
            while (true){
                boolean next = true;

                if (indicator.startTimeMillis > System.currentTimeMillis()){

                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(new Date(indicator.startTimeMillis));
                    Calendar nowCalendar = Calendar.getInstance();

                    startCalendar.add(Calendar.HOUR_OF_DAY, -nowCalendar.get(Calendar.HOUR_OF_DAY));
                    startCalendar.add(Calendar.MINUTE, -nowCalendar.get(Calendar.MINUTE));
                    startCalendar.add(Calendar.SECOND, -nowCalendar.get(Calendar.SECOND));

                    if (startCalendar.get(Calendar.HOUR_OF_DAY) + startCalendar.get(Calendar.MINUTE) + startCalendar.get(Calendar.SECOND) == 0){

                        indicator.post(new HideOnZeroRunnable(indicator));
                        next = false;
                    }else{
                        indicator.post(new CountdownTickRunnable(indicator, startCalendar));
                    }
                }else {
                    next = false;
                    indicator.post(new HideRunnable(indicator));
                }

                if (!next || isInterrupted()){
                    break;
                }
                sleep(1000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
