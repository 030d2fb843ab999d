/*
 * Process-wide singleton holding a currency and a multiplier that scales payment amounts; reset
 * clears both, and any rate below 1 leaves amounts unchanged.
 */
package com.game.sdk.core;

public final class AmountRate {

    private static final AmountRate INSTANCE = new AmountRate();

    private AmountRate() {
    }

    public static AmountRate getInstance() {
        return INSTANCE;
    }

    public String currency;
    public double rate;

    public final double adjustAmount(double original) {
        if (rate < 1) {
            return original;
        }
        return original * rate;
    }

    public final void reset() {
        currency = null;
        rate = 0;
    }
}
