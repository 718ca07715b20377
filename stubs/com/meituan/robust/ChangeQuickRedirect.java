/*
 * Stand-in for the Robust hot-fix runtime (com.meituan.robust, not served by any registry).
 * A redirect is what an installed patch would put into a class's static ChangeQuickRedirect field.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    /** Whether the patch replaces the method with this number. */
    boolean isSupport(int methodNumber, Object[] args);

    /** Runs the patch's replacement of the method with this number and returns its result. */
    Object accessDispatch(int methodNumber, Object[] args);
}
