/*
 * Contract for list models: reports their cell type and whether to skip them.
 */
package com.ss.android.learning.components.genericadapters;

public interface ViewModelType<T> {
    T getType();
    boolean ignoreThisModel();
}
