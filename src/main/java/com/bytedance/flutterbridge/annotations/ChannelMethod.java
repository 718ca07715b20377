/*
 * Runtime-retained, documented method annotation whose name has no default, so every use must
 * state one explicitly.
 */
package com.bytedance.flutterbridge.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ChannelMethod {

  String name();

}
