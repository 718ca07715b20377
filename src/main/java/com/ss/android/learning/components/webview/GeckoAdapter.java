/*
 * Sets up one GeckoClient that fetches resource packages and copies each activated package into
 * the folder the app reads from. It also keeps a channel-to-version map saved in preferences. init
 * builds the client once, registers a listener and adds the channels from AppInfo2 before
 * building. The listener updates the map and calls saveVersionCache, which writes the map on a new
 * thread. getPackageVersion prefers the client's own package and falls back to the saved map.
 * Every access to localPackageVersions happens while holding the GeckoAdapter class lock.
 */
package com.ss.android.learning.components.webview;

import android.content.Context;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.flutterlib.FlutterManager;
import com.bytedance.ies.geckoclient.GeckoClient;
import com.bytedance.ies.geckoclient.GeckoListener;
import com.bytedance.ies.geckoclient.model.GeckoPackage;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.StorageUtils;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.AppInfo2;
import com.ss.android.learning.common.config.GeckoPaths;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.utils.JsonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Gecko
 */
public class GeckoAdapter {
    /**
     * Each static method first asks PatchProxy about its index on this field; when the index is
     * supported, the dispatched result replaces the method body.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Channel name to package version. Null means not loaded, and loadVersionCache then reads it
     * back from preferences on demand.
     */
    protected static Map<String, Integer> localPackageVersions;
    /**
     * Built once by init and null before that. getLocalPackage treats null as no package, while
     * checkUpdate and getLocalPackages use it directly and so need init to have run.
     */
    protected static GeckoClient geckoClient;
    /**
     * Kept as a field because loadCachedPackages adds packages to it before build; it is null
     * before init.
     */
    protected static GeckoClient.Builder geckoBuilder;

