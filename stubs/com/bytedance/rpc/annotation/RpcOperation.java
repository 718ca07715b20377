/*
 * Stand-in for the RPC library's annotation (not served by any registry): the operation of a service method, "$METHOD /path".
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcOperation {
    String value();
}
