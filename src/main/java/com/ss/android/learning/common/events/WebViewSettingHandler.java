/*
 * On each settings fetch posted to the bus, copies the web view setting from the new settings into
 * AppInfo2. A null event or a null settings value leaves whatever AppInfo2 already holds
 * untouched.
 */
package com.ss.android.learning.common.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.AppInfo2;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.events.SettingFetchEvent;
import com.ss.android.messagebus.Subscriber;

public class WebViewSettingHandler {
    public static ChangeQuickRedirect redirect;

    @Subscriber
    public void onSettingFetch(SettingFetchEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, redirect, false, 252, new Class[]{SettingFetchEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, 252, new Class[]{SettingFetchEvent.class}, Void.TYPE);
            return;
        }
        if(event == null) {
            return;
        }
        SettingData data =event.getNewValue();
        if(data == null){
            return;
        }
        // The value is passed on without a check, so a null web view setting is forwarded as null.
        AppInfo2.setWebViewSetting(data.getWebViewSetting());
    }
}
