/*
 * Stand-in for the RPC library's annotation (not served by any registry): keeps a request or response model as it is (no shrinking).
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcKeep {}
