/*
 * Defines a field annotation that carries a view id resource, checked by @IdRes.
 */
package com.solderel.userregisterlibrary.util;

import android.support.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the annotation in class files, but reflection cannot read it at run time.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)

public @interface MyBindView {
    @IdRes
    int value();
}
