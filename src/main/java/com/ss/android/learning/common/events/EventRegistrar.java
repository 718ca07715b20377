/*
 * Creates the app's bus event handlers and registers each one with BusProvider during
 * construction, so their @Subscriber methods receive events from then on. Four handlers are kept
 * in fields, and the setting-change handler is held only as a local.
 */
package com.ss.android.learning.common.events;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.messagebus.BusProvider;

/**
 * 事件注册器，提前注册感兴趣的事件
 *
 */
public class EventRegistrar {
    public static ChangeQuickRedirect redirect;
    private AccountEventHandler accountEventHandler;
    private SettingRefreshHandler settingRefreshHandler;
    private DownloadRemindHandler downloadRemindHandler;
    private WebViewSettingHandler webViewSettingHandler;

    /**
     * Registration runs inside the constructor, so creating the registrar is the only call needed,
     * and each new registrar registers its own separate set of handler instances.
     */
    public EventRegistrar(Context context) {
        registerHandlers(context);
    }

    private void registerHandlers(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, 251, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, 251, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        accountEventHandler = new AccountEventHandler();
        settingRefreshHandler = new SettingRefreshHandler();
        // This is the only handler that takes the context; it keeps the application context for
        // its dialog text.
        downloadRemindHandler = new DownloadRemindHandler(context);
        SettingChangeHandler settingChangeHandler = new SettingChangeHandler();
        webViewSettingHandler = new WebViewSettingHandler();

        BusProvider.register(accountEventHandler);
        BusProvider.register(settingRefreshHandler);
        BusProvider.register(downloadRemindHandler);
        BusProvider.register(settingChangeHandler);
        BusProvider.register(webViewSettingHandler);
    }
}
