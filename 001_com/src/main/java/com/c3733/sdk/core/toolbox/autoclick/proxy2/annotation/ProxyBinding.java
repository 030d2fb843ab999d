package com.c3733.sdk.core.toolbox.autoclick.proxy2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells ProxyHandler how an interface method of a reflective proxy reaches the wrapped object: a
 * constructor, a field of the method's name, or a (declared) method, optionally looked up on
 * ownerClass or up the class hierarchy.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProxyBinding {
    boolean constructor() default false;

    boolean field() default false;

    boolean declared() default false;

    String ownerClass() default "";

    boolean searchHierarchy() default false;

    boolean matchByName() default false;
}
