/*
 * Reads and writes one object's field by name through reflection. It searches the object's runtime
 * class and then its superclasses, and makes the field it finds accessible before using it. Every
 * failure is printed and swallowed: get returns null and set does nothing, so a caller cannot tell
 * a missing field from a null value. An accessor built on null has no class, so each access fails
 * in that quiet way.
 */
package com.c3733.sdk.core.hook;

import android.text.TextUtils;

import java.lang.reflect.Field;

public final class FieldAccessor {
    private Object target;
    private Class<?> targetClass;

    private FieldAccessor(Object obj) {
        if (obj != null) {
            target = obj;
            targetClass = obj.getClass();
        }
    }

    public static FieldAccessor of(Object obj) {
        return new FieldAccessor(obj);
    }

    /**
     * setAccessible is what lets get and set reach private or protected fields such as mGLThread.
     */
    private Field findAccessibleField(Class<?> cls, String str) {
        Field found = searchField(cls, str);
        if (found != null) {
            found.setAccessible(true);
        }

        return found;
    }

    // Walks up the class hierarchy, trying public then declared fields
    private Field searchField(Class<?> cls, String str) {
        // At each level, getField also finds public fields inherited from supertypes, and
        // getDeclaredField finds any field declared at that exact class. The nearest class that
        // declares the name wins, so a subclass field hides a superclass field with the same name.
        Field field = null;

        do {
            try {
                field = cls.getField(str);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null) break;

            try {
                field = cls.getDeclaredField(str);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null) break;

            cls = cls.getSuperclass();
        } while (cls != null);

        return field;
    }

    public final Object get(String str) {
        Object res = null;

        if (!TextUtils.isEmpty(str)) {
            try {
                Field field = findAccessibleField(targetClass, str);
                if (field != null) {
                    res = field.get(target);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    /**
     * Field.set unboxes for primitive fields, so Boolean false fits a boolean field. A type
     * mismatch throws, and the exception is caught and printed.
     */
    public final void set(String str, Object value) {
        if (!TextUtils.isEmpty(str)) {
            try {
                Field field = findAccessibleField(targetClass, str);
                if (field != null) {
                    field.set(target, value);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
