/*
 * Stand-in for the network library's Retrofit-style annotation (not served by any registry): marks an HTTP
 * POST method; the value is the relative path, empty when an @Url argument gives it.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {
    String value() default "";
}
