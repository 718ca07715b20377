/*
 * Event wrapping one SettingData that has been downloaded and is ready for use, holding whatever
 * value was passed in.
 */
package com.ss.android.learning.models.setting.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.setting.SettingData;

/**
 * 设置信息已下载，可以使用
 */
public class SettingFetchedEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SettingData mValue;

    public SettingFetchedEvent(SettingData value) {
        mValue = value;
    }

    public SettingData getValue() {
        return mValue;
    }
}
