/*
 * Stand-in for the network library's Retrofit-style annotation (not served by any registry): a boolean
 * argument telling whether the common query parameters are added (they are by default).
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface AddCommonParam {}
