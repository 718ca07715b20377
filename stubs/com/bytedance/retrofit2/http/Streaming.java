/*
 * Stand-in for the network library's Retrofit-style annotation (not served by any registry): a TypedInput
 * body is handed over as an open stream instead of being read into memory.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Streaming {}
