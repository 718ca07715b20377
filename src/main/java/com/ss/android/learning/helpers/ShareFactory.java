/*
 * Creates the ShareBuilder used for sharing from an activity, passing the activity straight to its
 * constructor after the hot-patch check.
 */
package com.ss.android.learning.helpers;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.ShareBuilder;

public class ShareFactory {
    public static ChangeQuickRedirect patchRedirect;

    public static ShareBuilder createShareHandler(Activity activity){
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, 7452, new Class[]{Activity.class}, ShareBuilder.class)) {
            return (ShareBuilder) PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, 7452, new Class[]{Activity.class}, ShareBuilder.class);
        }
        // A new builder is made on each call; nothing is cached.
        return new ShareBuilder(activity);
    }
}
