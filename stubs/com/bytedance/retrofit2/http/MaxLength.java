/*
 * Stand-in for the network library's Retrofit-style annotation (not served by any registry): an int
 * argument limiting the response body length; zero or less means no limit.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxLength {}
