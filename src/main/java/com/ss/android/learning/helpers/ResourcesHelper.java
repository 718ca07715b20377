/*
 * Gives code that has no Context of its own access to app Resources. On each call it asks the
 * Context returned by LearningApplication.initVersionAndChannel() for its Resources, after the
 * usual PatchProxy redirect check.
 */
package com.ss.android.learning.helpers;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

public class ResourcesHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Resources getResources() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7375, new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7375, new Class[0], Resources.class);
        }
        return LearningApplication.initVersionAndChannel().getResources();
    }
}
