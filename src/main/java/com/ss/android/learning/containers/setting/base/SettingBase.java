/*
 * Holds one enabled flag, set at construction, for subclasses to read.
 */
package com.ss.android.learning.containers.setting.base;

public class SettingBase {
    protected boolean enabled;

    public SettingBase(boolean enabled) {
        this.enabled = enabled;
    }

}
