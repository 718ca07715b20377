/*
 * Gives each enum constant a cell type value and its runtime class.
 */
package com.ss.android.learning.components.genericadapters;

public interface ViewCellType<T> extends RuntimeTypeGetter<T> {

  @Override
  Class<T> getGenericType();

  T getCellType();
}
