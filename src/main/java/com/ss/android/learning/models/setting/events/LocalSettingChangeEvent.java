/*
 * Event describing a local setting change: either one key with its new value, or a marker that
 * several settings changed at once. isMultipleChanged tells the two forms apart.
 */
package com.ss.android.learning.models.setting.events;

import com.meituan.robust.ChangeQuickRedirect;

public class LocalSettingChangeEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    final static int ONE = 0;
    final static int MULTIPLE = 1;

    private String mKey;
    private Object mNewValue;
    private int type;

    public LocalSettingChangeEvent(String key, Object newValue) {
        mKey = key;
        mNewValue = newValue;
        type = ONE;
    }

    /**
     * In the multiple-change form, key and value stay null, so readers should check
     * isMultipleChanged before using them.
     */
    public LocalSettingChangeEvent() {
        type = MULTIPLE;
    }

    public boolean isMultipleChanged() {
        return type == MULTIPLE;
    }

    public String getKey() {
        return mKey;
    }

    public Object getNewValue() {
        return mNewValue;
    }
}
