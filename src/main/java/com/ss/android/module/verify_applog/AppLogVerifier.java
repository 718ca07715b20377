package com.ss.android.module.verify_applog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ss.android.common.applog.AppLog;

/**
 * Debug checks of the analytics set-up: the app id and channel given at start, the common
 * parameters every event carries, and a scanned verification code. Results are shown as a report.
 */
public class AppLogVerifier {
    private static final StringBuilder ISSUES = new StringBuilder();
    private static String aid;
    private static String scannedCode;

    public static synchronized void checkBase(String appId, String channel, boolean debug) {
        ISSUES.setLength(0);
        aid = appId;
        if (TextUtils.isEmpty(appId)) {
            ISSUES.append("aid is empty\n");
        }
        if (!debug) {
            ISSUES.append("debug is off, events are batched\n");
        }
    }

    public static synchronized void checkQrCode(Context context, String rawResult) {
        scannedCode = rawResult;
        if (!rawResult.startsWith("http")) {
            ISSUES.append("qr code is not a verification url\n");
        }
    }

    public static synchronized String getCommonParamResult(Context context) {
        StringBuilder report = new StringBuilder();
        report.append("aid: ").append(aid).append('\n');
        String deviceId = AppLog.getDeviceId();
        report.append("device_id: ").append(TextUtils.isEmpty(deviceId) ? "(missing)" : deviceId).append('\n');
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            report.append("version: ").append(info.versionName).append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            report.append("version: (missing)\n");
        }
        if (scannedCode != null) {
            report.append("qr: ").append(scannedCode).append('\n');
        }
        report.append(ISSUES.length() == 0 ? "no issues" : ISSUES.toString());
        return report.toString();
    }

    public static void showReport(Activity activity, String report) {
        new AlertDialog.Builder(activity).setTitle("AppLog").setMessage(report).setPositiveButton(android.R.string.ok, null).show();
    }
}
