/*
 * Defines four public int constants, valued one through four, behind a protected constructor.
 */
package com.c3733.sdk.core.ui.speed;

public final class SpeedLevel
{
    public static final int
    LEVEL_1 = 1,
    LEVEL_2 = 2,
    LEVEL_3 = 3,
    LEVEL_4 = 4;
    
    static
    {
        int[] values = {LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4};
    }
    
    protected SpeedLevel() {}
}