    public static synchronized void init(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 1721, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 1721, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Class-level synchronization plus this check makes the setup run only once, even when
        // init is called from several threads.
        if (geckoClient != null) return;
        String deviceId = AppLog.getDeviceId();
        GeckoClient.init(context, AppInfo2.getAppId(), LearningApplication.initVersionAndChannel().getVersionName(), deviceId);
        geckoBuilder = GeckoClient.builder(context, AppInfo2.getGeckoDir(), "gecko");
        // 如果开启了本地环境，并且开启了本地数据调试的时候，使用测试环境数据来测试
        if (LocalEnvHelper.isLocalEnv() && isProductAccessKeyEnabled()) {
            // Same directory, but the gecko_test key replaces gecko; it is used only when the
            // local environment and the product access key switch are both on.
            geckoBuilder = GeckoClient.builder(context, AppInfo2.getGeckoDir(), "gecko_test");
        }
        geckoBuilder.listener(new GeckoListener() {
             public static ChangeQuickRedirect changeRedirect;

             @Override
             public void onActivatePackageSuccess(int type, GeckoPackage geckoPackage) {
                 if (PatchProxy.isSupport(new Object[]{new Integer(type), geckoPackage}, this, changeRedirect, false, 1732, new Class[]{Integer.TYPE, GeckoPackage.class}, Void.TYPE)) {
                     PatchProxy.accessDispatch(new Object[]{new Integer(type), geckoPackage}, this, changeRedirect, false, 1732, new Class[]{Integer.TYPE, GeckoPackage.class}, Void.TYPE);
                     return;
                 }
                 if (geckoPackage == null) return;
                 try {
                     String module = geckoPackage.getChannel();
                     String message = String.format("onActivatePackageSuccess(): channel:%s, version:%s", module, geckoPackage.getVersion());
                     AppLogger.debug("GeckoAdapter", message);

                     // Channels whose name contains flutter are handed to FlutterManager as a file
                     // path under the Gecko root. The directory of any other channel is copied
                     // into its output path.
                     if (module.contains("flutter")) {
                         String geckoRoot = GeckoPaths.getGeckoDirectory();
                         String fileName = geckoRoot + "/" +  geckoPackage.getPath();
                         FlutterManager.copyAssetToExtra(context, fileName);
                     } else {
                         // 将gecko的文件拷贝到本地
                         String path = geckoPackage.getPath();
                         String outputModule = module;
                         // Every channel listed in AppInfo2.webviewChannels shares the single
                         // webview output folder.
                         if (AppInfo2.webviewChannels.contains(module)) {
                             outputModule = "webview";
                         }

                         String outputPath = AppInfo2.getOutputPath(outputModule);
                         File srcDir = new File(AppInfo2.getGeckoDir() + "/" + path);
                         File dstDir = new File(outputPath);

                         StorageUtils.copyFileOrDir(srcDir, dstDir);
                     }

                     // 记录数据
                     synchronized (GeckoAdapter.class) {
                         // Called under the same lock, so the map is read back from preferences if
                         // getPackageVersion dropped it, before this version is added.
                         loadVersionCache();
                         localPackageVersions.put(module, geckoPackage.getVersion());
                     }
                     // Runs outside the lock; saveVersionCache takes its own snapshot on a
                     // background thread.
                     saveVersionCache();

                 } catch (Exception e) {
                     // Any failure while copying or recording is only logged; nothing is rethrown
                     // to the Gecko client.
                     Logger.d("wallet-gecko", "package", e);
                 }
             }

             // Update checks, downloads and failed activations leave all state unchanged; only the
             // two overridden callbacks with bodies update the map.
             @Override
             public void onCheckUpdateSuccess() {

             }

             @Override
             public void onCheckUpdateFailed(Exception exception) {

             }

             @Override
             public void onActivatePackageFailed(int type, GeckoPackage geckoPackage, Exception origin) {

             }

             @Override
             public void onDownloadPackageSuccess(int type, GeckoPackage geckoPackage) {

             }

             @Override
             public void onDownloadPackageFailed(int type, GeckoPackage geckoPackage, Exception origin) {

             }

             @Override
             public void onLocalPackagesUpdate(List<GeckoPackage> localPackages) {
                 if (PatchProxy.isSupport(new Object[]{localPackages}, this, changeRedirect, false, 1731, new Class[]{List.class}, Void.TYPE)) {
                     PatchProxy.accessDispatch(new Object[]{localPackages}, this, changeRedirect, false, 1731, new Class[]{List.class}, Void.TYPE);
                     return;
                 }
                 // The incoming list replaces the whole map, so channels missing from it drop out,
                 // and a later entry for the same channel overwrites an earlier one.
                 synchronized (GeckoAdapter.class) {
                     if (localPackageVersions != null) {
                         localPackageVersions.clear();
                     }
                     else {
                         localPackageVersions = new HashMap<>();
                     }

                     for (GeckoPackage localPackage : localPackages) {
                         AppLogger.debug("GeckoAdapter", String.format("localPackages name: %s, version: %s", localPackage.getChannel(), localPackage.getVersion()));
                         localPackageVersions.put(localPackage.getChannel(), localPackage.getVersion());
                     }
                 }

                 saveVersionCache();
             }
         });

        // Must run after geckoBuilder is set and before build, since it registers the configured
        // channels on the builder.
        loadCachedPackages();
        geckoClient = geckoBuilder.build();
    }

