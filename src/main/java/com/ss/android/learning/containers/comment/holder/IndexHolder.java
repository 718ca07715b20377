/*
 * Wraps one mutable int index in an object that can be passed around and updated in place.
 */
package com.ss.android.learning.containers.comment.holder;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }

}
