/*
 * Immutable holder for two ints, set once in the constructor and read through getFirst and
 * getSecond.
 */
package com.ss.android.learning.containers.course.events;

public class IntPair {
    private int first = 0;
    private int second = 0;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
