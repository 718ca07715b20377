/*
 * Stand-in for the vendor router's route annotation (com.bytedance.router.annotation.RouteUri, not
 * served): the "//path" routes an activity answers; h.a(Context) reads them from the activities the
 * manifest declares.
 */
package com.bytedance.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouteUri {
    String[] value() default {};
}
