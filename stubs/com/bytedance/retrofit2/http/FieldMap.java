/*
 * Stand-in for the network library's Retrofit-style annotation (not served by any registry): a map whose
 * entries become fields of a form-encoded body; encode = false when the values are already URL-encoded.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMap {
    boolean encode() default true;
}
