/*
 * Calls the API 23 Activity permission methods; PermissionUtils calls requestPermissions and
 * shouldShowRationale only on API 23 and above. requestPermissions first tells an activity that
 * implements PermissionRequestListener the request code, then issues the system request.
 */
package com.ss.android.learning.common.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

public class PermissionRequester {

    public interface PermissionRequestListener {
        void onRequestResult(int requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity instanceof PermissionRequestListener) {
            ((PermissionRequestListener) activity).onRequestResult(requestCode);
        }
        activity.requestPermissions(permissions, requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

}
