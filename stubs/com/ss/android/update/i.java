// Stand-in for the app-update service's config (com.ss.android.update.i): app context, force-exit
// hook, notification icon, file-provider authority and strategy info.
package com.ss.android.update;

import com.bytedance.services.app.common.context.api.AppCommonContext;

public class i {
    private final AppCommonContext appContext;
    private final e forceExit;
    private final int iconResId;
    private final String fileProviderAuthority;
    private final q_2 strategyInfo;

    private i(a_2 builder) {
        appContext = builder.appContext;
        forceExit = builder.forceExit;
        iconResId = builder.iconResId;
        fileProviderAuthority = builder.fileProviderAuthority;
        strategyInfo = builder.strategyInfo;
    }

    public e f() {
        return forceExit;
    }

    public static class a_2 {
        private AppCommonContext appContext;
        private e forceExit;
        private int iconResId;
        private String fileProviderAuthority;
        private q_2 strategyInfo;

        public a_2 a(AppCommonContext context) {
            appContext = context;
            return this;
        }

        public a_2 a(e hook) {
            forceExit = hook;
            return this;
        }

        public a_2 a(int resId) {
            iconResId = resId;
            return this;
        }

        public a_2 a(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        public a_2 a(q_2 info) {
            strategyInfo = info;
            return this;
        }

        public i a() {
            return new i(this);
        }
    }
}
