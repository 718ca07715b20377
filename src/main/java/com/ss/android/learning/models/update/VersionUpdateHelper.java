/*
 * Helps with a non-silent APK update and with version comparison. downloadAndInstallApk names the
 * file from the app name and the URL's version query parameter, then downloads and installs
 * through Downloader. It does this at once when write-storage permission is held, or after the
 * user grants read and write storage. versionCompare compares dotted numeric version strings, and
 * isNewerVersion wraps it.
 */
package com.ss.android.learning.models.update;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.network.Downloader;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;

/**
 * apk 下载和安装 非静默 辅助类
 */

public class VersionUpdateHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 该方法已废弃
     * @param downloadUrl apk链接，版本号从其 version 参数读取
     */
    @Deprecated
    public static void downloadAndInstallApk(final String downloadUrl) {
        final String appName = Downloader.getContext().getResources().getString(R.string.app_name);
        // With a version query parameter of 1.2.3 the name becomes "<app_name>-1.2.3"; without it
        // the name ends in "-".
        final String apkName = String.format("%s-%s", appName, getVersionFromUrl(downloadUrl));
        final Activity topAliveActivity = ActivityStack.getTopAliveActivity();
        // Without a live activity the permission check cannot run, so the call does nothing.
        if (topAliveActivity == null) {
            return;
        }
        // Only write permission is checked here, but when it is missing both read and write are
        // requested.
        if (PermissionManager.getInstance().checkPermission(topAliveActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Downloader.instance().downloadAndInstallApk(downloadUrl, appName, apkName);
        } else {
            PermissionCallback callback = new PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8275, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8275, new Class[0], Void.TYPE);
                        return;
                    }
                    Downloader.instance().downloadAndInstallApk(downloadUrl, appName, apkName);
                }

                @Override
                public void onDenied(String permissionName) {
                    // Do nothing.
                }
            };
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            PermissionManager.getInstance().requestPermissions(topAliveActivity, permissions, callback);
        }
    }

    /**
     * 比较版本号
     * 版本格式:0.0.0 (big.common.patch)
     *
     * @param newVersion  新的版本号
     * @param baseVersion 当前版本号
     * @return 1 表示新版本号更大，-1 表示更小，0 表示相同或无法解析
     */
    public static int versionCompare(String newVersion, String baseVersion) {

        if (PatchProxy.isSupport(new Object[] {newVersion, baseVersion}, null, changeQuickRedirect, true, 8273, new Class[] {String.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[] {newVersion, baseVersion}, null, changeQuickRedirect, true, 8273, new Class[] {String.class, String.class}, Integer.TYPE);
        }
        // Stays 0 unless a differing segment or a length difference is found.
        int ret = 0;
        try {
            String[] newVersionArray = newVersion.split("\\.");
            String[] baseVersionArray = baseVersion.split("\\.");

            int newVersionLength = newVersionArray.length;
            int baseVersionLength = baseVersionArray.length;

            // Segments are compared as numbers and the loop stops at the first difference:
            // "1.10.0" against "1.9.5" gives 1 at the second segment because 10 > 9.
            for (int i = 0; (i < newVersionLength && i < baseVersionLength); i++) {

                int newVal = Integer.valueOf(newVersionArray[i]);
                int curVal = Integer.valueOf(baseVersionArray[i]);

                if (newVal > curVal) {
                    ret = 1;
                    break;
                } else if (curVal > newVal) {
                    ret = -1;
                    break;
                }
            }

            // With an equal shared prefix the longer string wins: "1.2.1" against "1.2" gives 1,
            // and "1.2" against "1.2.0" gives -1.
            if (ret == 0 && newVersionLength != baseVersionLength) {

                ret = newVersionLength > baseVersionLength ? 1 : -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 比较新旧版本号大小
     *
     * @deprecated 自动更新不再使用该方法
     */
    @Deprecated
    public static boolean isNewerVersion(String newVersion, String oldVersion) {
        return versionCompare(newVersion, oldVersion) == 1;
    }

    private static String getVersionFromUrl(String downloadUrl) {
        if (PatchProxy.isSupport(new Object[] {downloadUrl}, null, changeQuickRedirect, true, 8274, new Class[] {String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {downloadUrl}, null, changeQuickRedirect, true, 8274, new Class[] {String.class}, String.class);
        }
        String version = Uri.parse(downloadUrl).getQueryParameter("version");
        // A missing parameter becomes an empty string instead of null, so String.format never
        // writes "null" into the file name.
        return version == null ? "" : version;
    }
}
