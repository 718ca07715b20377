/*
 * Sets up the frankie library once per process and reports its patch callbacks to monitoring.
 * init2 sets a volatile flag on first entry and returns early on later calls. It then reads
 * UPDATE_VERSION_CODE from the manifest and builds an f whose overrides supply the application,
 * that code as a string and a compressed network post. The object from c.a() is given a one-hour
 * value, then this f and a listener, and then b() is called on it. The listener logs patch
 * results, error messages and download results and reports them through MonitorEventUtil, and a
 * Java crash callback calls e() on the same object.
 */
package com.ss.android.learning.common.frankie;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frankie.c;
import com.bytedance.frankie.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.util.NetworkHelper;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.crash.CrashCallBackConstants;
import com.ss.android.learning.common.crash.CrashCallbackManager;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FrankieInitHelper {
    public static ChangeQuickRedirect redirect;
    /**
     * Set before any setup work runs, so a call that fails partway through is not repeated by
     * later calls; volatile makes the flag visible across threads.
     */
    private static volatile boolean initialized = false;

    public static void init2() {
        // Being static, this patch check passes null as the instance and true as the static flag.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 591, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, 591, new Class[0], void.class);
            return;
        }
        AppLogger.debug("FrankieInitHelper", "init()");
        if (initialized) {
            AppLogger.warn("FrankieInitHelper", "init(): is inited, return");
            return;
        }
        initialized = true;

        // Read once here and captured by the configuration below, so its b() always reports the
        // value found at init time.
        final int versionCode = com.bytedance.article.common.utility.manifest.ManifestData.getInt(LearningApplication.getInstance().getApplicationContext(), "UPDATE_VERSION_CODE");

        // Each override returns something from this app: a() returns the LearningApplication
        // instance, and b() returns the version code as a decimal string, so 123 becomes "123".
        // c() returns c.a for the application, and the five-argument a() forwards its arguments
        // unchanged to NetworkHelper.postCompressed and returns that response.
        f frankieConfig = new f() {
            public static ChangeQuickRedirect redirect;

            @NonNull
            @Override
            public Application a() {
                if (PatchProxy.isSupport(new Object[0], this, redirect, false, 592, new Class[0], Application.class)) {
                    return (Application) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 592, new Class[0], Application.class);
                }
                return LearningApplication.getInstance();
            }

            @NonNull
            @Override
            public String b() {
                if (PatchProxy.isSupport(new Object[0], this, redirect, false, 593, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 593, new Class[0], String.class);
                }
                return String.valueOf(versionCode);
            }

            @Nullable
            @Override
            public String c() {
                if (PatchProxy.isSupport(new Object[0], this, redirect, false, 594, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 594, new Class[0], String.class);
                }
                return c.a(LearningApplication.getInstance());
            }

            @Nullable
            @Override
            public String a(int urlHashCode, @NonNull String url, @NonNull byte[] gzipData, @NonNull NetworkUtils.CompressType compressType, @NonNull String json) throws Exception {
                if (PatchProxy.isSupport(new Object[]{new Integer(urlHashCode), url, gzipData, compressType, json}, this, redirect, false, 595,
                        new Class[]{Integer.TYPE, String.class, byte[].class, NetworkUtils.CompressType.class, String.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{new Integer(urlHashCode), url, gzipData, compressType, json}, this, redirect, false, 595,
                            new Class[]{Integer.TYPE, String.class, byte[].class, NetworkUtils.CompressType.class, String.class}, String.class);
                }
                return NetworkHelper.postCompressed(urlHashCode, url, gzipData, compressType, json);
            }
        };
        // 1000L * 60 * 60 is 3,600,000, which is one hour when read as milliseconds; the long
        // literal makes the whole product a long.
        c.a()
                .a(1000L * 60 * 60);

        com.bytedance.frankie.e patchListener = new com.bytedance.frankie.e() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void a(boolean b, Patch patch) {
                if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), patch}, this, redirect, false, 596,
                        new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), patch}, this, redirect, false, 596,
                            new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE);
                    return;
                }
                AppLogger.debug("FrankieInitHelper", "onPatchResult result=" + b + ", patch=" + patch);
                // The flag is inverted: a true result is reported as 0 and a false one as 1 under
                // hotfix_patch_result.
                int status = !b ? 1 : 0;
                MonitorEventUtil.monitorStatusEvent("hotfix_patch_result", status);
            }

            @Override
            public void b(String patchHash) {
            }

            @Override
            public void a(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, redirect, false, 597, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, redirect, false, 597, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                AppLogger.debug("FrankieInitHelper", "exceptionLog: " + msg);
                // The message is sent as the live_patch field of one JSON object; if put throws,
                // the exception is printed and no monitor event is sent.
                final JSONObject object = new JSONObject();
                try {
                    object.put("live_patch", msg);
                    MonitorEventUtil.monitorEvent("hotfix_patch_error_log", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(int status, String patchMd5) {
                if (PatchProxy.isSupport(new Object[]{new Integer(status), patchMd5}, this, redirect, false, 598,
                        new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(status), patchMd5}, this, redirect, false, 598,
                            new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                AppLogger.debug("FrankieInitHelper", "onPatchDownloadResult status= " + status + ", patchMd5=" + patchMd5);
                try {
                    JSONObject object = new JSONObject();

                    // The same status value is written under both status and download_status, with
                    // patchMd5 under patch_md5; on a JSONException the error is logged and nothing
                    // is sent.
                    object.put("status", status);
                    object.put("patch_md5", patchMd5);
                    object.put("download_status", status);
                    MonitorEventUtil.monitorEvent("hotfix_patch_download_result", object);
                } catch (JSONException e) {
                    AppLogger.errorWithThrowable("FrankieInitHelper", "onPatchDownloadResult error.", e);
                }
            }
        };

        // The calls run in this order: the one-hour value first, then the configuration with its
        // listener, then b().
        c.a().a(frankieConfig, patchListener);
        c.a().b();

        // Registered only for JAVA_CRASH; on each such crash, the callback logs and then calls e()
        // on the same c.a() object.
        CrashCallbackManager.getInstance()
                .registerCallback(CrashCallBackConstants.CrashType.JAVA_CRASH, new CrashCallbackManager.CrashCallback() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void onCrash(String crashType) {
                        if (PatchProxy.isSupport(new Object[]{crashType}, this, redirect, false, 599, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{crashType}, this, redirect, false, 599, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        AppLogger.debug("FrankieInitHelper", "java crash callback");
                        c.a().e();
                    }
                });
    }
}
