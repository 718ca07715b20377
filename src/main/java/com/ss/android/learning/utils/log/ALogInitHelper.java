/*
 * Configures logging at startup and lets it be switched off persistently per process. init
 * resolves processName through g.c and then calls setupLogger. setupLogger reads a force_close
 * flag from the "alog_meta_setting_<process>" preferences and applies it, together with the
 * local-environment debug flag, to AppLogger. Unless the flag is set, it builds a b_2 config and
 * passes it to a_2. It then registers a callback with com.monitor.cloudmessage.a_2 that returns
 * lines fetched from a_2 for a requested time range. setForceClose applies the flag immediately
 * and persists it, so it also governs setup on the next init.
 */
package com.ss.android.learning.utils.log;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.Logger;
import com.bytedance.crash.a.b;
import com.bytedance.crash.a.c;
import com.bytedance.crash.g_2;
import com.ss.android.agilelogger.a_2;
import com.ss.android.agilelogger.b_2;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.util.g;
import com.ss.android.learning.helpers.LocalEnvHelper;

import java.util.List;

import org.json.JSONObject;

public class ALogInitHelper {
    static Context appContext;
    static String processName;
    static boolean debugEnabled;
    /**
     * Stays null until setupLogger runs, so setForceClose before init does not persist the flag.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        processName = g.c(context);
        setupLogger(context);
    }

    public static void setForceClose(boolean forceClose) {
        try {
            if (debugEnabled) {
                Logger.e("ALogInitHelper", "setForceClose " + forceClose);
            }
            AppLogger.setReleaseMode(forceClose);
            // Without prefs, the flag reaches AppLogger but is not saved.
            if (prefs != null) {
                prefs.edit().putBoolean("force_close", forceClose).apply();
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers never see an exception.
            e.printStackTrace();
        }
    }

    private static void setupLogger(Context context) {
        appContext = context.getApplicationContext();
        // Uses processName, which is why init sets it before calling setupLogger. Each process
        // gets its own preference file.
        prefs = context.getSharedPreferences("alog_meta_setting_" + processName, Context.MODE_PRIVATE);
        // A flag that was never saved counts as false, so setup proceeds by default.
        boolean forceClose = prefs != null ? prefs.getBoolean("force_close", false) : false;

        try {
            //noinspection ConstantConditions
            debugEnabled = LocalEnvHelper.isLocalEnv();
            AppLogger.setForceLog(debugEnabled);
            AppLogger.setReleaseMode(forceClose);
            if (!forceClose) {
                b_2 config = new b_2.a_2(appContext).a();
                a_2.a((String)null);
                if (debugEnabled) {
                    // Only in a local environment, config.d receives 100 * 1024 = 102400.
                    config.d(100 * 1024);
                }
                a_2.a(config);
                a_2.a(3);
                if (a_2.b()) {
                    g_2.a(a_2.a.h(), new c() {
                        @Override
                        public void a() {
                            a_2.c();
                            a_2.e();
                        }
                    }, new b());
                }
            } else {
                Logger.e("ALogInitHelper", "not init");
            }
        } catch (Exception e) {
            // Any exception here ends setup early, so the cloudmessage callback below is never
            // registered. A forced close alone does not skip it.
            return;
        }
        com.monitor.cloudmessage.a_2.a(new com.monitor.cloudmessage.a.c() {
            // Kept across calls, so a request without a valid range returns the previous result,
            // which is null before the first fetch.
            private List<String> cachedLines;

            @Override
            public List<String> a(long tailTime, long mainTailTime, JSONObject filters) {
                // Lines are fetched only when tailTime < mainTailTime. The one-second pause
                // separates a_2.c() and a_2.e() from the read, and an interruption is printed
                // while the read still happens.
                if (tailTime < mainTailTime) {
                    a_2.c();
                    a_2.e();
                    try {
                        Thread.sleep(1_000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    cachedLines = a_2.a(tailTime, mainTailTime);
                }

                return cachedLines;
            }

            @NonNull
            @Override
            public com.monitor.cloudmessage.b.b b() {
                //noinspection ConstantConditions
                boolean status = cachedLines != null && cachedLines.size() > 0;
                return com.monitor.cloudmessage.b.b.a(status, status ? "" : "alog file not get", null);
            }
        });



    }
}
