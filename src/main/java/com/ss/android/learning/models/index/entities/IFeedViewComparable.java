/*
 * Contract for feed models that compare themselves with another feed model through isSame.
 */
package com.ss.android.learning.models.index.entities;

public interface IFeedViewComparable {
    boolean isSame(IFeedViewComparable comparable);
}
