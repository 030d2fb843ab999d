/*
 * Builds FloatingTargetBean instances and arrays for FloatingTargetBean.CREATOR when a Parcel is
 * read back.
 */
package com.c3733.sdk.core.toolbox.autoclick.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FloatingTargetBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new FloatingTargetBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new FloatingTargetBean[size];
    }

}
