/*
 * Event carrying a fetched WechatPlanSettingEntity to listeners. getEventData returns the same
 * entity reference given to the constructor, with no checks.
 */
package com.ss.android.learning.models.setting.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;

public class WechatPlanSettingFetchedEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WechatPlanSettingEntity mEntity;

    public WechatPlanSettingFetchedEvent(WechatPlanSettingEntity entity) {
        mEntity = entity;
    }

    public WechatPlanSettingEntity getEventData() {
        return mEntity;
    }
}
