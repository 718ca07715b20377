/*
 * Reflection checks for @Channel on an object's runtime class; a null object counts as
 * unannotated.
 */
package com.bytedance.flutterbridge.util;

import com.bytedance.flutterbridge.annotations.Channel;

public final class AnnotationUtils {

  public static boolean isAnnotated(Object object) {
    if (object == null) {
      return false;
    }
    Class<?> impl = object.getClass();
    // Channel is not @Inherited, so a subclass of an annotated class reads as unannotated.
    return impl.getAnnotation(Channel.class) != null;
  }

  public static Channel getChannelAnnotation(Object object) {
    if (object == null) {
      return null;
    }
    Class<?> impl = object.getClass();

    return impl.getAnnotation(Channel.class);
  }
}
