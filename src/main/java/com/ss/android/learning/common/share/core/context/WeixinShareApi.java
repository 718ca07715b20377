/*
 * Gives the share dispatcher the Activity it works against, through one lazily created instance
 * shared by the process. getInstance builds that instance on the first call and, on each later
 * call, replaces its Activity with the one passed in, so the most recent caller's Activity is
 * used. The Activity is held weakly, so getActivity returns null once it has been garbage
 * collected.
 */
package com.ss.android.learning.common.share.core.context;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.ShareContext;

import java.lang.ref.WeakReference;

public class WeixinShareApi implements ShareContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile WeixinShareApi Companion;
    private WeakReference<Activity> activityRef;

    public static WeixinShareApi getInstance(Activity context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 707, new Class[]{Activity.class}, WeixinShareApi.class))
            return (WeixinShareApi) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 707, new Class[]{Activity.class}, WeixinShareApi.class);
        else {
            if (Companion == null) {
                synchronized (WeixinShareApi.class) {
                    // Second check inside the lock, so two threads racing past the first check
                    // still create only one instance.
                    if (Companion == null) {
                        Companion = new WeixinShareApi(context);
                    }
                }
            } else {
                // Only this branch swaps the Activity; on the first call the constructor has
                // already stored it.
                Companion.activityRef = new WeakReference<>(context);
            }
            return Companion;
        }
    }

    /**
     * Public, so instances created here are separate from the one getInstance returns.
     */
    public WeixinShareApi(Activity context) {
        this.activityRef = new WeakReference<>(context);
    }

    @Override
    public Activity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 708, new Class[0], Activity.class))
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 708, new Class[0], Activity.class);
        else {
            return this.activityRef.get();
        }
    }

    @Override
    public String getShareText() {
        return "YOUR_WECHAT_APP_ID";
    }
}