    /**
     * 加载配置的packages
     */
    public static void loadCachedPackages() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1722, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1722, new Class[0], Void.TYPE);
            return;
        }
        JSONArray packages = AppInfo2.getGeckoChannels();
        if (packages == null) {
            return;
        }
        for (int i = 0, count = packages.length(); i < count; i++) {
            try {
                // Each entry is read as a string and passed to the GeckoPackage constructor. An
                // entry that makes getString throw is printed and skipped, and the rest are still
                // added.
                String source = packages.getString(i);
                geckoBuilder.addPackage(new GeckoPackage(source));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检测更新
     */
    public static void checkUpdate() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1723, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1723, new Class[0], Void.TYPE);
            return;
        }
        geckoClient.checkUpdate(new String[0]);
    }

    public static GeckoPackage getLocalPackage(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeRedirect, true, 1724, new Class[]{String.class}, GeckoPackage.class)) {
            return (GeckoPackage) PatchProxy.accessDispatch(new Object[]{channel}, null, changeRedirect, true, 1724, new Class[]{String.class}, GeckoPackage.class);
        }
        if (geckoClient == null) return null;
        return geckoClient.getPackage(channel);
    }

    public static List<GeckoPackage> getLocalPackages() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1725, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1725, new Class[0], List.class);
        }
        return geckoClient.getPackages();
    }

    public static int getPackageVersion(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeRedirect, true, 1726, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{channel}, null, changeRedirect, true, 1726, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // The client's package is preferred; the saved map is a fallback only when getLocalPackage
        // returns null, for example before init.
        GeckoPackage pack0 = getLocalPackage(channel);
        if (pack0 == null) {
            synchronized (GeckoAdapter.class) {
                loadVersionCache();
                if (localPackageVersions != null && localPackageVersions.containsKey(channel)) {
                    return localPackageVersions.get(channel);
                }
            }
            // 0 means no known version, both when no map could be used and when the channel is
            // absent from it.
            return 0;
        }

        // When a live package exists, the cached map is dropped, so the next loadVersionCache
        // reads preferences again. While the map is null, saveVersionCache writes nothing.
        synchronized (GeckoAdapter.class) {
            if (localPackageVersions != null) {
                localPackageVersions = null;
            }
        }
        return pack0.getVersion();
    }

    public static String getVersionCacheKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1727, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1727, new Class[0], String.class);
        }
        // The local environment and normal runs keep their versions under different keys, so
        // switching between them does not mix the two maps.
        if (LocalEnvHelper.isLocalEnv()) {
            return "webviewVersionCacheDebug";
        }

        return "webviewVersionCache";
    }

    public static void loadVersionCache() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1728, new Class[0], Void.TYPE);
            return;
        }
        // Java monitors are reentrant, so this works for callers that already hold the class lock,
        // such as getPackageVersion and the activation callback.
        synchronized (GeckoAdapter.class) {
            if (localPackageVersions == null) {
                PreferenceDataManager preferenceDataManager = ServiceLocator.getInstance().getService(PreferenceDataManager.class);
                try {
                    // Reads the JSON with webviewVersionCache as the first argument, the
                    // environment's key and null as the default. It then parses the JSON as
                    // Map<String, Integer> through a Gson TypeToken.
                    String json = preferenceDataManager.get("webviewVersionCache", getVersionCacheKey(), null, String.class);
                    Type type = new TypeToken<Map<String, Integer>>() {
                    }.getType();
                    localPackageVersions = (Map<String, Integer>) JsonUtils.fromJsonType(json, type);
                } catch (Exception e) {
                    Logger.e("GeckoAdapter", Log.getStackTraceString(e));
                    // Any read or parse error leaves an empty map rather than null.
                    localPackageVersions = new HashMap<>();
                }
            }
        }
    }

    public static void saveVersionCache() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1729, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1729, new Class[0], Void.TYPE);
            return;
        }
        // Each call starts its own thread, so the preference write never blocks the caller.
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1733, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1733, new Class[0], Void.TYPE);
                    return;
                }
                String json = null;
                // Serialized under the lock so the JSON is a consistent snapshot, then written
                // outside it; a null map means there is nothing to save.
                synchronized (GeckoAdapter.class) {
                    if (localPackageVersions != null) {
                        json = JsonUtils.toJson(GeckoAdapter.localPackageVersions);
                    }
                }
                if (json == null) return;

                ServiceLocator.getInstance().getService(PreferenceDataManager.class).set("webviewVersionCache", getVersionCacheKey(), json);
            }
        }).start();
    }

    public static boolean isProductAccessKeyEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1730, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1730, new Class[0], Boolean.TYPE)).booleanValue();
        }
        LocalSettingDataManager mgr = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        // Without a LocalSettingDataManager the switch counts as enabled.
        if (mgr == null) {
            return true;
        }

        return mgr.getEnableProductAccessKey();
    }
}
