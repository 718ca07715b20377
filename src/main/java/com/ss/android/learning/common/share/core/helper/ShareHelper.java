/*
 * Performs one share. It wraps the ShareInfo and target URL in a ShareContentImpl, asks a
 * ShareDispatcher built around the WeixinShareApi instance for the sharelet matching the chosen
 * ShareType, and runs it in the same call. The result reaches the caller twice: as the return
 * value and, when a callback is given, through onResult with the platform name. It returns false
 * without sharing or calling back when the Activity has been collected or no sharelet exists for
 * the type.
 */
package com.ss.android.learning.common.share.core.helper;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.content.ShareContentImpl;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.common.share.core.context.WeixinShareApi;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.ShareDispatcher;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.Sharelet;

import java.lang.ref.WeakReference;

public class ShareHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so a helper held by a dialog does not keep the Activity from being garbage collected.
     */
    private WeakReference<Activity> activityRef;

    public ShareHelper(Activity context) {
        this.activityRef = new WeakReference<>(context);
    }

    public boolean share(ShareInfo shareInfo, final ShareCallback shareCallback, String targetUrl, IAction.ShareType type) {
        if (PatchProxy.isSupport(new Object[]{shareInfo, shareCallback, targetUrl, type}, this, changeQuickRedirect, false, 703, new Class[]{ShareInfo.class, ShareCallback.class, String.class, IAction.ShareType.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{shareInfo, shareCallback, targetUrl, type}, this, changeQuickRedirect, false, 703, new Class[]{ShareInfo.class, ShareCallback.class, String.class, IAction.ShareType.class}, Boolean.TYPE)).booleanValue();
        }

        // Exits before creating any sharing objects; the callback is not invoked on this path.
        if (this.activityRef.get() == null) {
            return false;
        }

        // getInstance also sets this helper's Activity on the shared WeixinShareApi instance, so
        // the dispatcher works against the current screen.
        ShareDispatcher dispatcher = new ShareDispatcher(WeixinShareApi.getInstance(this.activityRef.get()));

        final Sharelet sharelet = dispatcher.getSharelet(type);
        // No sharelet for this type: returns false and does not invoke the callback.
        if (sharelet == null) {
            return false;
        }
        final ShareContentImpl content = new ShareContentImpl(shareInfo, targetUrl);

        // Runs the share and returns its outcome before the code below continues.
        final Boolean result = sharelet.share2(content, null);

        if (shareCallback != null) {
            // Invoked on the calling thread right after share2 returns, with the type's platform
            // name so the callback can tell the targets apart.
            shareCallback.onResult(result, type.getPlatformName());
        }
        return result;
    }
}
