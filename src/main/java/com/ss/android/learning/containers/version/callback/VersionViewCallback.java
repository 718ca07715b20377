/*
 * Declares three click callbacks, primary, secondary and tertiary, each handed the View that was
 * clicked.
 */
package com.ss.android.learning.containers.version.callback;

import android.view.View;

public interface VersionViewCallback {
    /**
     * 版本检查更新，请点击后的响应回调
     *
     */
    void onPrimaryClick(View view);
    void onSecondaryClick(View view);
    void onTertiaryClick(View view);
}
