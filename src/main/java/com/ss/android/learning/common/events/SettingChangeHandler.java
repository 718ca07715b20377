/*
 * When a settings fetch arrives on the bus, takes the first entry of its host list and sets it as
 * the base URL in DomainConfig. The base URL stays unchanged when the new settings are null, when
 * the host list is null or empty, or when reading the entry throws a JSONException, which is only
 * printed.
 */
package com.ss.android.learning.common.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.events.SettingFetchEvent;
import com.ss.android.messagebus.Subscriber;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingChangeHandler {
    public static ChangeQuickRedirect redirect;

    @Subscriber
    public void onSettingChange(SettingFetchEvent event) {
        if(PatchProxy.isSupport(new Object[]{event}, this, redirect, false, 247, new Class[]{SettingFetchEvent.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, 247, new Class[]{SettingFetchEvent.class}, Void.TYPE);
            return;
        }
        SettingData data = event.getNewValue();
        if (data == null) {
            return;
        }
        JSONArray hosts = data.getHosts();
        if (hosts == null || hosts.length() == 0) {
            return;
        }
        try {
            // Only index 0 is used: for hosts [a, b] the base URL becomes a, and b is ignored.
            String host = hosts.getString(0);
            DomainConfig.setBaseUrl(host);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
