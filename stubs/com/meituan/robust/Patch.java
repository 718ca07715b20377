/*
 * Stand-in for the Robust hot-fix runtime (com.meituan.robust, not served by any registry):
 * a patch as the hot-patch loader reports it.
 */
package com.meituan.robust;

public class Patch {
    private final String name;

    public Patch(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
