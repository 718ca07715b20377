package com.ss.android.learning.common.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * 权限检查与请求的工具类
 */
public class PermissionUtils {

    public interface PermissionResultListener {
        /**
         * Receives the permission results computed below Android 6.0 (API level 23).
         */
        void onRequestPermissionsResult(final int requestCode,
                                        @NonNull String[] permissions,
                                        @NonNull int[] grantResults);
    }

    /**
     * API 23及以上发起运行时权限请求；以下版本直接查询各权限的授予状态并回调给活动
     */
    public static void requestPermissions(@NonNull final Activity activity,
                                          @NonNull final String[] permissions,
                                          final int requestCode) {
        // On API 23 or later, the result comes back through the activity's own
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof PermissionResultListener) {
            // Below API 23, an activity that does not implement PermissionResultListener gets no
            // callback at all.
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper delivers the result after this method returns, on the
            // main thread.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // 通过PackageManager查询每个权限当前的授予状态
                    int[] grantResults = new int[permissions.length];
                    PackageManager pm = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    for (int i = 0, size = permissions.length; i < size; ++i) {
                        // Below API 23 permissions are granted at install time, so this reports
                        // granted or denied from the manifest alone.
                        grantResults[i] = pm.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionResultListener) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }

    /**
     * Determine whether you have been granted a particular permission.
     *
     * @param context    application context
     * @param permission The name of the permission being checked.
     * @return {@link PackageManager#PERMISSION_GRANTED} if {@code permission} granted, or
     * {@link PackageManager#PERMISSION_DENIED} otherwise.
     */
    public static int checkPermission(@NonNull final Context context, @NonNull String permission) {
        // Fallback when the check throws: granted below API 23 because of install-time grants,
        // denied from API 23 on.
        final int DEFAULT_GRANTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;

        // @NonNull is not enforced at runtime, so a null permission is rejected explicitly.
        if (null == permission) {
            throw new IllegalArgumentException("permission is null");
        }

        // 这里需要用try-catch包住来防御权限系统出现异常导致的崩溃, 兜底在API 23以下允许权限, 否则拒绝
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return DEFAULT_GRANTED;
    }

    /**
     * Gets whether you should show UI with rationale for requesting a permission.
     *
     * @param activity   The target activity.
     * @param permission A permission your app wants to request.
     * @return Whether you can show permission rationale UI.
     */
    public static boolean shouldShowRationale(@NonNull final Activity activity,
                                              @NonNull String permission) {
        // Below API 23 there is never a rationale to show.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PermissionRequester.shouldShowRationale(activity, permission) : false;
    }
}
