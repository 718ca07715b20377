/*
 * Maps a Throwable to one toast: a network failure gets a fixed localized string, a ResponseError
 * whose message passes the message check shows that message, and any other case falls back to a
 * generic server-error string.
 */
package com.ss.android.learning.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;

public class ErrorToastUtils {
    /**
     * When PatchProxy accepts a call against this redirect, the dispatched code runs instead of
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showErrorToast(@NonNull Context context, @NonNull Throwable t) {
        if (PatchProxy.isSupport(new Object[]{context, t}, null, changeQuickRedirect, true, 8605, new Class[]{Context.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, t}, null, changeQuickRedirect, true, 8605, new Class[]{Context.class, Throwable.class}, Void.TYPE);
            return;
        }
        if (t instanceof NetworkError) {
            ViewUtils.showToast(context, context.getString(R.string.placeholder_network_error));
        } else if (t instanceof ResponseError && !com.bytedance.common.utility.k.a(t.getMessage())) {
            ViewUtils.showToast(context, t.getMessage());
        } else {
            // Reached for any other Throwable and for a ResponseError whose message fails the
            // check.
            ViewUtils.showToast(context, context.getString(R.string.placeholder_empty_server_error));
        }
    }
}
