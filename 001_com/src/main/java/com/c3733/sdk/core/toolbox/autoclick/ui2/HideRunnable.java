package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.view.View;

final class HideRunnable implements Runnable{
    private TargetIndicator indicator;

    HideRunnable(TargetIndicator indicator){
        this.indicator = indicator;
    }

    @Override
    public void run(){

        indicator.setVisibility(View.GONE);
    }
}
