/*
 * Declares an empty interface, marked deprecated, with no members.
 */
package com.ss.android.learning.common.stats;

@Deprecated
public interface LegacyMarker {
}
