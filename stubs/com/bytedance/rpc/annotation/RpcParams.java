/*
 * Stand-in for the RPC library's annotation (not served by any registry): whether the common query parameters are added to the operation.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcParams {
    boolean value();
}
