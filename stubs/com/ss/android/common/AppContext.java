/*
 * Stand-in for the vendor app-context interface (com.ss.android.common.AppContext, not served): what
 * the analytics stand-in (AppLog) reads about the app. The application implements it.
 */
package com.ss.android.common;

import android.content.Context;

public interface AppContext extends b_2 {
    Context getContext();

    int getAid();

    String getProductName();

    String getAppChannel();

    int getVersionCode();

    int getUpdateVersionCode();

    int getInstallVersionCode();

    String getOpenScreenLoginGroup();

    String getAppSecret();

    String getAppToken();

    String getSharedSecret();

    long getStartTimeOffset();

    String getCustomParam();
}
