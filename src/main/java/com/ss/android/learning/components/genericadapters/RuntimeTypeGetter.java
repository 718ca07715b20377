/*
 * Exposes a type parameter's Class object at run time, where erasure would hide it.
 */
package com.ss.android.learning.components.genericadapters;

public interface RuntimeTypeGetter<GenericType> {
  Class<GenericType> getGenericType();
}
