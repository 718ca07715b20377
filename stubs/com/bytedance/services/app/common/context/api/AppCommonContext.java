// Stand-in for the shared app-context API (com.bytedance.services.app.common.context.api.AppCommonContext),
// which the app implements for the SDKs that read app identity from it.
package com.bytedance.services.app.common.context.api;

import android.content.Context;

public interface AppCommonContext {
    Context getContext();

    String getAppName();

    String getStringAppName();

    String getVersion();

    String getFeedbackAppKey();

    String getChannel();

    String getTweakedChannel();

    int getVersionCode();

    String getDeviceId();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getManifestVersion();

    int getAid();

    String getSdkAppId();

    String getAbClient();

    long getAbFlag();

    String getAbVersion();

    String getAbGroup();

    String getAbFeature();
}
