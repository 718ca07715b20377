/*
 * Event carrying a freshly fetched SettingData together with the value it replaces, so listeners
 * can compare old and new.
 */
package com.ss.android.learning.models.setting.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.setting.SettingData;

public class SettingFetchEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SettingData mOldValue;
    private SettingData mNewValue;

    /**
     * Note the argument order: the new value comes first and the old value second.
     */
    public SettingFetchEvent(SettingData newValue, SettingData oldValue) {
        mNewValue = newValue;
        mOldValue = oldValue;
    }

    public SettingData getOldValue() {
        return mOldValue;
    }

    public SettingData getNewValue() {
        return mNewValue;
    }
}
