/*
 * Supplies the app version name and version codes to the monitor header.
 */
package com.ss.android.learning.utils.monitor;

public interface AppInfoProvider {
    String getAppVersionName();

    int getAppVersionCode();

    int getUpdateVersionCode();

    int getManifestVersionCode();
}
