package com.ss.android.learning.models.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlipayApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isAvailable(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8103, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8103, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Goes through the package-lookup overload, not the intent-resolving
        // isAppInstalled(Context).
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context,packageName}, null, changeQuickRedirect, true, 8104, new Class[]{Context.class,String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, changeQuickRedirect, true,8104,new Class[]{Context.class,String.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Unlike the one-argument overload, this one has no null check, and getPackageManager
            // runs before the try, so context must be non-null.
            final PackageManager manager = context.getPackageManager();
            try {
                // A package that is not installed makes getPackageInfo throw
                // NameNotFoundException, so absence normally arrives in the catch below rather
                // than as a null result.
                boolean result = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES) != null;
                ErrorLogger.reportIfFalse(result, "[alipay]isAppInstalled result: false");
                return result;
            } catch (Exception e) {
                ErrorLogger.reportException(e, "[alipay]check isAppInstalled exception");
                return false;
            }
        }
    }

    public static boolean isAppInstalled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8105, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8105, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (context == null) {
            return false;
        } else {
            Uri uri = Uri.parse("alipays://platformapi/startapp");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            return componentName != null;
        }
    }
}
