/*
 * Listens for phone call state changes and is registered by FloatingController's constructor. When
 * a call starts ringing, it calls setHidden(false), which re-shows target views and stops click
 * playback.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener extends PhoneStateListener {
    private FloatingController owner;

    CallStateListener(FloatingController aOwner) {
        super();
        owner = aOwner;
    }

    @Override
    public final void onCallStateChanged(int state, String number) {
        super.onCallStateChanged(state, number);
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            owner.setHidden(false);
        }
    }
}
