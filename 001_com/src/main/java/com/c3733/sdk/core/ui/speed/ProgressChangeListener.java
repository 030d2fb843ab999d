/*
 * Forwards each change of the seek-bar position, whether from touch or from setProgress, to its
 * SpeedControlBase. It stores the position in currentSpeed and then applies it through
 * updateSpeed. Touch start and stop are ignored.
 */
package com.c3733.sdk.core.ui.speed;

import android.widget.SeekBar;

final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener
{
    private SpeedControlBase owner;
    
    ProgressChangeListener(SpeedControlBase c)
    {
        owner = c;
    }
    
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        owner.currentSpeed = progress;
        owner.updateSpeed(progress);
    }
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {}
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {}
}
