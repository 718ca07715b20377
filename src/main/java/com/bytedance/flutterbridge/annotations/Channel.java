/*
 * Runtime-retained class annotation with an optional name; its retention lets AnnotationUtils find
 * it by reflection.
 */
package com.bytedance.flutterbridge.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)

public @interface Channel {

  String name() default "";
}
