/*
 * Returns the path PathUtils.resolveDir gives for ".gecko", unless a PatchProxy patch for the
 * method answers instead.
 */
package com.ss.android.learning.common.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.PathUtils;

public final class GeckoPaths {

    public static ChangeQuickRedirect quickRedirect;

    public static String getGeckoDirectory() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 199, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 199, new Class[0], String.class);
        }
        return PathUtils.resolveDir(".gecko");
    }
}
