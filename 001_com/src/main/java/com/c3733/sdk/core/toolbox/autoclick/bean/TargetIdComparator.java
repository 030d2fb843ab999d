/*
 * Orders targets ascending by id through subtraction: ids 3 and 1 give 2, so the target with id 3
 * sorts after the one with id 1.
 */
package com.c3733.sdk.core.toolbox.autoclick.bean;

import java.util.Comparator;

final class TargetIdComparator implements Comparator {
    private FloatingPointPlanBean plan;

    TargetIdComparator(FloatingPointPlanBean bean) {
        plan = bean;
    }

    @Override
    public int compare(Object t2, Object t1) {
        FloatingTargetBean b2 = (FloatingTargetBean) t2;
        FloatingTargetBean b1 = (FloatingTargetBean) t1;
        return b2.getId() - b1.getId();
    }
}
