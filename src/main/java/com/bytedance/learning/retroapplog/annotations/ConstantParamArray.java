/*
 * Container annotation that lets one method carry several ConstantParam key/value pairs, read at
 * runtime through reflection.
 */
package com.bytedance.learning.retroapplog.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Several ConstantParams on one method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConstantParamArray {
    /**
     * ConstantParam is not marked repeatable, so several of them must be listed together in this
     * array.
     */
    ConstantParam[] value();
}
