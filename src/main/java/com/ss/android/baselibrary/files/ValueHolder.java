/*
 * Mutable holder for one value of type T; with the no-argument constructor the value stays null
 * until setValue is called.
 */
package com.ss.android.baselibrary.files;

public class ValueHolder<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public ValueHolder() {

    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
